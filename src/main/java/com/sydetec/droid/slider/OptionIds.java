/*
 * Layout and view ids that OptionsAdapter needs to build each option row.
 */
package com.sydetec.droid.slider;

public interface OptionIds {
	int getLayoutId();
	int getImageId();
	int getTextId();
	int getCheckBoxId();
	int getHiddenId();
}
