package com.sydetec.droid.maudit.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sydetec.base.model.contact.BackupContact;
import com.sydetec.core.data.model.LicenseInfo;
import com.sydetec.droid.common.startup.DeviceState;
import com.sydetec.droid.maudit.admin.ServerEndpoints;
import com.sydetec.droid.maudit.backuplist.BackupItem;
import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.util.HttpUtils;
import com.sydetec.stub.server.AppServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's HTTP service against the server stand-in, which the base-URL setting points at. */
@RunWith(RobolectricTestRunner.class)
public class HttpServiceTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    AppServer server;
    Context context;

    @Before
    public void startServer() throws Exception {
        context = RuntimeEnvironment.getApplication();
        AppContext.setContext(context);
        server = AppServer.start(tmp.newFolder("server"), 0);
        ServerEndpoints.setBaseUrl(server.getUrl());
        DeviceState.getInstance().setRegisteredEmail("ann@example.com");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void registrationReturnsTheAccountsId() {
        String id = HttpServiceHolder.getService().getAccountId();
        assertFalse(id.isEmpty());
        assertEquals(id, HttpServiceHolder.getService().getAccountId());
        DeviceState.getInstance().setRegisteredEmail("bob@example.com");
        assertNotEquals(id, HttpServiceHolder.getService().getAccountId());
    }

    @Test
    public void uploadedContactsBackupIsListedAndRestored() throws Exception {
        HttpService service = HttpServiceHolder.getService();
        service.getAccountId();
        File backup = new File(tmp.getRoot(), "contacts.data");
        Files.write(backup.toPath(), ("c1\tAnn\tmobile:5550101\thome:ann@example.com\t\n"
                + "c2\tBob\tmobile:5550102\t\thome:1 Main St|Pune|MH|411001|IN\n").getBytes(StandardCharsets.UTF_8));
        // the request the app's uploader (FileUploader) makes for each backup file
        assertTrue(HttpUtils.sendFileAndCheck(backup, null,
                server.getUrl() + "/upload?account=ann%40example.com&device=Pixel", context, null));

        List<String> names = new ArrayList<String>();
        List<BackupItem> devices = new ArrayList<BackupItem>();
        service.fetchDevices("ann@example.com", names, devices);
        assertEquals(Arrays.asList("Pixel"), names);
        assertEquals(2, service.countContacts("Pixel"));
        List<BackupContact> page = service.fetchContacts("ann@example.com", "Pixel", 1, 25);
        assertEquals(1, page.size());
        assertEquals("c2", page.get(0).getId());
        assertEquals("Bob", page.get(0).getName());
        assertEquals("Pune", page.get(0).getAddresses().iterator().next().getCity());
    }

    @Test
    public void partnerLicenceActivationIsRefused() throws Exception {
        // the reply LicenseValidationTask reads: no "valid" licence, and the server's reason
        byte[] reply = HttpServiceHolder.getService().activateLicense("25.0", new LicenseInfo(), "KEY-0001", null);
        Properties map = new Properties();
        map.load(new ByteArrayInputStream(reply));
        assertFalse(Boolean.parseBoolean(map.getProperty("valid")));
        assertEquals("This licence key could not be activated", map.getProperty("response"));
    }
}
