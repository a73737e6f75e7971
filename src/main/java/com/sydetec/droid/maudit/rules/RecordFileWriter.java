package com.sydetec.droid.maudit.rules;

import com.sydetec.serial.Schema;
import com.sydetec.serial.Streams;
import com.sydetec.serial.ValueStream;

import java.io.File;

/**
 * Collects records in one fixed-size buffer; append returns false when the buffer cannot take the
 * record, so the caller writes the batch to a file and starts again.
 */
public class RecordFileWriter {
    private ValueStream stream = Streams.create();
    private int pending;

    public <X> boolean append(Schema<X> schema, X record) {
        boolean written = stream.writeObject(schema, record);
        if (written) {
            pending++;
        }
        return written;
    }

    public boolean hasPending() {
        return pending > 0;
    }

    public void flushTo(File file) {
        file.getParentFile().mkdirs();
        stream.writeToFile(file);
    }

    public void clear() {
        stream = Streams.create();
        pending = 0;
    }
}
