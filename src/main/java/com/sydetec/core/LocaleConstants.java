package com.sydetec.core;

import java.util.Locale;

/**
 * Fixed locales to name explicitly instead of relying on the device default.
 */
public interface LocaleConstants {

	public static final Locale US = Locale.US;
	public static final Locale ENGLISH = Locale.ENGLISH;
	/** The locale for dates and numbers that are written and parsed. */
	public static final Locale LOCALE = US;

}
