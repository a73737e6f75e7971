package com.sydetec.droid.maudit.rules;

/**
 * Makes the writers of record upload files.
 */
public class RecordFileWriterFactory {
    public static RecordFileWriter newWriter() {
        return new RecordFileWriter();
    }
}
