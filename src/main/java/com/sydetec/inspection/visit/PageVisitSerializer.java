/*
 * Plugs PageVisit into AbstractSchema by writing and reading its four fields in one fixed order:
 * date, address, title, blocked flag.
 */
package com.sydetec.inspection.visit;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class PageVisitSerializer extends AbstractSchema {
    public PageVisitSerializer(){
        super(false,0);
    }
    
    protected void writeVisit(PageVisit visit, ValueStream vs) {
        vs.writeLong(visit.getDate());
        vs.writeString(visit.getPageAddress());
        vs.writeString(visit.getPageTitle());
        vs.writeBoolean(visit.getWasItBlocked());
    }

    @Override
    protected Object readValue(ValueStream vs) {
        return readVisit(vs);
    }

    @Override
    protected void writeValue(Object value, ValueStream vs) {
        // The cast throws ClassCastException if the schema is handed anything other than a
        // PageVisit.
        writeVisit((PageVisit)value, vs);
    }
    
    /**
     * Must read in exactly the order writeVisit writes; swapping the two readString calls would
     * silently exchange address and title.
     */
    protected PageVisit readVisit(ValueStream vs){
        PageVisit pv = new PageVisit();
        pv.setDate(vs.readLong());
        pv.setPageAddress(vs.readString());
        pv.setPageTitle(vs.readString());
        pv.setWasItBlocked(vs.readBoolean());
        return pv;
    }

}
