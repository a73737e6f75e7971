package com.sydetec.droid.maudit.entry;

import com.sydetec.droid.antivirus.scan.ScanServiceBase;

public class AvScanService extends ScanServiceBase{

}
