/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.sydetec.droid.maudit.rules;

public interface RuleListener {
}
