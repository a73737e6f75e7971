package com.sydetec.droid.maudit.rules;

import com.sydetec.serial.Schema;

/**
 * The record formats this package writes, each with the schema of its current version.
 */
public enum RecordFormat {
    MAUDIT_BLOCKRULES_V1(new BlockRuleSchema());

    private final Schema<?> schema;

    RecordFormat(Schema<?> schema) {
        this.schema = schema;
    }

    public Schema<?> getSchema() {
        return schema;
    }
}
