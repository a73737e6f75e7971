/*
 * Budget line item holding a type, name, description, amount, date and a list of Attachment
 * images; ItemSerializer copies these fields to and from a ValueStream. The scalar fields start as
 * null, and images starts as an empty list.
 */
package com.sydetec.common.model.budget;

import java.sql.Timestamp;
import java.util.ArrayList;

public class Item{

  private String type;
  private String name;
  private String description;
  private Double amount;
  private Timestamp date;
  /**
   * Starts as an empty list rather than null, but setImages can replace it with any list,
   * including null.
   */
  private ArrayList<Attachment> images = new ArrayList<Attachment>();
  public Item(){}
  public String getType() {
      return type;
  }
  public void setAmount(Double amount) {
      this.amount = amount;
  }
  public void setType(String type) {
      this.type = type;
  }
  public void setDate(Timestamp date) {
      this.date = date;
  }
  public void setImages(ArrayList<Attachment> images) {
      this.images = images;
  }
  public String getName() {
      return name;
  }
  public void setName(String name) {
      this.name = name;
  }
  public String getDescription() {
      return description;
  }
  public void setDescription(String description) {
      this.description = description;
  }
  public Double getAmount() {
      return amount;
  }
  public Timestamp getDate() {
      return date;
  }
  public ArrayList<Attachment> getImages() {
      return images;
  }
  /**
   * The images list's own bracketed text goes inside further brackets, so an empty list prints as
   * " images:[[]],".
   */
  public String toString(){
      return new StringBuffer().append(" type:"+getType()+",").append(" name:"+getName()+",")
          .append(" description:"+getDescription()+",").append(" amount:"+getAmount()+",")
          .append(" date:"+getDate()+",").append(" images:["+getImages()+"],").toString();
  }
}
