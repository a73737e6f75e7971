/*
 * Binds string entity names to model classes by calling EntityStore.register for each pair. A
 * static flag makes the work happen only once, and later calls to registerAll return at once.
 * Anything that looks up entities by these names depends on registerAll having run first.
 */
package com.sydetec.tracking.records;

import com.sydetec.core.data.model.CustomerInfo;
import com.sydetec.core.data.model.CustomerRecord;
import com.sydetec.core.data.model.LicenseInfo;
import com.sydetec.database.EntityStore;
import com.sydetec.orm.model.Contact;
import com.sydetec.orm.model.LocationReport;

public class EntityRegistry {

	/**
	 * The flag is set only after the last register call returns, so if one register throws, a
	 * later registerAll starts again from the first name.
	 */
	private static boolean registered = false;
	
	public static void registerAll() {
		if ( !registered ) {
			EntityStore.register("Contact", Contact.class);
			// Registered names need not match class names; here LocationReport is registered under
			// SosEvent, so lookups must use the string given to register.
			EntityStore.register("SosEvent", LocationReport.class);
			EntityStore.register("MaAppDataUsage", AppDataUsage.class);
			EntityStore.register("MaAppUsageDailyV", AppUsageDaily.class);
			EntityStore.register("MaAppUsageMonthlyV", AppUsageMonthly.class);
			EntityStore.register("MaApplication", AppInfo.class);
			EntityStore.register("MbMaAppInstall", AppInstall.class);
			EntityStore.register("MbMaAppPermissionAssoc", AppPermission.class);
			EntityStore.register("MbMaAppUsageReport", AppDayUsage.class);
			EntityStore.register("MbMaAvAudit", ThreatScan.class);
			EntityStore.register("MbMaBlockRules", NamedValue.class);
			EntityStore.register("MbMaCustomer", UserProfile.class);
			EntityStore.register("MbMaInsurance", InvoiceRecord.class);
			EntityStore.register("MbMaNotifMessage", InboxMessage.class);
			EntityStore.register("MbMaPermission", FeatureRecord.class);
			EntityStore.register("MbMaPhoneUsage", CommRecord.class);
			EntityStore.register("MbMaPointOfInterest", PlaceRecord.class);
			EntityStore.register("MbMaWhitelistApp", AppUsageRecord.class);
			EntityStore.register("TrackedLocation", GpsToggleRecord.class);
			EntityStore.register("CustomerInfo", CustomerInfo.class);
			EntityStore.register("CustomerRecord", CustomerRecord.class);
			EntityStore.register("LicenseInfo", LicenseInfo.class);
			registered = true;
		}
		
	}
	
}
