/*
 * Reports how many bytes each app sent and received since the last saved reading, and gives
 * device-wide mobile and non-mobile byte totals from TrafficStats. collectAppUsage loads the saved
 * per-uid readings, seeding them from all installed apps when none are saved, and compares each
 * reading with the live TrafficStats counters. It returns an immutable AppDataUsage holding the
 * byte deltas for each uid whose counters moved. It then writes the new readings back, so the next
 * call measures from this point. The time taken by the load phase and by the compare phase is
 * recorded under two analytics events.
 */
package com.sydetec.droid.maudit.admin;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.os.RemoteException;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.util.StatTimer;
import com.sydetec.util.StringUtils;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.maudit.util.UidTrafficRecord;
import com.sydetec.droid.util.AppContext;

import java.io.IOException;
import java.text.ParseException;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class AppDataUsage {

    public final String packageName;
    public final long   rxBytes;
    public final long   txBytes;

    private AppDataUsage(String packageName, long rxBytes, long txBytes) {
        this.packageName = packageName;
        this.rxBytes = rxBytes;
        this.txBytes = txBytes;
    }

    /**
     * Sums received and sent mobile bytes. TrafficStats counts these since the device booted.
     */
    public static long getMobileBytes() {
        return TrafficStats.getMobileRxBytes() + TrafficStats.getMobileTxBytes();
    }

    /**
     * A single StatTimer, timer, is restarted twice: first it times loading the records, then it
     * times the compare loop. ongoingTest spans the whole call. Uids that map to no package still
     * get their saved reading updated, but they add no entry. If even the seeded load gives no
     * records, the result is empty.
     */
    public static Collection<AppDataUsage> collectAppUsage(Context pContext)throws PackageManager.NameNotFoundException, RemoteException, IOException, ParseException, ParserConfigurationException, SAXException{
    	StatTimer ongoingTest = new StatTimer();
		ongoingTest.restart();
		StatTimer timer = new StatTimer();
		timer.restart();

        List<UidTrafficRecord> uids = loadUidRecords();

        AnalyticsEvent.APPUSAGE_GETAPPS.tracker.record(timer.finish(uids.size()));
		timer.restart();
        List<AppDataUsage> appUsage = new LinkedList<AppDataUsage>();
        // Holds the uids that already produced an entry. A uid listed twice in the records can
        // therefore yield at most one AppDataUsage.
        Set<Integer> pkgid = new HashSet<Integer>();
        PackageManager pm   = AppContext.getContext().getPackageManager();
		for (UidTrafficRecord record : uids) {
			int id = record.getUid();
			if (!pkgid.contains(id)) {
				long rxd = TrafficStats.getUidRxBytes(id); // returns -1 if not available.
				long txd = TrafficStats.getUidTxBytes(id); // -1
				// Only uids whose counters are available and differ from the saved reading go
				// further. For example, with a saved rx of 1000 and a live rx of 1500, rxDelta is
				// 500. With a live rx of 300, below the saved value, rxDelta is 300.
				if (rxd != -1 && txd != -1 && (rxd != record.getRxBytes() || txd != record.getTxBytes())) {
					// A uid reading zero in both directions is skipped before its saved reading is
					// touched, so it produces no entry.
					if(rxd==0 && txd==0) continue;
					// Bytes since the saved reading; counters lower than it (reset at boot) count from zero.
					long rxDelta = rxd >= record.getRxBytes() ? rxd - record.getRxBytes() : rxd;
					long txDelta = txd >= record.getTxBytes() ? txd - record.getTxBytes() : txd;
					record.setRxBytes(rxd);
					record.setTxBytes(txd);
					pkgid.add(id);
					// The first package listed for the uid names the entry. A null or empty
					// package array gives an empty name, and no entry is added for it.
					String[] pkgnames = pm.getPackagesForUid(id);
					String packageName = (pkgnames == null || pkgnames.length <= 0) ? "" : pkgnames[0];
					if (!StringUtils.isEmpty(packageName)) {
						AppDataUsage appDataUsage = new AppDataUsage(packageName, rxDelta, txDelta);
						appUsage.add(appDataUsage);
					}
				}
			}
		}
        // Persists the readings updated in the loop. Without this step, the next call would
        // measure against the old values and count the same bytes again.
        AppUtils.saveUidEntries(uids);

		AnalyticsEvent.APPUSAGE_GETAPPSDATAUSAGE.tracker.record(timer.finish(appUsage.size()));
		ongoingTest.finish(appUsage.size());
		// Prints the hit count and the total that ongoingTest reports after finishing with the
		// number of entries.
		System.out.println("count - " + ongoingTest.getHits() + " time taken  - " + ongoingTest.getTotal());
        return appUsage;
    }

    /**
     * Derives the non-mobile bytes as total minus mobile, in each direction. For example, total tx
     * 900, mobile tx 300, total rx 2000 and mobile rx 500 give 600 + 1500 = 2100.
     */
    public static long getNonMobileBytes() {
        return TrafficStats.getTotalTxBytes() - TrafficStats.getMobileTxBytes() + (TrafficStats.getTotalRxBytes() - TrafficStats.getMobileRxBytes());
    }
    
	/**
	 * When nothing is saved yet, it stores the uids of all apps and then loads again. The second
	 * load is returned even if it is also empty.
	 */
	private static List<UidTrafficRecord> loadUidRecords()
            throws PackageManager.NameNotFoundException, RemoteException, IOException, ParseException, ParserConfigurationException, SAXException {
        List<UidTrafficRecord> ret = AppUtils.loadUidEntries();
        if(ret.isEmpty()){
            AppUtils.saveAllAppUids();
            ret = AppUtils.loadUidEntries();
        }
        return ret;
    }
}
