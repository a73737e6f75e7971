/*
 * Adds no members; everything comes from AbstractAvPackageChangeReceiver.
 */
package com.sydetec.droid.maudit.entry;

import com.sydetec.droid.antivirus.ui.AbstractAvPackageChangeReceiver;

public class AvPackageChangeReceiver extends AbstractAvPackageChangeReceiver {

}
