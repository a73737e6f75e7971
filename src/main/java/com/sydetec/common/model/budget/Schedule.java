/*
 * Budget schedule with a name, a description, a from/to date range, a ClientInfo and a list of
 * Items; ScheduleSerializer writes and reads it field by field. Nothing here checks that fromDate
 * comes before toDate.
 */
package com.sydetec.common.model.budget;

import com.sydetec.account.model.ClientInfo;

import java.sql.Timestamp;
import java.util.ArrayList;

public class Schedule{

  private String name;
  private String description;
  private Timestamp fromDate;
  private Timestamp toDate;
  /**
   * Both defaults are non-null, so the getters return usable objects on a fresh Schedule, though
   * the setters accept null.
   */
  private ClientInfo mobile = new ClientInfo();
  private ArrayList<Item> items = new ArrayList<Item>();
  public Schedule(){}

  public String getName() {
      return name;
  }
  public void setMobile(ClientInfo mobile) {
      this.mobile = mobile;
  }
  public void setName(String name) {
      this.name = name;
  }
  public void setFromDate(Timestamp fromDate) {
      this.fromDate = fromDate;
  }
  public void setItems(ArrayList<Item> items) {
      this.items = items;
  }
  public String getDescription() {
      return description;
  }
  public void setDescription(String description) {
      this.description = description;
  }
  public void setToDate(Timestamp toDate) {
      this.toDate = toDate;
  }
  public Timestamp getFromDate() {
      return fromDate;
  }
  public Timestamp getToDate() {
      return toDate;
  }
  public ClientInfo getMobile() {
      return mobile;
  }
  public ArrayList<Item> getItems() {
      return items;
  }
  /**
   * mobile and items print through their own toString inside extra brackets, so an empty items
   * list gives " items:[[]],".
   */
  public String toString(){
      return new StringBuffer().append(" name:"+getName()+",").append(" description:"+getDescription()+",")
          .append(" fromDate:"+getFromDate()+",").append(" toDate:"+getToDate()+",")
          .append(" mobile:["+getMobile()+"],").append(" items:["+getItems()+"],").toString();
  }
}
