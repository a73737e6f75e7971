package com.sydetec.serial;

import java.nio.BufferOverflowException;

/** Base class for writes that may not fit into the buffer: the buffer position is marked before writing and reset
 * on overflow, in which case attempt returns false */
abstract class WriteTask {
	final ByteBufferStream out;

	WriteTask(ByteBufferStream out) {
		super();
		this.out = out;
	}
	
	protected abstract void writeBody();

	public final boolean attempt() {
		boolean succeeded;
		// A nested task does not set its own mark. An overflow inside it carries up to the
		// outermost attempt, which resets to before the whole outer write.
		if (out.marking) { // already inside an outer attempt, which handles an overflow
			writeBody();
			succeeded = true;
		} else {
			try {
				out.marking = true;
				// The mark is taken before anything is written, so a reset leaves the position
				// exactly where this write began.
				out.buffer.mark();
				writeBody();
				succeeded = true;
			} catch (BufferOverflowException boe) {
				out.buffer.reset();
				succeeded = false;
			} finally {
				out.marking = false;
			}
		}
		return succeeded; 
	}
}
