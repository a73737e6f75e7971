package com.sydetec.dex;

import com.sydetec.eventcodes.ErrorCode;

import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Buffered reader over the file. The buffer holds the file bytes from totalRead - bufferLimit up
 * to totalRead.
 */
class ByteReader {
    private byte[] buffer = new byte[32768];    // some optimal number of bytes to be read 
    private int bufferLimit = 0;    // number read in. <= buffer.length
    private int bufferPos = 0;      
    /**
     * This is the file position just past the last byte buffered. A seek outside the buffered
     * range sets it to the target.
     */
    private int totalRead;
    private final RandomAccessFile file;  

	ByteReader(RandomAccessFile file) {
		this.file = file;
	}
	
	/**
	 * Copies whatever the buffer still holds, up to size bytes, and returns the count copied. The
	 * count is 0 once the buffer is empty or at end of file.
	 */
	private int readFromBuffer(byte[] buf, int offset, int size) {
		int stillNeed;
		if(bufferLimit <= 0) {
			size = 0;
		} else if((stillNeed = (bufferLimit - bufferPos)) >= size) {
			// we have enough in buffer
			System.arraycopy(buffer, bufferPos, buf, offset, size);
			bufferPos += size;
		} else { 
			if(stillNeed > 0) {
				System.arraycopy(buffer, bufferPos, buf, offset, stillNeed);
				bufferPos += stillNeed;
			}
			size = stillNeed; 
		}
		return size;
	}

	void readFully(byte[] buf) throws IOException {
        readFullyDepth(buf, 0, buf.length, 0);
	}
			
	private void readFullyDepth(byte[] buf, int offset, int size, int depth) throws IOException {
		// Each level refills the buffer once, so this bounds the refills for a single read at
		// about 100.
		if(depth > 100) {
			ErrorCode.INVALID_APK.event.report();
			throw new EOFException("depth is too high. cannot understand this apk");
		}
		if(size <= 0 ) {
			return;
		}
		int bytesRead = readFromBuffer(buf, offset, size);
		int stillNeed = size - bytesRead;
		offset += bytesRead;
		if(stillNeed <= 0) {
			return;
		}
		// At end of file the leftover bytes are read straight from the file, so a short file
		// raises EOFException there.
		if(fillBuffer() <= 0) {
			// we ran out of file to read. so we have not enough in the buffer and not enough more
			// to read. let us read from file directly. (if we do not have enough even there, this
			// will again fail here, which is what we want
			file.readFully(buf, offset, stillNeed);
		} else {
			readFullyDepth(buf, offset, stillNeed, depth+1);
		}
	}

	private int fillBuffer() throws IOException {
		bufferPos = 0;
		// RandomAccessFile.read returns -1 at end of file. That leaves bufferLimit negative, and
		// readFromBuffer then treats the buffer as empty.
		bufferLimit = file.read(buffer);
		if(bufferLimit > 0) {
			totalRead += bufferLimit;
		}
		return bufferLimit;
	}

	/**
	 * The fast path reads from the buffer, and the fallback refills it when it runs out.
	 */
	public byte readByte() throws IOException {
		if(bufferLimit - bufferPos >= 1) {
			byte value = buffer[bufferPos];
			bufferPos++;
			return value;
		} else {
			byte[] buf = new byte[1];
			readFully(buf);
			return buf[0];
		}
	}

	/**
	 * With littleEndian false, the first byte is the low byte. Example: bytes 0x34 0x12 give
	 * 0x1234.
	 */
	public short readShort(boolean littleEndian) throws IOException {
		if(bufferLimit - bufferPos >= 2) {
			short value = littleEndian ? (short) ((buffer[bufferPos+1] & 0xFF) | (buffer[bufferPos+0] & 0xFF) << 8) :
				                         (short) ((buffer[bufferPos+0] & 0xFF) | (buffer[bufferPos+1] & 0xFF) << 8);
			bufferPos += 2;
			return value;
		} else {
			byte[] buf = new byte[2];
			readFully(buf);
			return littleEndian ? (short) ((buf[1] & 0xFF) | (buf[0] & 0xFF) << 8) :
				                  (short) ((buf[0] & 0xFF) | (buf[1] & 0xFF) << 8);
		}
	}	

	public void seek(int pos) throws IOException {
		// A seek inside the buffered range only moves bufferPos. Any other seek drops the buffer,
		// and the next read refills it from pos.
		if(totalRead < pos || (totalRead-bufferLimit) > pos) {
			// can't scroll back or scroll too far forward. Let us backup file to pos and start with new buffer
			bufferLimit = 0; // invalidate the buffer
			bufferPos = 0;
			totalRead = pos;
			file.seek(pos);
		} else {
			// otherwise leave the file untouched.
			bufferPos = pos - (totalRead-bufferLimit);
		}
	}
	
	/**
	 * Uses the same byte order rule as readShort. Example: with the flag false, bytes 0x78 0x56
	 * 0x34 0x12 give 0x12345678.
	 */
	public int readInt(boolean littleEndian) throws IOException {
		if(bufferLimit - bufferPos >= 4) {
			int value =  littleEndian ? (buffer[bufferPos+3] & 0xFF) | (buffer[bufferPos+2] & 0xFF) << 8 | (buffer[bufferPos+1] & 0xFF) << 16 | (buffer[bufferPos+0] & 0xFF) << 24 :
				                        (buffer[bufferPos+0] & 0xFF) | (buffer[bufferPos+1] & 0xFF) << 8 | (buffer[bufferPos+2] & 0xFF) << 16 | (buffer[bufferPos+3] & 0xFF) << 24 ;
			bufferPos += 4;
			return value;
		} else {
			byte[] buf = new byte[4];
			readFully(buf);
			return littleEndian ? ((buf[3] & 0xFF) | (buf[2] & 0xFF) << 8 | (buf[1] & 0xFF) << 16 |(buf[0] & 0xFF) << 24 ):
				                  ((buf[0] & 0xFF) | (buf[1] & 0xFF) << 8 | (buf[2] & 0xFF) << 16 | (buf[3] & 0xFF) << 24) ;
		}
	}
}
