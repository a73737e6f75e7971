/*
 * Mutable bean for a user's name, email and phone, all nullable strings. UserInfoCodec writes and
 * reads them in that order, and ClientInfo embeds one as its user part.
 */
package com.sydetec.account.model;

public class UserInfo {
    private String name;
    private String email;
    private String phone;

    public String getName() { return name;}
    public void   setName(String name) { this.name = name;}

    public String getEmail() { return email;}
    public void   setEmail(String email) { this.email = email;}

    public String getPhone() { return phone;}
    public void   setPhone(String phone) { this.phone = phone;}

    @Override
    public String toString() {
        return new StringBuffer()
            .append(" name:"+getName()+",")
            .append(" email:"+getEmail()+",")
            .append(" phone:"+getPhone()+",")
        .toString();
    }
}
