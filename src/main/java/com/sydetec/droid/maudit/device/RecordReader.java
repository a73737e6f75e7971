package com.sydetec.droid.maudit.device;

import com.sydetec.serial.Schema;
import com.sydetec.serial.Streams;
import com.sydetec.serial.ValueStream;

import java.io.File;
import java.io.IOException;

/**
 * Reads a record file written with the same schema (AppUtils.saveParentalControlRecord).
 */
public class RecordReader {
    private final ValueStream stream;

    private RecordReader(ValueStream stream) {
        this.stream = stream;
    }

    public static RecordReader open(File file) throws IOException {
        return new RecordReader(Streams.fromFile(file));
    }

    public <X> X read(Schema<X> schema) {
        return stream.readObject(schema);
    }
}
