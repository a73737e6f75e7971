/*
 * Adds no members to the app package's MainActivity it extends.
 */
package com.sydetec.droid.maudit.entry;

public class MainActivity extends com.sydetec.droid.maudit.app.MainActivity {
}
