/*
 * Adds no members to the app package's ConnectivityReceiver it extends.
 */
package com.sydetec.droid.maudit.entry;

public class ConnectivityReceiver extends com.sydetec.droid.maudit.app.ConnectivityReceiver {
}
