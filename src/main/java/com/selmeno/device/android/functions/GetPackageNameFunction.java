/*
 * Returns the host activity's package name to ActionScript, passed through C.toFREObject. If
 * getActivity or getPackageName throws, the message is logged and null is returned.
 */
package com.selmeno.device.android.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.game.C;

public class GetPackageNameFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		String packageName;
		try {
			packageName = context.getActivity().getPackageName();
		} catch (Exception e) {
			Log.d("DeviceInfoAPI", "[e1] " + e.getMessage());
			return null;
		}
		return C.toFREObject(packageName);
	}
}
