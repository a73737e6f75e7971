/*
 * Enumerates branded app builds, each with display name, Android package, DNS prefix, family,
 * server host and database name. Constants are constructed first; the static block then walks
 * values() to fill lookup maps keyed by package, lowercased display name and enum name, plus a set
 * of database names. fromPackage reads the package map, and toString prints all six fields.
 */
package com.sydetec.util;

import com.sydetec.core.LocaleConstants;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public enum AppBrand {

	/**
	 * Arguments in order: display name, package name, DNS prefix, family, server host, database
	 * name.
	 */
	SelroTra ("SelroTra",         "com.selrotra.mdm"                                     , "selrotra",  "maudit"         , "tenant01.example"     ,"maudit"),
	VSecure    ("V-Secure",           "com.selrotra.vcon.mdm"                                , "vsecure"   ,  "maudit"         , "tenant02.example"        ,"maudit"),
	SecureSpace("Secure Space",       "com.selrotra.panasonic.mdm"                           , "securespace", "maudit"         , "tenant03.example"    ,"maudit"),
	LavaSafe   ("Lava Safe",          "com.selrotra.lava.mdm"                                , "lava"       , "maudit"         , "tenant04.example"       ,"lavasafe"),
	GadgetCops ("Gadget Cops",        "com.gadgetcops.selrotra.mdm"                          , "gadgetcops" , "maudit"         , "tenant05.example"     ,"maudit"),
	PickMe     ("PickMe Guard",       "com.sydetec.droid.app.selrotra.entry.pickme"         , "pickme"     , "maudit"         , "tenant06.example"         ,"maudit"),
	Lic        ("Lic Mobile Surakasha","com.sydetec.droid.app.selrotra.entry.lic"           , "lic"        , "maudit"         , "tenant07.example"            ,"maudit"),
	Idbi       ("IDBI Mobile Surakasha", "com.sydetec.droid.app.selrotra.entry.idbi"        , "idbi"       , "maudit"         , "tenant08.example"           ,"maudit"),		
	Reddgadget ("REDD Gadget Secure", "com.sydetec.droid.app.selrotra.entry.reddgadgetsecure","reddgadget"  , "maudit"         , "tenant09.example"      ,"reddgadget"),
	MobyShield ("MobyShield",         "com.sydetec.droid.app.selrotra.entry.mobyshield"     , "mobyshield" , "maudit"         , "tenant10.example"     ,"mobyshield"),
	SecureZone ("Secure Zone",        "com.sydetec.droid.app.selrotra.entry.securezone"     , "securezone" , "maudit"         , "tenant11.example"     ,"maudit"),
	Spice      ("Spice Safety",       "com.sydetec.droid.app.selrotra.entry.spicesafety"    , "spice"      , "maudit"         , "tenant12.example"    ,"maudit"),
	KarbonnSecure("Karbonn Secure",   "com.sydetec.droid.app.selrotra.entry.karbonnsecure"  , "karbonn"    , "maudit"         , "tenant13.example"  ,"karbonnsecure"),

	/**
	 * Several brands share a family and a database name; that is allowed because every map is
	 * keyed on package, display name or enum name instead.
	 */
	MSos       ("MobileSOS",          "com.sydetec.sos"                                       , "msos"       , "msos"           , "tenant14.example"            ,"sos"),
	VSafe      ("VSafe",              "com.sydetec.sos.vsafe"                                 , "vsafe"      , "msos"           , "tenant15.example"          ,"sos"),
	BeSafe     ("BeSafe",             "com.sydetec.droid.app.sos.entry.sosbesafe"             , "besafe"     , "msos"           , "tenant16.example"         , "sos"),
	WomanSafety("Woman Safety",       "com.sydetec.droid.app.sos.entry.womensafety"           , "womansafety", "msos"           , "tenant17.example"         , "sos"),

	ExpenseReporter("Expense Reporter","com.sydetec.droid.app.expense.entry.moby"             ,"expensereporter","mexpense"      ,"tenant18.example"         , "provision"),

	Nvi        ("Nvi Field Ops",      "com.sydetec.droid.app.nvi.entry.nvi"                   , "nvi"        , "mnvi"           , "tenant19.example"            , "nvi"),

	PgShield   ("PgShield",           "com.pgshield.sb"                                        , "pgshield"   , "msafemobilebrowser","tenant20.example", "maudit"),
	SafeBrowser("SafeBrowser",        "com.sydetec.droid.app.safemobilebrowser.entry.safemobilebrowser", "safebrowser", "msafemobilebrowser","tenant21.example", "mobyshield"),
		
	/**
	 * WhereAreYou and MCare carry an empty database name, which toString prints as an empty "db="
	 * entry.
	 */
	WhereAreYou("Where Are You",      "com.sydetec.droid.app.whereareyou.entry.whereareyou"   , "whereareyou" , "mwhereareyou"  , "tenant22.example"           , ""),
	MCare("MCare",                    "com.sydetec.droid.app.mcare.entry.mcare"               , "care"        , "mcare"           , "tenant23.example"        , ""),
	
	;
	
	/**
	 * Kept as given; only its byDisplayName key is lowercased, so two names differing only in case
	 * would collide there.
	 */
	public final String displayName;
	public final String packageName;
	public final String dnsPrefix;
	public final String family;
	public final String serverHost;
	public final String dbName;

	private AppBrand(String displayName, String packageName, String dnsPrefix,String family,String serverHost,String dbName) {
		this.displayName   = displayName;
		this.packageName   = packageName;
		// Lowercasing with a fixed locale constant keeps the prefix independent of the device
		// default locale; IpResolver.buildGcmHost puts it into host names such as
		// "<uuid>.vsafe.gcm.push.example".
		this.dnsPrefix     = dnsPrefix.toLowerCase(LocaleConstants.ENGLISH);
		this.family        = family;
		this.serverHost    = serverHost;
		this.dbName        = dbName;
	}
	
	/**
	 * Java forbids an enum constructor from reading these non-constant static fields, so they are
	 * filled in the static block once every constant exists; LinkedHashMap iterates in declaration
	 * order.
	 */
	private static Map<String,AppBrand> byPackage=new LinkedHashMap<String,AppBrand>();
	private static Map<String,AppBrand> byDisplayName=new LinkedHashMap<String,AppBrand>();
	private static Map<String,AppBrand> byEnumName=new LinkedHashMap<String,AppBrand>();
	/**
	 * A HashSet, so a database name shared by many brands, such as maudit, is stored once.
	 */
	private static Set<String>          selroTraDbs = new HashSet<String>();
	
	static{
		// values() yields constants in declaration order; on a duplicate key put would keep the
		// later brand.
		for(AppBrand eachBrand: AppBrand.values()){
			byPackage.put(eachBrand.packageName,eachBrand);
			// Keys here are lowercase, so a lookup must lowercase the same way to match.
			byDisplayName.put(eachBrand.displayName.toLowerCase(LocaleConstants.ENGLISH),eachBrand);
			byEnumName.put(eachBrand.name(),eachBrand);
			
			// Collects non-empty dbName values from brands whose package contains "selrotra":
			// maudit, lavasafe, reddgadget, mobyshield and karbonnsecure. PgShield is excluded
			// because its package lacks that word.
			if (eachBrand.packageName.contains("selrotra") && StringUtils.isNotEmpty(eachBrand.dbName) && !selroTraDbs.contains(eachBrand.dbName)){
				selroTraDbs.add(eachBrand.dbName);				
			}
		}
	}	
	
	/**
	 * Exact, case-sensitive match; an unknown or null package gives null, while "com.sydetec.sos"
	 * gives MSos.
	 */
	public static AppBrand fromPackage(String packageName){
		return byPackage.get(packageName);
	}
	
	@Override
	public String toString() {
		// For VSafe this yields "name=VSafe, pkg=com.sydetec.sos.vsafe, dns=vsafe, family=msos,
		// server=tenant15.example, db=sos".
		return "name=" + displayName + ", pkg=" + packageName + ", dns=" + dnsPrefix + ", family=" + family + ", server="
				+ serverHost + ", db=" + dbName;
	}
}
