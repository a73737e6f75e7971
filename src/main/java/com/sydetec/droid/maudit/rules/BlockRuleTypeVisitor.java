package com.sydetec.droid.maudit.rules;

/**
 * One callback for each BlockRuleType constant.
 */
public interface BlockRuleTypeVisitor {
    void onCallSenderBlock();

    void onSmsSenderBlock();

    void onSmsContentBlock();
}
