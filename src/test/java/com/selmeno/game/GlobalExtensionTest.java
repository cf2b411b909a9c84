/*
 * Drives the game extension's function map for the book cipher, device queries, network state,
 * opening a Facebook page, a value derived from the signing certificate and two ad networks. Calls
 * go through Air.call, which wraps Java values as AIR objects, and status events are read back
 * with Air.events as "code level" strings. A fresh context with a started AIRAppEntry comes from
 * Air.start before each test, and Robolectric's shadows supply the package manager, connectivity
 * and started activities.
 */
package com.selmeno.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Air.bytes;
import static support.Air.call;
import static support.Air.events;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;

import com.adobe.fre.FREContext;
import com.selmeno.ga.va.book.BookCipherUtil;
import com.unity3d.ads.metadata.MetaData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

import support.Air;

@RunWith(RobolectricTestRunner.class)
public class GlobalExtensionTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private FREContext context;

	@Before
	public void start() {
		context = Air.start(new EndlessFrontierGlobalExtension());
	}

	@Test
	public void bookRoundTripAndWrongKey() {
		byte[] book = new byte[500];
		// A seeded Random gives the same 500 bytes on every run, so a failure repeats.
		new Random(7).nextBytes(book);
		byte[] encoded = bytes(call(context, "encodeBook", book, "key"));
		// Byte 10 of the encoded form marks the kind of book: 'N' for this 500-byte book, 'S' for
		// the 50-byte one below.
		assertEquals('N', encoded[10]);
		// The encoded bytes from offset 19 must differ from the book's first 100 bytes, so the
		// content is not copied through unchanged.
		assertFalse(Arrays.equals(Arrays.copyOfRange(book, 0, 100), Arrays.copyOfRange(encoded, 19, 119)));
		assertArrayEquals(book, bytes(call(context, "decodeBook", encoded, "key")));
		// Decoding with another key answers null rather than wrong bytes.
		assertNull(call(context, "decodeBook", encoded, "another key"));
	}

	@Test
	public void bookCipherSmallBooksAndRejects() {
		byte[] small = Arrays.copyOf("a short book of fifty bytes, give or take a few!!".getBytes(), 50);
		byte[] encoded = BookCipherUtil.encodeBook(small, "k");
		assertEquals('S', encoded[10]);
		assertArrayEquals(small, BookCipherUtil.decodeBook(encoded, "k"));
		// A 30-byte book is refused with null while a 50-byte one is encoded, so the lower size
		// limit lies between them.
		assertNull(BookCipherUtil.encodeBook(new byte[30], "k"));
		byte[] badSizes = Arrays.copyOf(encoded, encoded.length);
		// Overwriting byte 11 makes decodeBook answer null, as does an input of only 5 bytes.
		badSizes[11] = (byte) 0xFF;
		assertNull(BookCipherUtil.decodeBook(badSizes, "k"));
		assertNull(BookCipherUtil.decodeBook(new byte[5], "k"));
	}

	@Test
	public void deviceQueries() {
		assertEquals(Build.MODEL, call(context, "getModel").getAsString());
		assertEquals(Build.VERSION.RELEASE, call(context, "getVersionString").getAsString());
		// Robolectric's default locale is English in the US, hence "en" here and "US" from both
		// country functions.
		assertEquals("en", call(context, "getLanguage").getAsString());
		assertEquals(TimeZone.getDefault().getID(), call(context, "getDefautTimeZoneID").getAsString());
		assertEquals("US", call(context, "getCountry").getAsString());
		assertEquals("US", call(context, "getCountry2").getAsString());
		assertEquals(Arrays.toString(Build.SUPPORTED_ABIS), call(context, "getSupportedAbis").getAsString());
	}

	@Test
	public void networkConnected() {
		assertTrue(call(context, "isNetworkConnected").getAsBool());
		// Robolectric reports an active network by default; clearing it must turn the answer
		// false.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(call(context, "isNetworkConnected").getAsBool());
	}

	@Test
	public void facebookAppThenWebPage() {
		assertTrue(call(context, "openFacebookApp", "42").getAsBool());
		assertEquals("fb://page/42", shadowOf(app).getNextStartedActivity().getDataString());

		assertFalse(call(context, "openFacebookApp", "").getAsBool());
		assertNull(shadowOf(app).getNextStartedActivity());

		// no Facebook app: only a browser takes the web page
		shadowOf(app).checkActivities(true);
		// checkActivities(true) makes starting an unresolved intent fail, so the fb URI fails and
		// the function falls back to the web address, which this browser entry resolves.
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "org.example.browser";
		browser.activityInfo.name = "org.example.browser.Browser";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/42")), browser);
		assertTrue(call(context, "openFacebookApp", "42").getAsBool());
		assertEquals("http://www.facebook.com/42", shadowOf(app).getNextStartedActivity().getDataString());
	}

	@Test
	public void gameValueFromTheSigningCertificate() throws Exception {
		// Before any signing info is set the package has no signatures, so the function answers
		// null.
		assertNull("unsigned", call(context, "getVAL_", 1, 1700000000000L, 42, 1));
		byte[] certificate = "a signing certificate".getBytes();
		Signature[] signatures = { new Signature(certificate) };
		SigningInfo signingInfo = Shadow.newInstanceOf(SigningInfo.class);
		shadowOf(signingInfo).setSignatures(signatures);
		PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
		info.signingInfo = signingInfo;

		// The expected values are built here from the Base64 of the certificate's SHA-1: the
		// 20-byte digest gives 28 characters, split into pieces of 9, 10 and 8 once the one '=' is
		// dropped, mixed with sums and products of ts and id and a fixed suffix, then hashed with
		// MD5.
		String b64 = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA1").digest(certificate));
		String s1 = b64.substring(0, 9), s2 = b64.substring(9, 19), s3 = b64.substring(19).replace("=", "");
		long ts = 1700000000000L, id = 42;
		String mode1 = md5(s2 + (ts + id) + s1 + (ts * 6) + s3 + (id * 2) + "3620548689931");
		String mode2 = md5(s3 + (3 * id) + s1 + (ts - id) + s2 + (8 * ts) + "7203870154395");

		// Modes 1 and 3 give the first formula, mode 3 even with the last argument 0, and modes 2
		// and 4 the second; id 43 changes the result, and mode 5 or a string mode answers null.
		assertEquals(mode1, call(context, "getVAL_", 1, ts, 42, 1).getAsString());
		assertEquals(mode1, call(context, "getVAL_", 3, ts, 42, 0).getAsString());
		assertEquals(mode2, call(context, "getVAL_", 2, ts, 42, 1).getAsString());
		assertEquals(mode2, call(context, "getVAL_", 4, ts, 42, 1).getAsString());
		assertNotEquals(mode1, call(context, "getVAL_", 1, ts, 43, 1).getAsString());
		assertNull(call(context, "getVAL_", 5, ts, 42, 1));
		assertNull(call(context, "getVAL_", "1", ts, 42, 1));
	}

	private static String md5(String text) throws Exception {
		// Signum 1 reads the digest as positive, and %032x pads with leading zeros so the hex is
		// always 32 digits.
		return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes())));
	}

	@Test
	public void unityAds() {
		// Loading before init reports N with INITIALIZE_FAILED; init with an empty game id stays
		// silent, while a valid one reports Y; after a load one show emits start and complete, and
		// a second show without reloading fails with NOT_READY.
		call(context, "unityAdsLoad", "video");
		assertEquals(List.of("N|video|INITIALIZE_FAILED|not initialized unityads_load"), events(context));
		call(context, "unityAdsInit", "", false, true);
		assertEquals(List.of(), events(context));
		call(context, "unityAdsInit", "1234567", true, true);
		assertEquals(List.of("Y unityads_init"), events(context));
		call(context, "unityAdsLoad", "video");
		assertEquals(List.of("Y|video unityads_load"), events(context));
		call(context, "unityAdsShow", "video");
		assertEquals(List.of("Y|onUnityAdsShowStart|video unityads_show",
				"Y|onUnityAdsShowComplete|video|COMPLETED unityads_show"), events(context));
		call(context, "unityAdsShow", "video");
		assertEquals(List.of("N|onUnityAdsShowFailure|video|NOT_READY|not loaded unityads_show"), events(context));
		// Consent is committed as a boolean in MetaData; a string argument commits false.
		call(context, "unityAdsSetConsent", true);
		assertEquals(true, MetaData.getCommitted("gdpr.consent"));
		call(context, "unityAdsSetConsent", "yes");
		assertEquals(false, MetaData.getCommitted("gdpr.consent"));
	}

	@Test
	public void vungleAds() {
		// Before init, availability answers false for a placement and null for an empty placement
		// id.
		assertFalse(call(context, "vungleIsAdAvailable", "P1").getAsBool());
		assertNull(call(context, "vungleIsAdAvailable", ""));
		call(context, "vungleLoadAd", "P1");
		// Loading before init and playing before a load emit no events.
		assertEquals("no load before init", List.of(), events(context));
		call(context, "vungleInit", "app-1");
		assertEquals(List.of("Y init"), events(context));
		call(context, "vunglePlayAd", "P1");
		assertEquals("not loaded: no play", List.of(), events(context));
		call(context, "vungleLoadAd", "P1");
		assertEquals(List.of("Y|P1 load"), events(context));
		assertTrue(call(context, "vungleIsAdAvailable", "P1").getAsBool());
		call(context, "vunglePlayAd", "P1");
		// One play reports start, viewed, a rewarded finish and an end finish, after which the ad
		// is no longer available until loaded again.
		assertEquals(List.of("P1 start", "P1 viewed", "P1|true|onAdRewarded finish", "P1|false|onAdEnd finish"), events(context));
		assertFalse(call(context, "vungleIsAdAvailable", "P1").getAsBool());

		// The CCPA status set by one call is read back by the other, both for true and for false.
		call(context, "vungleUpdateCCPAStatus", true);
		assertTrue(call(context, "vungleGetCCPAStatus").getAsBool());
		call(context, "vungleUpdateCCPAStatus", false);
		assertFalse(call(context, "vungleGetCCPAStatus").getAsBool());
	}
}
