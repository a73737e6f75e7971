/*
 * Holds a person's profile as a Model record: names, gender, email, phone, a birth date and a
 * postal address split into two lines, city, state and zip code. Each setter stores its field and
 * passes the matching column name to markChanged, and defineColumns registers all twelve columns
 * with their types. getValue and setField route a column name, in any case, to the getters and
 * setters after the base Model class has declined it. InvoiceRecord refers to this type through
 * its customer column.
 */
package com.sydetec.tracking.records;

import com.sydetec.database.Model;
import java.sql.Timestamp;
import java.util.Map;

public class UserProfile extends Model<UserProfile>{

    public UserProfile(){}

    private Long id;
    /**
     * All name, contact and address fields are plain Strings with no format or length checks in
     * this class.
     */
    private String firstName;
    private String lastName;
    private String gender;
    private String email;
    private String phone;
    /**
     * The only column besides id that is not a String; registered as Timestamp.class.
     */
    private Timestamp birthDate;
    private String address1;
    private String address2;
    private String city;
    private String state;
    /**
     * Stored as a String, so leading zeros survive and no numeric range is enforced.
     */
    private String zipCode;

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public <V> V getValue(String name) {
        Object ret=super.getValue(name);
        // When the base class returns non-null for the name, that value is returned and the fields
        // below are not read.
        if(ret!=null){ return (V)ret;}

        // Names compare without case, e.g. "ZIPCODE" reaches getZipCode(); an unmatched name
        // returns null.
        if("id".equalsIgnoreCase(name)){
            ret=this.getId();
        } else if("firstName".equalsIgnoreCase(name)){
            ret=this.getFirstName();
        } else if("lastName".equalsIgnoreCase(name)){
            ret=this.getLastName();
        } else if("gender".equalsIgnoreCase(name)){
            ret=this.getGender();
        } else if("email".equalsIgnoreCase(name)){
            ret=this.getEmail();
        } else if("phone".equalsIgnoreCase(name)){
            ret=this.getPhone();
        } else if("birthDate".equalsIgnoreCase(name)){
            ret=this.getBirthDate();
        } else if("address1".equalsIgnoreCase(name)){
            ret=this.getAddress1();
        } else if("address2".equalsIgnoreCase(name)){
            ret=this.getAddress2();
        } else if("city".equalsIgnoreCase(name)){
            ret=this.getCity();
        } else if("state".equalsIgnoreCase(name)){
            ret=this.getState();
        } else if("zipCode".equalsIgnoreCase(name)){
            ret=this.getZipCode();
        }
        // Unchecked cast to the caller's V; requesting birthDate as a String fails with
        // ClassCastException where the result is used.
        return (V)ret;
    }

    /**
     * Overrides the base setter, stores the id and marks id as changed, as every setter here does
     * for its own column.
     */
    @Override
    public void setId(Long id) {
        this.id = id;
        this.markChanged("id");
    }

    public void setBirthDate(Timestamp birthDate) {
        this.birthDate = birthDate;
        this.markChanged("birthDate");
    }

    @Override
    protected void defineColumns(Map<String,Class<?>> colmnsWithTypes){
        // The base columns are added first, then these twelve; a base key with the same name would
        // be replaced by Map.put.
        super.defineColumns(colmnsWithTypes);
        colmnsWithTypes.put("id",Long.class);
        colmnsWithTypes.put("firstName",String.class);
        colmnsWithTypes.put("lastName",String.class);
        colmnsWithTypes.put("gender",String.class);
        colmnsWithTypes.put("email",String.class);
        colmnsWithTypes.put("phone",String.class);
        colmnsWithTypes.put("birthDate",Timestamp.class);
        colmnsWithTypes.put("address1",String.class);
        colmnsWithTypes.put("address2",String.class);
        colmnsWithTypes.put("city",String.class);
        colmnsWithTypes.put("state",String.class);
        colmnsWithTypes.put("zipCode",String.class);
    }

