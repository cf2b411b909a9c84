/*
 * Native context of a device-info extension. Its function table maps ActionScript call names to
 * FREFunction handlers, and the AIR runtime dispatches calls through that table. Each key reads
 * one property of the device, the build or the locale. Every call to getFunctions builds a new map
 * with new handler instances.
 */
package com.selmeno.device.android;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.selmeno.device.android.functions.AndroidIdFunction;
import com.selmeno.device.android.functions.BuildBrandFunction;
import com.selmeno.device.android.functions.BuildManuFacturerFunction;
import com.selmeno.device.android.functions.BuildModelFunction;
import com.selmeno.device.android.functions.BuildVersionReleaseFunction;
import com.selmeno.device.android.functions.DefautTimeZoneIDFunction;
import com.selmeno.device.android.functions.GetDefaultCountryFunction;
import com.selmeno.device.android.functions.GetDefaultLanguageFunction;
import com.selmeno.device.android.functions.GetDeviceIdFunction;
import com.selmeno.device.android.functions.GetPackageNameFunction;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfoExtensionContext extends FREContext {

	/**
	 * Nothing is held by this context, so there is nothing to release.
	 */
	@Override
	public void dispose() {
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();

		// Function Id와 class를 맵핑해 생성함, 나중에 최상위 클래스에서 호출시
		// 이 ID를 사용하게 됨
		functionMap.put("getAndroidId", new AndroidIdFunction()); 
		functionMap.put("getModel", new BuildModelFunction());
		functionMap.put("getBrand", new BuildBrandFunction());
		// Keys are matched literally, so the ActionScript side must use the exact spelling
		// "getManuFacturer".
		functionMap.put("getManuFacturer", new BuildManuFacturerFunction());
		functionMap.put("getDeviceId", new GetDeviceIdFunction());
		// The key is spelled "getDefautTimeZoneID", and callers must use exactly that string.
		functionMap.put("getDefautTimeZoneID", new DefautTimeZoneIDFunction());
		// The ActionScript name "getVersionString" differs from the handler's class name; only the
		// key matters to callers.
		functionMap.put("getVersionString", new BuildVersionReleaseFunction());
		functionMap.put("getPackageName", new GetPackageNameFunction());
		functionMap.put("getLanguage", new GetDefaultLanguageFunction());
		functionMap.put("getCountry", new GetDefaultCountryFunction());
		return functionMap;
	}
}
