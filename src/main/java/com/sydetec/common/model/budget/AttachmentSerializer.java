/*
 * Writes an Attachment to a ValueStream as two strings, name then file, and reads them back in
 * that same order into a new Attachment.
 */
package com.sydetec.common.model.budget;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class AttachmentSerializer extends AbstractSchema{
    public AttachmentSerializer(){ super(false,0); }
    /**
     * Values are written without names, so readAttachment must read them in exactly this order.
     */
    protected void writeAttachment(Attachment obj, ValueStream ostream){
      ostream.writeString(obj.getName());
      ostream.writeString(obj.getFile());
    }
    @Override
    protected Object readValue(ValueStream istream){
      return readAttachment(istream);
    }
    @Override
    protected void writeValue(Object obj, ValueStream ostream){
      // The cast throws ClassCastException if anything other than an Attachment is passed in.
      writeAttachment((Attachment)obj,ostream);
    }
    protected Attachment readAttachment(ValueStream istream){
      Attachment res=new Attachment();
      res.setName(istream.readString());
      res.setFile(istream.readString());
      return res;
    }
}
