package com.sydetec.core.data.model;

/**
 * An OEM device registration: the owner's name, login name, e-mail, phone and birth date. It is
 * written for upload as the values of its getters.
 */
public class LavaRegistrationRecord {

    private String fullName;
    private String email;
    private String authName;
    private String phone;
    private long birthDate;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAuthName() {
        return authName;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(long birthDate) {
        this.birthDate = birthDate;
    }
}
