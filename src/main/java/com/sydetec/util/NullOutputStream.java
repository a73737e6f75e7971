/*
 * OutputStream that discards every byte written to it.
 */
package com.sydetec.util;

import java.io.OutputStream;

public class NullOutputStream extends OutputStream {

	@Override
	public void write(int b) {
		// NO-OP
	}

}
