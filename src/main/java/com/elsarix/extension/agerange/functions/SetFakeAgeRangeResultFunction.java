/*
 * Sets or clears a fake age-range result on the controller from a JSON string passed by the
 * runtime. It returns null on every path, including errors.
 */
package com.elsarix.extension.agerange.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.agerange.AgeRangeContext;
import com.elsarix.extension.agerange.utils.Errors;

import org.json.JSONObject;

public class SetFakeAgeRangeResultFunction implements FREFunction
{

	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		try
		{
			AgeRangeContext c = (AgeRangeContext) context;
			// A call with no arguments or a null first argument clears any fake result instead of
			// setting one.
			if (args.length == 0 || args[0] == null)
			{
				c.controller().clearFakeAgeRangeResult();
				return null;
			}
			String jsonString = args[0].getAsString();
			JSONObject json = new JSONObject(jsonString);
			// Absent keys fall back to defaults, so "{}" sets ages 13 to 18, status unknown,
			// install id fake_install_id and approval date 0. Malformed JSON throws and goes to
			// handleException.
			c.controller().setFakeAgeRangeResult(
					json.optInt("ageLower", 13),
					json.optInt("ageUpper", 18),
					json.optString("userStatus", "unknown"),
					json.optString("installId", "fake_install_id"),
					json.optLong("mostRecentApprovalDate", 0L)
			);
		}
		catch (Exception e)
		{
			Errors.handleException( e );
		}
		return null;
	}

}
