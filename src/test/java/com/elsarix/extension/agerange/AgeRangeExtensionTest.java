/*
 * Robolectric tests of the age-range extension driven through support.Air: each test starts a
 * context, calls its functions by name and reads the events it dispatched as a type followed by
 * JSON data. They check the fixed support, version and implementation answers, that a request with
 * no fake set fails with code -1, and how a fake result fills missing fields with defaults and
 * stays until replaced. They also check how status names map to codes and that an unexpected
 * exception reports code 1.
 */
package com.elsarix.extension.agerange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static support.Air.call;

import com.adobe.fre.FREContext;
import com.elsarix.extension.agerange.controller.AgeSignalsUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import support.Air;

@RunWith(RobolectricTestRunner.class)
public class AgeRangeExtensionTest {
	private FREContext context;

	@Before
	public void start() {
		context = Air.start(new AgeRangeExtension());
	}

	@Test
	public void supportVersionImplementation() {
		assertTrue(call(context, "isSupported").getAsBool());
		assertEquals("1.0", call(context, "version").getAsString());
		assertEquals("Android", call(context, "implementation").getAsString());
	}

	/** Requests once and gives the one event that answers it: {code, data}, checking its identifier. */
	private JSONObject request(String expectedType) throws Exception {
		String identifier = call(context, "requestAgeRange").getAsString();
		List<String> events = Air.events(context);
		// Exactly one event must be waiting once the call returns.
		assertEquals(1, events.size());
		assertTrue(events.get(0), events.get(0).startsWith(expectedType + " "));
		// The JSON begins after the type and one space, so for requestagerange_success the data
		// starts at index 24.
		JSONObject data = new JSONObject(events.get(0).substring(expectedType.length() + 1));
		// A matching identifier ties the event to this request.
		assertEquals(identifier, data.getString("identifier"));
		return data;
	}

	@Test
	public void requestFailsWithoutPlayStore() throws Exception {
		JSONObject error = request("requestagerange_error");
		// With no fake set the request fails with code -1 and a message saying the service is not
		// available.
		assertEquals(-1, error.getInt("code"));
		assertTrue(error.getString("message").contains("not available"));
	}

	@Test
	public void fakeResultItsDefaultsAndClearing() throws Exception {
		// A full fake: each field given comes back unchanged in the next result.
		call(context, "setFakeAgeRangeResult", "{\"ageLower\":13,\"ageUpper\":15,\"userStatus\":\"supervised\","
				+ "\"installId\":\"install-1\",\"mostRecentApprovalDate\":1765000000000}");
		JSONObject result = request("requestagerange_success").getJSONObject("result");
		assertEquals(13, result.getInt("ageLower"));
		assertEquals(15, result.getInt("ageUpper"));
		assertEquals("supervised", result.getString("userStatus"));
		assertEquals("install-1", result.getString("installId"));
		assertEquals(1765000000000L, result.getLong("mostRecentApprovalDate"));
		assertEquals("the fake stays for later requests", 13, request("requestagerange_success").getJSONObject("result").getInt("ageLower"));

		// A fake holding only ageLower replaces the whole earlier one: the other fields fall back
		// to upper 18, status unknown, install id fake_install_id and no approval date, instead of
		// keeping 15, supervised and install-1.
		call(context, "setFakeAgeRangeResult", "{\"ageLower\":5}");
		result = request("requestagerange_success").getJSONObject("result");
		assertEquals(5, result.getInt("ageLower"));
		assertEquals(18, result.getInt("ageUpper"));
		assertEquals("unknown", result.getString("userStatus"));
		assertEquals("fake_install_id", result.getString("installId"));
		assertFalse(result.has("mostRecentApprovalDate"));

		// Unparseable text is ignored and the previous fake stays in force.
		call(context, "setFakeAgeRangeResult", "not json");
		assertEquals("a malformed fake changes nothing", 5, request("requestagerange_success").getJSONObject("result").getInt("ageLower"));

		// The cast passes one null argument rather than a null array; a null fake clears it, so
		// requests fail again.
		call(context, "setFakeAgeRangeResult", (Object) null);
		request("requestagerange_error");
	}

	@Test
	public void statusStringsBothWays() {
		String[] statuses = { "verified", "supervised", "supervised_approval_pending", "supervised_approval_denied", "unknown" };
		// Codes 0 to 4 map to these names in order, and back.
		for (int code = 0; code < statuses.length; code++) {
			assertEquals(code, AgeSignalsUtils.stringToUserStatus(statuses[code]));
			assertEquals(statuses[code], AgeSignalsUtils.userStatusToString(code));
		}
		// An unknown name maps to 4, the code for unknown, and a null or out-of-range code gives
		// unknown.
		assertEquals(4, AgeSignalsUtils.stringToUserStatus("adult"));
		assertEquals("unknown", AgeSignalsUtils.userStatusToString(null));
		assertEquals("unknown", AgeSignalsUtils.userStatusToString(9));
	}

	@Test
	public void otherExceptionsReportErrorCodeOne() throws Exception {
		((AgeRangeContext) context).controller().handleException(new IllegalStateException(), "id-1", "requestagerange_error");
		// The controller's handleException, given a generic exception, should dispatch the given
		// event type carrying that identifier, code 1 and the message Unknown error.
		JSONObject error = new JSONObject(Air.events(context).get(0).substring("requestagerange_error ".length()));
		assertEquals("id-1", error.getString("identifier"));
		assertEquals(1, error.getInt("code"));
		assertEquals("Unknown error", error.getString("message"));
	}
}
