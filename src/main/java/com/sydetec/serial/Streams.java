/*
 * Creates ValueStreams backed by heap ByteBuffers, either empty with a given or default capacity,
 * or wrapping a whole file's bytes.
 */
package com.sydetec.serial;

import com.sydetec.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class Streams
{

    public static ValueStream create() {
        // 0x4000 is 16384 bytes; the buffer never grows, so larger writes overflow.
        return createWithCapacity(0x4000);
    }

    public static ValueStream createWithCapacity(int capacity) {
        return fromBuffer(ByteBuffer.allocate(capacity));
    }

    public static ValueStream fromFile(File file) throws IOException {
        return fromBuffer (ByteBuffer.wrap(FileUtils.readBytes(new FileInputStream(file), true)));
    }

    public static ValueStream fromBuffer(ByteBuffer buffer) {
        return new ByteBufferStream(buffer);
    }

}
