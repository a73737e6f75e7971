/*
 * Empty subclass; all scanning behaviour is inherited from AbstractAvScanService.
 */
package com.sydetec.droid.maudit.entry;

import com.sydetec.droid.scan.AbstractAvScanService;

public class AvScanService extends AbstractAvScanService{

}
