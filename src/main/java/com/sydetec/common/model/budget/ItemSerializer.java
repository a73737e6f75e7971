/*
 * Encodes an Item as name, description, type, amount, date and then its images list, writing each
 * image through a fresh AttachmentSerializer; readItem decodes the same sequence into a new Item.
 */
package com.sydetec.common.model.budget;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class ItemSerializer extends AbstractSchema{
    public ItemSerializer(){ super(false,0); }
    /**
     * This write order differs from the order of Item's fields, and readItem must follow it
     * exactly because values carry no names.
     */
    protected void writeItem(Item obj, ValueStream ostream){
      ostream.writeString(obj.getName());
      ostream.writeString(obj.getDescription());
      ostream.writeString(obj.getType());
      ostream.writeDouble(obj.getAmount());
      ostream.writeTimestamp(obj.getDate());
      ostream.writeList(obj.getImages(),new AttachmentSerializer());
    }
    @Override
    protected Object readValue(ValueStream istream){
      return readItem(istream);
    }
    @Override
    protected void writeValue(Object obj, ValueStream ostream){
      writeItem((Item)obj,ostream);
    }
    protected Item readItem(ValueStream istream){
      Item res=new Item();
      res.setName(istream.readString());
      res.setDescription(istream.readString());
      res.setType(istream.readString());
      res.setAmount(istream.readDouble());
      res.setDate(istream.readTimestamp());
      res.setImages((java.util.ArrayList<Attachment>)istream.readList(new AttachmentSerializer()));
      return res;
    }
}
