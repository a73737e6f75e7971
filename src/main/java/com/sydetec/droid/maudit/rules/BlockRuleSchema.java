package com.sydetec.droid.maudit.rules;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

/**
 * Binary layout of a block rule record: name, type, value, created time.
 */
public class BlockRuleSchema extends AbstractSchema<BlockRuleRecord> {

    public BlockRuleSchema() {
        super(false, 0);
    }

    @Override
    protected BlockRuleRecord readValue(ValueStream in) {
        BlockRuleRecord rec = new BlockRuleRecord();
        rec.setName(in.readString());
        rec.setType(in.readInt());
        rec.setValue(in.readString());
        rec.setCreatedTime(in.readLong());
        return rec;
    }

    @Override
    protected void writeValue(BlockRuleRecord rec, ValueStream out) {
        out.writeString(rec.getName());
        out.writeNullableInt(rec.getType(), 0);
        out.writeString(rec.getValue());
        out.writeNullableLong(rec.getCreatedTime(), 0L);
    }
}
