package com.sydetec.droid.util;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.log4j.Logger;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** After configuration, log lines land in aplog.log of the given folder, below ERROR only outside org.apache. */
@RunWith(RobolectricTestRunner.class)
public class LogConfiguratorTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void logLinesGoToTheFile() throws Exception {
        LogConfigurator.configureLogging(dir.getRoot());
        Logger.getLogger("com.sydetec.Scan").info("scan started");
        Logger.getLogger("org.apache.http").info("connection pool ready");

        String log = new String(Files.readAllBytes(new File(dir.getRoot(), "aplog.log").toPath()), StandardCharsets.UTF_8);
        assertTrue(log, log.contains("INFO  Scan : scan started"));
        assertTrue(log, !log.contains("connection pool ready"));
    }
}
