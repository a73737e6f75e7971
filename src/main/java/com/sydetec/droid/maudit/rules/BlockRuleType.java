package com.sydetec.droid.maudit.rules;

import com.sydetec.guard.model.BlockType;
import com.sydetec.guard.model.Lifecycle;

/**
 * What a block rule matches: the number of a caller, the number of an SMS sender, or a keyword in
 * an SMS. The value is what is stored in a rule's type column.
 */
public enum BlockRuleType {
    CALL_SENDER_BLOCK(1), SMS_SENDER_BLOCK(2), SMS_CONTENT_BLOCK(3);

    private final int value;

    BlockRuleType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The type stored as the given value, or null when no type has it. */
    public static BlockRuleType fromValue(int value) {
        for (BlockRuleType t : values()) {
            if (t.value == value) {
                return t;
            }
        }
        return null;
    }

    /** Calls the handler method for this type (start, stop, reset in the order of the types) and returns the handler. */
    public <X extends Lifecycle> X applyTo(X visitor) {
        return BlockType.values()[ordinal()].dispatch(visitor);
    }
}
