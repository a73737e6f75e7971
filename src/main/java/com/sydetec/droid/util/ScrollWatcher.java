package com.sydetec.droid.util;

/**
 * Base of common.widgets.WidgetBase; no caller uses a member of it.
 */
public class ScrollWatcher {
}
