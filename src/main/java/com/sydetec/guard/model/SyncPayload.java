package com.sydetec.guard.model;

/**
 * A sync payload. Only the date and audit type of AuditRecord travel with it; ModelVisitor dispatches it.
 */
public class SyncPayload extends AuditRecord {

    @Override
    public <T extends ModelVisitor> T accept(T visitor) {
        visitor.visit(this);
        return visitor;
    }
}
