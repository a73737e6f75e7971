package com.sydetec.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

class PropertyLineReader {
    
    /** The byte-stream to read logical lines from. */
    InputStream input;
    
    /** The character-stream to read logical lines from. */
    Reader reader;
    
    /** Any physical lines that make up a logical line */
    char[] line;
    
    /** Buffer to cache characters for building of physical lines */
    char[] buffer;
    
    /** Buffer to cache bytes for building of physical lines */
    byte[] bytes;
    
    /** The number of valid chars|bytes in buffer|bytes */
    int limit;
    
    /** The position of the next char|byte in buffer|bytes */
    int position;
    
    final OrderedProperties owner;
    /**
     * This constructor leaves input null, so every read goes through reader as chars.
     */
    public PropertyLineReader(OrderedProperties owner, Reader reader) {
       this.owner = owner;
       this.line = new char[1024];
       this.limit = 0;
       this.position = 0;
       this.reader = reader;
       this.buffer = new char[8192];
    }
    
    /** Reads the next logical line into {@link #line}, joining physical lines
     * continued by a trailing backslash and skipping blank and comment lines.
     * The line terminators are not included.
     * 
     * @return len of logical line, or -1 at end of input
     */
	int readLogicalLine()  throws IOException {
		int len = 0;
		char c = 0;
		boolean skipWhiteSpace = true;
		boolean isCommentLine = false;
		boolean isNewLine = true;
		boolean appendedLineBegin = false;
		boolean precedingBackslash = false;
		boolean skipLF = false;

		while (true) {
			if (position >= limit) {
				// Read new chunk
				limit = (input == null) ? reader.read(buffer) : input.read(bytes);
				position = 0;

				if (limit <= 0) {
					// EOF
					if (len == 0 || isCommentLine) {
						return -1;
					} else {
						return len;
					}
				}
			}

			// take the next char, or the next byte as a single char
			if (input != null) {
				c = (char) (bytes[position++] & 0xff);
			} else {
				c = buffer[position++];
			}
			// After a continuation ending in CR, a following LF belongs to the same terminator.
			if (skipLF) {
				skipLF = false;
				if (c == '\n') {
					continue;
				}
			}
			if (skipWhiteSpace) {
				if (c == ' ' || c == '\t' || c == '\f') {
					continue;
				}
				// Blank lines are skipped, but once a continuation has started, a terminator here
				// ends the logical line.
				if (!appendedLineBegin && (c == '\r' || c == '\n')) {
					continue;
				}
				skipWhiteSpace = false;
				appendedLineBegin = false;
			}
			if (isNewLine) {
				isNewLine = false;
				// Comment markers count only as the first non-blank char of a line.
				if (c == '#' || c == '!') {
					isCommentLine = true;
					continue;
				}
			}

			if (c != '\n' && c != '\r') {
				line[len++] = c;
				// Double when full; a negative length means int overflow, so clamp to
				// Integer.MAX_VALUE.
				if (len == line.length) {
					int newLength = (line.length * 2);
					if (newLength < 0) {
						newLength = Integer.MAX_VALUE;
					}
					char[] buf = new char[newLength];
					System.arraycopy(line, 0, buf, 0, line.length);
					line = buf;
				}
				// flip the preceding backslash flag
				if (c == '\\') {
					// An even run of backslashes escapes nothing: two at line end end the line,
					// three continue it.
					precedingBackslash = !precedingBackslash;
				} else {
					precedingBackslash = false;
				}
			} else {
				// reached EOL
				if (isCommentLine || len == 0) {
					isCommentLine = false;
					isNewLine = true;
					skipWhiteSpace = true;
					len = 0;
					continue;
				}
				// Reads ahead so a terminator that ends the input still returns the line.
				if (position >= limit) {
					limit = (input == null) ? reader.read(buffer) : input.read(bytes);
					position = 0;
					if (limit <= 0) {
						// EOF
						return len;
					}
				}

				if (precedingBackslash) {
					// Drop the continuation backslash itself.
					len -= 1;
					// Windows CR+LF
					if (c == '\r') {
						skipLF = true;
					}
					appendedLineBegin = true;
					skipWhiteSpace = true;
					precedingBackslash = false;
				} else {
					return len;
				}
			}
		}
	}
}
