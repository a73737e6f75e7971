package com.sydetec.droid.maudit.entry;

import com.sydetec.droid.antivirus.receiver.PackageChangeReceiverBase;

public class AvPackageChangeReceiver extends PackageChangeReceiverBase {

}
