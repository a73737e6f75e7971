package com.sydetec.tracking.records;

import com.sydetec.database.Model;
import java.util.Map;

/**
 * One call or message event of the phone usage log: title and subtitle, category, outcome,
 * start, end and duration (in seconds, as text), message, detail and the time it was logged.
 */
public class CommRecord extends Model<CommRecord>{

    public CommRecord(){}

    private Long id;
    private String title;
    private String subtitle;
    private String category;
    private Boolean success;
    private Long startTime;
    private Long endTime;
    private String duration;
    private String message;
    private String detail;
    private Long timestamp;
    private Boolean critical;

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public <V> V getValue(String name) {
        Object ret=super.getValue(name);
        if(ret!=null){ return (V)ret;}

        if("id".equalsIgnoreCase(name)){
            ret=this.getId();
        } else if("title".equalsIgnoreCase(name)){
            ret=this.getTitle();
        } else if("subtitle".equalsIgnoreCase(name)){
            ret=this.getSubtitle();
        } else if("category".equalsIgnoreCase(name)){
            ret=this.getCategory();
        } else if("success".equalsIgnoreCase(name)){
            ret=this.getSuccess();
        } else if("startTime".equalsIgnoreCase(name)){
            ret=this.getStartTime();
        } else if("endTime".equalsIgnoreCase(name)){
            ret=this.getEndTime();
        } else if("duration".equalsIgnoreCase(name)){
            ret=this.getDuration();
        } else if("message".equalsIgnoreCase(name)){
            ret=this.getMessage();
        } else if("detail".equalsIgnoreCase(name)){
            ret=this.getDetail();
        } else if("timestamp".equalsIgnoreCase(name)){
            ret=this.getTimestamp();
        } else if("critical".equalsIgnoreCase(name)){
            ret=this.getCritical();
        }
        return (V)ret;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
        this.markChanged("id");
    }

    public void setTitle(String title) {
        this.title = title;
        this.markChanged("title");
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        this.markChanged("subtitle");
    }

    public void setCategory(String category) {
        this.category = category;
        this.markChanged("category");
    }

    public void setSuccess(Boolean success) {
        this.success = success;
        this.markChanged("success");
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
        this.markChanged("startTime");
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
        this.markChanged("endTime");
    }

    public void setDuration(String duration) {
        this.duration = duration;
        this.markChanged("duration");
    }

    public void setMessage(String message) {
        this.message = message;
        this.markChanged("message");
    }

    public void setDetail(String detail) {
        this.detail = detail;
        this.markChanged("detail");
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
        this.markChanged("timestamp");
    }

    public void setCritical(Boolean critical) {
        this.critical = critical;
        this.markChanged("critical");
    }

    @Override
    protected void defineColumns(Map<String,Class<?>> colmnsWithTypes){
        super.defineColumns(colmnsWithTypes);
        colmnsWithTypes.put("id",Long.class);
        colmnsWithTypes.put("title",String.class);
        colmnsWithTypes.put("subtitle",String.class);
        colmnsWithTypes.put("category",String.class);
        colmnsWithTypes.put("success",Boolean.class);
        colmnsWithTypes.put("startTime",Long.class);
        colmnsWithTypes.put("endTime",Long.class);
        colmnsWithTypes.put("duration",String.class);
        colmnsWithTypes.put("message",String.class);
        colmnsWithTypes.put("detail",String.class);
        colmnsWithTypes.put("timestamp",Long.class);
        colmnsWithTypes.put("critical",Boolean.class);
    }

    @Override
    public <V> boolean setField(String name, V value){
        boolean isProcessed=super.setField(name,value);
        if(!isProcessed){
            if("id".equalsIgnoreCase(name)){
                setId((Long)value);
                isProcessed=true;
            } else 
            if("title".equalsIgnoreCase(name)){
                setTitle((String)value);
                isProcessed=true;
            } else 
            if("subtitle".equalsIgnoreCase(name)){
                setSubtitle((String)value);
                isProcessed=true;
            } else 
            if("category".equalsIgnoreCase(name)){
                setCategory((String)value);
                isProcessed=true;
            } else 
            if("success".equalsIgnoreCase(name)){
                setSuccess((Boolean)value);
                isProcessed=true;
            } else 
            if("startTime".equalsIgnoreCase(name)){
                setStartTime((Long)value);
                isProcessed=true;
            } else 
            if("endTime".equalsIgnoreCase(name)){
                setEndTime((Long)value);
                isProcessed=true;
            } else 
            if("duration".equalsIgnoreCase(name)){
                setDuration((String)value);
                isProcessed=true;
            } else 
            if("message".equalsIgnoreCase(name)){
                setMessage((String)value);
                isProcessed=true;
            } else 
            if("detail".equalsIgnoreCase(name)){
                setDetail((String)value);
                isProcessed=true;
            } else 
            if("timestamp".equalsIgnoreCase(name)){
                setTimestamp((Long)value);
                isProcessed=true;
            } else 
            if("critical".equalsIgnoreCase(name)){
                setCritical((Boolean)value);
                isProcessed=true;
            }
        }
        return isProcessed;
    }

    public String getTitle(){
        return this.title;
    }

    public String getSubtitle(){
        return this.subtitle;
    }

    public String getCategory(){
        return this.category;
    }

    public Boolean getSuccess(){
        return this.success;
    }

    public Long getStartTime(){
        return this.startTime;
    }

    public Long getEndTime(){
        return this.endTime;
    }

    public String getDuration(){
        return this.duration;
    }

    public String getMessage(){
        return this.message;
    }

    public String getDetail(){
        return this.detail;
    }

    public Long getTimestamp(){
        return this.timestamp;
    }

    public Boolean getCritical(){
        return this.critical;
    }

    /**
     * An unset flag counts as not critical.
     */
    public boolean isCritical(){
        return Boolean.TRUE.equals(this.critical);
    }
    @Override
    public String toString(){
        return new StringBuffer()
            .append(" id:"+getId()+",")
            .append(" title:"+getTitle()+",")
            .append(" subtitle:"+getSubtitle()+",")
            .append(" category:"+getCategory()+",")
            .append(" success:"+getSuccess()+",")
            .append(" startTime:"+getStartTime()+",")
            .append(" endTime:"+getEndTime()+",")
            .append(" duration:"+getDuration()+",")
            .append(" message:"+getMessage()+",")
            .append(" detail:"+getDetail()+",")
            .append(" timestamp:"+getTimestamp()+",")
            .append(" critical:"+getCritical()+",")
            .toString();
    }
}
