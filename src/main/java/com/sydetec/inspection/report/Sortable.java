package com.sydetec.inspection.report;

/**
 * Declares no methods; implementing it requires nothing of a class.
 */
public interface Sortable {
}
