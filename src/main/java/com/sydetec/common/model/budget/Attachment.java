/*
 * Plain holder for an attachment's name and file strings, which AttachmentSerializer copies field
 * by field to and from a ValueStream.
 */
package com.sydetec.common.model.budget;

public class Attachment {
    private String name;
    private String file;

    public Attachment(){}
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getFile() {
        return file;
    }
    public void setFile(String file) {
        this.file = file;
    }
    /**
     * Builds text such as " name:a, file:b," with a trailing comma; a null field prints as "null".
     */
    public String toString(){
        return new StringBuffer().append(" name:"+getName()+",").append(" file:"+getFile()+",").toString();
    }
}
