package com.sydetec.droid.maudit.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.data.EventFilter;
import com.sydetec.droid.maudit.device.ParentalControlRecord;
import com.sydetec.droid.maudit.device.ReportSettingsRegistry;
import com.sydetec.droid.util.AppContext;
import com.sydetec.guard.model.CallRecord;
import com.sydetec.tracking.records.NamedValue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

/** Blocking by the rules: a blocked sender matches and its call is logged as blocked; allow and block lists. */
@RunWith(RobolectricTestRunner.class)
public class BlockRulesTest {

    @Before
    public void start() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        AuditApp.initApp(RuntimeEnvironment.getApplication(), true);
    }

    @Test
    public void callFromABlockedSenderIsBlockedAndLoggedAsBlocked() {
        NamedValue rule = new NamedValue();
        rule.setType(BlockRuleType.CALL_SENDER_BLOCK.getValue());
        rule.setValue("+91 98765-43210");
        assertTrue(BlockRuleManager.getInstance().addRule(rule).first);
        assertFalse(BlockRuleManager.getInstance().addRule(rule).first);

        String caller = "09876543210";
        String tail = caller.substring(caller.length() - 7);
        assertTrue(BlockRuleManager.getInstance().getCallSenderBlocks().contains(tail));
        assertFalse(BlockRuleManager.getInstance().getSmsSenderBlocks().contains(tail));

        CallRecord call = new CallRecord();
        call.setDate(System.currentTimeMillis());
        call.setIsItCall(true);
        call.setWasItBlocked(true);
        call.setContactNumber(caller);
        EventFilter.record(call);
        assertEquals(1, EventFilter.BlockedCalls.getCount());
        assertEquals(0, EventFilter.BlockedSms.getCount());
        EventFilter.AllBlocked.clear();
        assertEquals(0, EventFilter.AllBlocked.getCount());
    }

    @Test
    public void websiteGoesToOneListOnceAndAllowedAppsComeFromTheSelection() {
        WebsiteRule allow = new WebsiteRule();
        allow.setUrl("example.com");
        allow.setListType(WebsiteListType.ALLOW_LIST.ordinal());
        assertTrue(WebsiteRuleManager.getInstance().addWebsiteRule(allow));
        assertFalse(WebsiteRuleManager.getInstance().addWebsiteRule(allow));
        ParentalControlRecord mode = ReportSettingsRegistry.getInstance().getMode();
        assertEquals(Arrays.asList("example.com"), mode.getAllowedUrls());
        assertTrue(mode.getBlockedUrls().isEmpty());

        ReportSettingsRegistry.getInstance().setSelectedApps(new HashSet<String>(Arrays.asList("com.example.games")));
        AuditApp.getSettings().refreshAllowList();
        assertTrue(AuditApp.getSettings().isAllowedApp("com.example.games"));
        assertFalse(AuditApp.getSettings().isAllowedApp("com.example.other"));
    }
}
