/*
 * Mutable bean for one message: a Long id, a command string, created and received times as Long
 * values, and a Boolean gcmRecv flag. All fields are boxed and start as null. GcmMessageCodec
 * writes the id, both times and the command.
 */
package com.sydetec.account.model;

public class GcmMessage {
    private Long      msgId;
    private String    command;
    private Long      createdTime;
    private Long      receivedTime;
    private Boolean   gcmRecv;
    public Long getMsgId() { return msgId;}
    public void setGcmRecv(Boolean gcmRecv) { this.gcmRecv = gcmRecv;}
    public void setMsgId(Long msgId) { this.msgId = msgId;}
    public void setCommand(String command) { this.command = command;}
    public String getCommand() { return command;}
    public void setCreatedTime(Long createdTime) { this.createdTime = createdTime;}
    public Long getCreatedTime() { return createdTime;}
    public void setReceivedTime(Long receivedTime) { this.receivedTime = receivedTime;}
    public Long getReceivedTime() { return receivedTime;}
    public Boolean getGcmRecv() { return gcmRecv;}
    @Override
    public String toString() {
        // For example, msgId 5 and command ping with the other fields unset give " msgId:5,
        // command:ping, createdTime:null, receivedTime:null, gcmRecv:null,".
        return new StringBuffer()
            .append(" msgId:"+getMsgId()+",")
            .append(" command:"+getCommand()+",")
            .append(" createdTime:"+getCreatedTime()+",")
            .append(" receivedTime:"+getReceivedTime()+",")
            .append(" gcmRecv:"+getGcmRecv()+",")
        .toString();
    }
}
