/*
 * Supplies top and bottom padding, a label, and default and maximum zoom levels.
 */
package com.sydetec.droid.common.registry;

public interface ViewMetrics{

    int getPaddingTop();

    int getPaddingBottom();

    String getLabel();

    int getDefaultZoom();

    int getMaxZoom();

}