    @Override
    public <V> boolean setField(String name, V value){
        // The chain below tries the name only if the base class returns false.
        boolean isProcessed=super.setField(name,value);
        if(!isProcessed){
            if("id".equalsIgnoreCase(name)){
                setId((Long)value);
                isProcessed=true;
            } else 
            if("firstName".equalsIgnoreCase(name)){
                setFirstName((String)value);
                isProcessed=true;
            } else 
            if("lastName".equalsIgnoreCase(name)){
                setLastName((String)value);
                isProcessed=true;
            } else 
            if("gender".equalsIgnoreCase(name)){
                setGender((String)value);
                isProcessed=true;
            } else 
            if("email".equalsIgnoreCase(name)){
                setEmail((String)value);
                isProcessed=true;
            } else 
            if("phone".equalsIgnoreCase(name)){
                setPhone((String)value);
                isProcessed=true;
            } else 
            if("birthDate".equalsIgnoreCase(name)){
                // Requires a Timestamp; a plain java.util.Date or a String date fails this cast.
                setBirthDate((Timestamp)value);
                isProcessed=true;
            } else 
            if("address1".equalsIgnoreCase(name)){
                setAddress1((String)value);
                isProcessed=true;
            } else 
            if("address2".equalsIgnoreCase(name)){
                setAddress2((String)value);
                isProcessed=true;
            } else 
            if("city".equalsIgnoreCase(name)){
                setCity((String)value);
                isProcessed=true;
            } else 
            if("state".equalsIgnoreCase(name)){
                setState((String)value);
                isProcessed=true;
            } else 
            if("zipCode".equalsIgnoreCase(name)){
                setZipCode((String)value);
                isProcessed=true;
            }
        }
        // False signals an unknown column to the caller; no exception is raised for it.
        return isProcessed;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
        this.markChanged("firstName");
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
        this.markChanged("lastName");
    }

    /**
     * Falls back only on null, so an empty gender string is returned as it is.
     */
    public String getGenderOrDefault(String defaultValue){
        return this.gender!=null?this.gender:defaultValue;
    }

    public String getFirstName(){
        String ret=this.firstName;
        return ret;
    }

    /**
     * Any string is accepted; getGenderOrDefault is the only accessor here that substitutes a
     * value for null.
     */
    public void setGender(String gender) {
        this.gender = gender;
        this.markChanged("gender");
    }

    public String getLastName(){
        return this.lastName;
    }

    public void setEmail(String email) {
        this.email = email;
        this.markChanged("email");
    }

    public String getGender(){
        return this.gender;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        this.markChanged("phone");
    }

    public String getEmail(){
        return this.email;
    }

    /**
     * address1 and address2 are separate columns, each marked on its own when set.
     */
    public void setAddress1(String address1) {
        this.address1 = address1;
        this.markChanged("address1");
    }

    public String getPhone(){
        return this.phone;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
        this.markChanged("address2");
    }

    public Timestamp getBirthDate(){
        return this.birthDate;
    }

    public void setCity(String city) {
        this.city = city;
        this.markChanged("city");
    }

    public String getAddress1(){
        return this.address1;
    }

    public void setState(String state) {
        this.state = state;
        this.markChanged("state");
    }

    public String getAddress2(){
        return this.address2;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
        this.markChanged("zipCode");
    }

    public String getCity(){
        return this.city;
    }

    public String getState(){
        return this.state;
    }

    public String getZipCode(){
        return this.zipCode;
    }


    @Override
    public String toString(){
        // Concatenates all twelve columns in declaration order, each as " name:value,", so unset
        // fields show as null.
        return new StringBuffer()
            .append(" id:"+getId()+",")
            .append(" firstName:"+getFirstName()+",")
            .append(" lastName:"+getLastName()+",")
            .append(" gender:"+getGender()+",")
            .append(" email:"+getEmail()+",")
            .append(" phone:"+getPhone()+",")
            .append(" birthDate:"+getBirthDate()+",")
            .append(" address1:"+getAddress1()+",")
            .append(" address2:"+getAddress2()+",")
            .append(" city:"+getCity()+",")
            .append(" state:"+getState()+",")
            .append(" zipCode:"+getZipCode()+",")
            .toString();
    }
}
