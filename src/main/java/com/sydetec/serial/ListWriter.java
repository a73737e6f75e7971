/*
 * Writes a list as an int count followed by each item as a flagged optional value, with a null
 * list written as count 0. Running as a WriteTask means an overflow partway through undoes the
 * whole list.
 */
package com.sydetec.serial;

import java.util.ArrayList;
import java.util.Iterator;

class ListWriter extends WriteTask {

	final ByteBufferStream out;
	final ArrayList items;
	final Schema itemSchema;

	ListWriter(ByteBufferStream out,
    	  ArrayList items,
    	  Schema itemSchema) {
		super(out);
		this.out  = out;
		this.items = items;
		this.itemSchema = itemSchema;
	}

	protected void writeBody() {
		int size = (items == null) ? 0 : items.size();
		out.buffer.putInt(size);
		if (size > 0) {
			for (@SuppressWarnings("unchecked")
			Iterator<Object> i = items.iterator(); i.hasNext();) {
				Object item = i.next();
				out.writeOptional(itemSchema, item);
			}
		}
	}
}
