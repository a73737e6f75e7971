package com.sydetec.guard.model;

/**
 * A visited website. Only the date and audit type of AuditRecord travel with it; ModelVisitor dispatches it.
 */
public class WebsiteRecord extends AuditRecord {

    @Override
    public <T extends ModelVisitor> T accept(T visitor) {
        visitor.visit(this);
        return visitor;
    }
}
