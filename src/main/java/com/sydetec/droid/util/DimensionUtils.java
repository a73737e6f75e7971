package com.sydetec.droid.util;

/**
 * UiUtils under the name some callers use for dpToPx.
 */
public class DimensionUtils extends UiUtils {
}
