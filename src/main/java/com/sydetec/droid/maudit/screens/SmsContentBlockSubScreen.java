package com.sydetec.droid.maudit.screens;

import com.sydetec.core.analytics.Metric;
import com.sydetec.core.util.Provider;
import com.sydetec.droid.common.ui.ScreenSlot;
import com.sydetec.droid.maudit.app.MainActivity;

class SmsContentBlockSubScreen extends SmsContentBlockScreen {
	SmsContentBlockSubScreen(ScreenSlot<MainActivity> slot,String title,Provider<Metric> monitor){super(slot,title,monitor);}
}
