package com.sydetec.droid.maudit.entry;

import com.sydetec.droid.scan.AvScanService2;

public class AvScanService extends AvScanService2{

}
