package com.sydetec.droid.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.util.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Scanning the installed apps with the bundled rules flags the APK that sends SMS with the permission, not the one without. */
@RunWith(RobolectricTestRunner.class)
public class InstalledAppsScanTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** An APK with the test DEX, whose one method calls SmsManager.sendTextMessage. */
    File apk(String name) throws Exception {
        File apk = tmp.newFile(name + ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package='" + name + "'/>").getBytes("UTF-8"));
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(Files.readAllBytes(new File(getClass().getResource("/com/sydetec/dex/classes.dex").toURI()).toPath()));
        }
        return apk;
    }

    void install(PackageManager pm, String name, String... permissions) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.versionName = "1.0";
        info.requestedPermissions = permissions;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.sourceDir = info.applicationInfo.publicSourceDir = apk(name).getPath();
        Shadows.shadowOf(pm).installPackage(info);
    }

    @Test
    public void theAppSendingSmsWithThePermissionIsFlaggedAndTheOtherIsNot() throws Exception {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        AuditApp.initApp(RuntimeEnvironment.getApplication(), true);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        install(pm, "com.example.sender", "android.permission.SEND_SMS");
        install(pm, "com.example.clean");
        DataDirectory.getInstance().setDirectory(tmp.newFolder("av"));
        ThreatSignatureUtils.loadThreatList(RuntimeEnvironment.getApplication().getResources(), R.raw.signatures);
        ThreatSignatureUtils.loadKnownApps(RuntimeEnvironment.getApplication().getResources(), R.raw.knownapps);

        Map<String, String> found = new HashMap<String, String>();
        for (AppInfo app : AppInfo.getInstalledAppMap(pm, false, true).values()) {
            found.put(app.packageName, Scanner.scanApp(app, tmp.newFolder(), true));
        }
        assertTrue(found.get("com.example.sender").contains("Can send SMS messages that may cost you money"));
        assertEquals("", found.get("com.example.clean"));
    }
}
