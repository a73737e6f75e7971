package com.sydetec.droid.maudit.rules;

import android.util.Pair;
import android.view.View;
import android.widget.EditText;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.util.UiUtils;
import com.sydetec.tracking.records.NamedValue;

/**
 * Save handler of the add block rule dialog: stores the number or keyword as a rule of the type.
 */
class SaveBlockRuleTask extends ClickListenerBase<MainActivity> {
    private final BlockRuleType type;
    private final View dlgContent;
    private final Runnable onDone;

    SaveBlockRuleTask(MainActivity act, BlockRuleType type, View dlgContent, Runnable onDone) {
        super(act);
        this.type = type;
        this.dlgContent = dlgContent;
        this.onDone = onDone;
    }

    @Override
    protected void handleClick(View v) {
        NamedValue rule = new NamedValue();
        rule.setType(type.getValue());
        rule.setValue(((EditText) dlgContent.findViewById(R.id.et_block_value)).getText().toString());
        rule.setDate(System.currentTimeMillis());
        Pair<Boolean, String> saved = BlockRuleManager.getInstance().addRule(rule);
        if (!saved.first) {
            UiUtils.showErrorDialog(activity, saved.second);
        } else if (onDone != null) {
            onDone.run();
        }
    }
}
