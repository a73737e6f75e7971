/*
 * Encodes a Schedule as name, description, fromDate, toDate, its ClientInfo through
 * ClientInfoCodec and its items list through ItemSerializer, which in turn writes each item's
 * attachments; readSchedule reads the same sequence back. The layout is nested and positional, so
 * each level must read in the same order it writes.
 */
package com.sydetec.common.model.budget;

import com.sydetec.account.model.ClientInfoCodec;
import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class ScheduleSerializer extends AbstractSchema{
    public ScheduleSerializer(){ super(false,0); }
    /**
     * Reordering any write here needs the same change in readSchedule.
     */
    protected void writeSchedule(Schedule obj, ValueStream ostream){
      ostream.writeString(obj.getName());
      ostream.writeString(obj.getDescription());
      ostream.writeTimestamp(obj.getFromDate());
      ostream.writeTimestamp(obj.getToDate());
      ostream.writeObject(new ClientInfoCodec(),obj.getMobile());
      ostream.writeList(obj.getItems(),new ItemSerializer());
    }
    @Override
    protected Object readValue(ValueStream istream){
      return readSchedule(istream);
    }
    @Override
    protected void writeValue(Object obj, ValueStream ostream){
      writeSchedule((Schedule)obj,ostream);
    }
    protected Schedule readSchedule(ValueStream istream){
      Schedule res=new Schedule();
      res.setName(istream.readString());
      res.setDescription(istream.readString());
      res.setFromDate(istream.readTimestamp());
      res.setToDate(istream.readTimestamp());
      res.setMobile((com.sydetec.account.model.ClientInfo)istream.readObject(new ClientInfoCodec()));
      res.setItems((java.util.ArrayList<Item>)istream.readList(new ItemSerializer()));
      return res;
    }
}
