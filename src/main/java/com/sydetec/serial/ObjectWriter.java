/*
 * Writes one flagged optional value as a WriteTask, so an overflow undoes the partial write.
 */
package com.sydetec.serial;

class ObjectWriter extends WriteTask {

	final ByteBufferStream out;
	final Schema schema;
	final Object value;

	ObjectWriter(ByteBufferStream out, Schema schema, Object obj) {
		super(out);
		this.out = out;
		this.schema = schema;
		this.value = obj;
	}

	protected void writeBody() {
		out.writeOptional(schema, value);
	}
}
