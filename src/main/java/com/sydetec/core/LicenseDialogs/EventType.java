package com.sydetec.core.LicenseDialogs;

/**
 * Kind carried by EventDetails. EventCode pairs codes only with SCREENVIEW.
 */
public enum EventType {
	CLICK,
	SCREENVIEW;
}
