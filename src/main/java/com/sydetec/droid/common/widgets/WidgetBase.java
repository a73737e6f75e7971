/*
 * Adds no members and inherits all its behavior from ScrollWatcher.
 */
package com.sydetec.droid.common.widgets;

import com.sydetec.droid.util.ScrollWatcher;

public class WidgetBase extends ScrollWatcher {
}
