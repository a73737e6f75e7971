/*
 * Declares no members of its own; implementers get LocaleConstants' members, such as ENGLISH.
 */
package com.sydetec.droid.common.config;

import com.sydetec.core.LocaleConstants;

public interface SettingsSource extends LocaleConstants{
}
