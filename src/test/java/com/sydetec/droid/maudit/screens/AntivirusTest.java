package com.sydetec.droid.maudit.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PermissionInfo;
import android.net.Uri;

import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.ServerEndpoints;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.entry.AppInOutService;
import com.sydetec.droid.maudit.reports.ReportApiHolder;
import com.sydetec.droid.maudit.stats.SelroTraStats;
import com.sydetec.droid.scan.DataDirectory;
import com.sydetec.droid.scan.ThreatSignatureUtils;
import com.sydetec.droid.scan.WhitelistEntry;
import com.sydetec.stub.server.AppServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The antivirus screen's whitelist, definitions date and the App Manager's counts, as the user meets them. */
@RunWith(RobolectricTestRunner.class)
public class AntivirusTest extends ScreenTestBase {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void start() throws Exception {
        registered();
        activity = Robolectric.buildActivity(com.sydetec.droid.maudit.entry.MainActivity.class).setup().get();
        DataDirectory.getInstance().setDirectory(tmp.newFolder("av"));
        ThreatSignatureUtils.loadThreatList(activity.getResources(), R.raw.signatures);
        ThreatSignatureUtils.loadKnownApps(activity.getResources(), R.raw.knownapps);
        idle();
    }

    /** Installs an app; with SEND_SMS, its code sends SMS and it holds the permission, a threat by the rules. */
    void install(String name, String... permissions) throws Exception {
        File apk = tmp.newFile(name + ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package='" + name + "'/>").getBytes("UTF-8"));
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(Files.readAllBytes(new File(getClass().getResource("/com/sydetec/dex/classes.dex").toURI()).toPath()));
        }
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.versionName = "1.0";
        info.requestedPermissions = permissions;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.sourceDir = info.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    void scanNow() throws Exception {
        ScreenRegistry.antiVirus.show(activity);
        idle();
        waitFor("SCAN NOW");
        tap("SCAN NOW");
        waitFor("Found.");
    }

    @Test
    public void aWhitelistedThreatIsSkippedByTheNextScanUntilRemoveTakesItOff() throws Exception {
        install("com.example.sender", "android.permission.SEND_SMS");
        install("com.example.other", "android.permission.SEND_SMS");
        scanNow();
        assertTrue(shown(), shown().contains("2 Threats Found."));
        activity.findViewById(R.id.av_threat_image).performClick();
        idle();
        tap("com.example.sender");
        tap("WHITELIST");
        scanNow();
        assertTrue(shown(), shown().contains("1 Threat Found."));
        assertTrue(shown(), shown().contains("You have 1 app whitelisted"));
        ScreenRegistry.whitelist.show(activity);
        idle();
        assertEquals("Whitelisted Applications", activity.getTitle().toString());
        tap("com.example.sender");
        tap("REMOVE");
        assertTrue(shown(), shown().contains("There are no whitelisted applications"));
        scanNow();
        assertTrue(shown(), shown().contains("2 Threats Found."));
        assertTrue(shown(), shown().contains("You have 0 apps whitelisted"));
    }

    @Test
    public void theWhitelistDropsTheRowOfAnAppNoLongerInstalled() throws Exception {
        install("com.example.gone");
        install("com.example.kept");
        WhitelistEntry.add("com.example.gone");
        WhitelistEntry.add("com.example.kept");
        shadowOf(activity.getPackageManager()).deletePackage("com.example.gone");
        ScreenRegistry.whitelist.show(activity);
        idle();
        assertTrue(shown(), shown().contains("com.example.kept"));
        assertFalse(shown(), shown().contains("com.example.gone"));
        assertEquals(1, ReportApiHolder.getInstance().listUsageRecords().size());
    }

    @Test
    public void aFailedDefinitionsUpdateKeepsTheDateAndASuccessfulOneSetsIt() throws Exception {
        File data = tmp.newFolder("server");
        AppServer server = AppServer.start(data, 0);
        ServerEndpoints.setBaseUrl(server.getUrl());
        SelroTraStats.getInstance().setVirusDefinitionsUpdatedOn(new SimpleDateFormat("yyyy-MM-dd").parse("2020-01-02").getTime());
        try {
            updateDefinitions("Update Failed");
            assertTrue(shown(), shown().contains("Virus Definitions Updated : 2 Jan, 2020"));
            new File(data, "files").mkdirs();
            for (String name : new String[] {"signatures.xml", "knownapps.txt"}) {
                int raw = name.startsWith("sig") ? R.raw.signatures : R.raw.knownapps;
                Files.copy(activity.getResources().openRawResource(raw), new File(data, "files/" + name).toPath());
            }
            updateDefinitions("Update Completed");
        } finally {
            server.stop();
        }
        String today = new SimpleDateFormat("d MMM, yyyy", ServerEndpoints.DATE_LOCALE).format(new Date());
        assertTrue(shown(), shown().contains("Virus Definitions Updated : " + today));
    }

    /** UPDATE DEFINITIONS and OK on the antivirus screen; the result's OK shows the screen again. */
    void updateDefinitions(String result) throws Exception {
        ScreenRegistry.antiVirus.show(activity);
        idle();
        waitFor("UPDATE DEFINITIONS");
        tap("UPDATE DEFINITIONS");
        tap("OK");
        for (int i = 0; i < 300 && !dialogs().contains(result); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(dialogs(), dialogs().contains(result));
        waitFor("Virus Definitions Updated");
    }

    /** The texts of every dialog shown so far. */
    String dialogs() {
        List<String> out = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) texts(dialog.getWindow().getDecorView(), out);
        return String.join("\n", out);
    }

    @Test
    public void appManagerCountsEveryInstalledAppOnItsFirstOpen() throws Exception {
        install("com.example.sender", "android.permission.SEND_SMS");
        install("com.example.other", "android.permission.SEND_SMS");
        install("com.example.third", "android.permission.SEND_SMS");
        install("com.example.clean");
        ScreenRegistry.appManager.show(activity);
        idle();
        waitFor("apps installed.");
        assertTrue(shown(), shown().contains("4 apps installed."));
    }

    @Test
    @Config(shadows = {ScreensTest.RealTabHost.class, ScreensTest.RealTabSpec.class})
    public void anAppAScanStoredFirstShowsItsPermissionsAndTheirGroup() throws Exception {
        PermissionInfo sms = new PermissionInfo();
        sms.name = "android.permission.SEND_SMS";
        sms.group = "android.permission-group.SMS";
        shadowOf(activity.getPackageManager()).addPermissionInfo(sms);
        install("com.example.sender", "android.permission.SEND_SMS");
        scanNow();
        ScreenRegistry.appManager.show(activity);
        waitFor("APPS & PERMISSIONS");
        tap("APPS & PERMISSIONS");
        waitFor("Has 1 permissions");
        assertTrue(shown(), shown().contains("Has 1 permissions"));
        tap("Permissions");
        waitFor("android.permission-group.SMS");
        assertTrue(shown(), shown().contains("android.permission-group.SMS"));
    }

    @Test
    @Config(shadows = {ScreensTest.RealTabHost.class, ScreensTest.RealTabSpec.class})
    public void anUninstalledAppLeavesAppsAndPermissionsAndItsGroupButKeepsItsRecord() throws Exception {
        for (String name : new String[] {"SMS", "CAMERA"}) {
            PermissionInfo perm = new PermissionInfo();
            perm.name = "android.permission." + (name.equals("SMS") ? "SEND_SMS" : name);
            perm.group = "android.permission-group." + name;
            shadowOf(activity.getPackageManager()).addPermissionInfo(perm);
        }
        install("com.example.kept", "android.permission.SEND_SMS");
        install("com.example.gone", "android.permission.CAMERA");
        openAppsAndPermissions();
        assertTrue(shown(), shown().contains("com.example.gone"));
        shadowOf(activity.getPackageManager()).deletePackage("com.example.gone");
        Robolectric.setupService(AppInOutService.class).handleIntent(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone")));
        openAppsAndPermissions();
        assertFalse(shown(), shown().contains("com.example.gone"));
        tap("Permissions");
        waitFor("android.permission-group.SMS");
        assertFalse(shown(), shown().contains("android.permission-group.CAMERA"));
        assertTrue(ReportApiHolder.getInstance().getAllApps().toString().contains("com.example.gone"));
    }

    void openAppsAndPermissions() throws Exception {
        ScreenRegistry.appManager.show(activity);
        waitFor("APPS & PERMISSIONS");
        tap("APPS & PERMISSIONS");
        waitFor("com.example.kept");
    }
}
