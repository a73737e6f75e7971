/*
 * Audit record describing a file by its name, a fileHex string, and integer height, width and
 * size. After the AuditRecord fields, fromMap sets the two strings unconditionally and parses the
 * three numbers only when their keys are present. toMap writes non-empty strings and non-null
 * numbers back under the same keys.
 */
package com.sydetec.guard.model;

import java.util.Map;

public class FileInfo extends AuditRecord{
    private String fileName;
    private String fileHex;
    private Integer height;
    private Integer width;
    private Integer size;
    @Override
    public <T extends ModelVisitor> T accept(T visitor){
      visitor.visit(this); return visitor;
    }
    public FileInfo(){}
    public String getFileName() {
        return fileName;
    }
    @Override
    public void fromMap(Map<String,String> map){
      super.fromMap(map);
      // Absent string keys set fileName and fileHex to null, unlike the numbers below, which keep
      // their old values.
      this.fileName = map.get("fileName");
      this.fileHex = map.get("fileHex");
      String heightS = map.get("height");
      if( heightS != null ){
        this.height = new Integer(heightS);
      }
      String widthS = map.get("width");
      if( widthS != null ){
        this.width = new Integer(widthS);
      }
      String sizeS = map.get("size");
      if( sizeS != null ){
        // size is an Integer, so text above 2147483647, such as "3000000000", throws
        // NumberFormatException here.
        this.size = new Integer(sizeS);
      }
    }
    public String getFileHex() {
        return fileHex;
    }
    @Override
    public void toMap(Map<String,String> map){
        super.toMap(map);
        if( this.fileName != null && this.fileName.length() > 0 ){
          map.put("fileName", this.fileName);
        }
        // Null and empty fileHex are both skipped, so an empty value reads back as null.
        if( this.fileHex != null && this.fileHex.length() > 0 ){
          map.put("fileHex", this.fileHex);
        }
        if( this.height != null ){
          map.put("height", this.height.toString());
        }
        if( this.width != null ){
          map.put("width", this.width.toString());
        }
        if( this.size != null ){
          map.put("size", this.size.toString());
        }
    }
    public Integer getHeight() {
        return height;
    }
    public Integer getWidth() {
        return width;
    }
    public Integer getSize() {
        return size;
    }
    public String toString(){
        return new StringBuffer().append(super.toString()+", ")
            .append(" fileName:"+getFileName()+",").append(" fileHex:"+getFileHex()+",")
            .append(" height:"+getHeight()+",").append(" width:"+getWidth()+",")
            .append(" size:"+getSize()+",").toString();
    }
}
