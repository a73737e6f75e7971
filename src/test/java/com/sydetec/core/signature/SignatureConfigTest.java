package com.sydetec.core.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Scores an APK (a zip with classes.dex and AndroidManifest.xml) against signature rule sets. */
public class SignatureConfigTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	static final String SMS_RULE = "<signature name='sms' weight='30'><permission value='android.permission.SEND_SMS'/>"
			+ "<user-message value='Sends SMS'/><basic-api><api class='android.telephony.SmsManager' method='sendTextMessage'/></basic-api>"
			+ "<confirm-api><api class='android.telephony.SmsManager' method='sendMultipartTextMessage'/></confirm-api></signature>";

	static SignatureConfig rules(String threshold, String signatures) throws Exception {
		String xml = "<signatures threshold='" + threshold + "' packages='com.example'>" + signatures + "</signatures>";
		return SignatureConfig.load(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
	}

	PackageChecker checker(String signer, Set<String> granted) throws Exception {
		File apk = tmp.newFile();
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
			zip.write("<manifest package='com.example'/>".getBytes(StandardCharsets.UTF_8));
			zip.putNextEntry(new ZipEntry("classes.dex"));
			zip.write(Files.readAllBytes(new File(getClass().getResource("/com/sydetec/dex/classes.dex").toURI()).toPath()));
		}
		AppInfo info = new AppInfo();
		info.setSigner(signer);
		return new PackageChecker(info, "example", apk, tmp.newFolder(), granted, null, false, msg -> { });
	}

	static SignerList known() {
		List<String> none = Collections.emptyList();
		return new SignerList(none, none, List.of("good-signer"), List.of("bad-signer"));
	}

	@Test
	public void appCallingTheRulesApisWithItsPermissionMatches() throws Exception {
		MatchResult r = rules("20", SMS_RULE).evaluate(checker("x", Set.of("android.permission.SEND_SMS")), known());
		assertTrue(r.matched);
		assertEquals(30.0, r.score, 0);
		assertEquals("Sends SMS", ApiRule.joinUserMessages(r.matchedSignatures));
	}

	@Test
	public void appWithoutThePermissionOrOverTheThresholdDoesNotMatch() throws Exception {
		assertFalse(rules("20", SMS_RULE).evaluate(checker("x", Set.of()), known()).matched);
		assertFalse(rules("30", SMS_RULE).evaluate(checker("x", Set.of("android.permission.SEND_SMS")), known()).matched);
	}

	@Test
	public void knownSignersDecideBeforeTheScore() throws Exception {
		Set<String> sms = Set.of("android.permission.SEND_SMS");
		assertFalse(rules("20", SMS_RULE).evaluate(checker("good-signer", sms), known()).matched);
		assertTrue(rules("1000", SMS_RULE).evaluate(checker("bad-signer", Set.of()), known()).matched);
	}
}
