package com.sydetec.droid.maudit.device;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

import java.util.ArrayList;

/**
 * Binary layout of the parental control record (SchemaType.MAUDIT_PARENTAL_CONTROL_V1).
 */
public class RecordSchema extends AbstractSchema<ParentalControlRecord> {

    private static final AbstractSchema<BlockedAppEntry> APP = new AbstractSchema<BlockedAppEntry>(false, 0) {
        @Override
        protected BlockedAppEntry readValue(ValueStream in) {
            BlockedAppEntry e = new BlockedAppEntry();
            e.setPackageName(in.readString());
            e.setAppName(in.readString());
            return e;
        }

        @Override
        protected void writeValue(BlockedAppEntry e, ValueStream out) {
            out.writeString(e.getPackageName());
            out.writeString(e.getAppName());
        }
    };

    private static final AbstractSchema<String> TEXT = new AbstractSchema<String>(false, 0) {
        @Override
        protected String readValue(ValueStream in) {
            return in.readString();
        }

        @Override
        protected void writeValue(String s, ValueStream out) {
            out.writeString(s);
        }
    };

    public RecordSchema() {
        super(false, 0);
    }

    @Override
    protected ParentalControlRecord readValue(ValueStream in) {
        ParentalControlRecord rec = new ParentalControlRecord();
        rec.setSelectedApps(in.readList(APP));
        rec.setWhitelist(in.readList(TEXT));
        rec.setBlacklist(in.readList(TEXT));
        rec.setLimit(in.readInt());
        rec.setEnabled(in.readBoolean());
        rec.setCompact(in.readBoolean());
        return rec;
    }

    @Override
    protected void writeValue(ParentalControlRecord rec, ValueStream out) {
        out.writeList(new ArrayList<BlockedAppEntry>(rec.getSelectedApps()), APP);
        out.writeList(rec.getWhitelist(), TEXT);
        out.writeList(rec.getBlacklist(), TEXT);
        out.writeNullableInt(rec.getLimit(), 0);
        out.writeBoolean(Boolean.TRUE.equals(rec.getEnabled()));
        out.writeBoolean(Boolean.TRUE.equals(rec.getCompact()));
    }
}
