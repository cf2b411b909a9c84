/*
 * Builds the table that maps each ActionScript-visible function name to the native FREFunction
 * that handles it. The table covers text encode and decode, device and locale queries, a network
 * check, opening a Facebook page, a game value lookup, and two ad SDKs. getFunctions creates a new
 * map and new function objects on each call, and no state is held between calls.
 */
package com.selmeno.game;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.selmeno.ads.unityads.functions.SetContentFunction;
import com.selmeno.ads.unityads.functions.UnityAdsInitFunction;
import com.selmeno.ads.unityads.functions.UnityAdsLoadFunction;
import com.selmeno.ads.unityads.functions.UnityAdsShowFunction;
import com.selmeno.ads.vungle.functions.VungleAdAvailableFunction;
import com.selmeno.ads.vungle.functions.VungleGetCCPAStatusFunction;
import com.selmeno.ads.vungle.functions.VungleInitFunctioin;
import com.selmeno.ads.vungle.functions.VungleLoadAdFunction;
import com.selmeno.ads.vungle.functions.VunglePlayAdFunction;
import com.selmeno.ads.vungle.functions.VungleUpdateCCPAStatusFunction;
import com.selmeno.device.android.functions.BuildCpuAbiFunction;
import com.selmeno.device.android.functions.BuildModelFunction;
import com.selmeno.device.android.functions.BuildVersionReleaseFunction;
import com.selmeno.device.android.functions.DefautTimeZoneIDFunction;
import com.selmeno.device.android.functions.GetDefaultCountryFunction;
import com.selmeno.device.android.functions.GetDefaultCountryFunction2;
import com.selmeno.device.android.functions.GetDefaultLanguageFunction;
import com.selmeno.device.android.functions.NetworkConnectedFunction;
import com.selmeno.ga.va.book.BookCipherDecodeBook;
import com.selmeno.ga.va.book.BookCipherEncodeBook;
import com.selmeno.ga.va.v4.GameValueFunction;
import com.selmeno.game.facebook.functions.OpenFacebookAppFunction;

import java.util.HashMap;
import java.util.Map;

public class EndlessFrontierGlobalExtensionContext extends FREContext 
{

	@Override
	public void dispose() 
	{

	}

	@Override
	public Map<String, FREFunction> getFunctions() 
	{
		// The keys are the exact strings the ActionScript side passes when it calls a function.
		// Renaming or respelling a key, such as "getDefautTimeZoneID" or "getVAL_", breaks every
		// caller that uses the old name.
		Map<String,FREFunction> map = new HashMap<String, FREFunction>();

		// encodeBook and decodeBook form a pair, so they are registered side by side.
		map.put("encodeBook", new BookCipherEncodeBook());
		map.put("decodeBook", new BookCipherDecodeBook());

		map.put("getModel", new BuildModelFunction());
		map.put("getVersionString", new BuildVersionReleaseFunction());
		map.put("getLanguage", new GetDefaultLanguageFunction());
		map.put("getDefautTimeZoneID", new DefautTimeZoneIDFunction());
		map.put("getCountry", new GetDefaultCountryFunction());
		// getCountry and getCountry2 are separate keys with separate handlers. Putting a key that
		// is already in the map would silently replace the earlier handler.
		map.put("getCountry2", new GetDefaultCountryFunction2());
		map.put("isNetworkConnected", new NetworkConnectedFunction());
		map.put("getSupportedAbis", new BuildCpuAbiFunction());

		map.put("openFacebookApp", new OpenFacebookAppFunction());
		map.put("getVAL_", new GameValueFunction());

		//unity Ads 
		map.put("unityAdsInit", new UnityAdsInitFunction());
		map.put("unityAdsLoad", new UnityAdsLoadFunction());
		map.put("unityAdsShow", new UnityAdsShowFunction());
		map.put("unityAdsSetConsent", new SetContentFunction());

		//vungle ads
		map.put("vungleInit", new VungleInitFunctioin());
		map.put("vungleIsAdAvailable", new VungleAdAvailableFunction());
		map.put("vunglePlayAd", new VunglePlayAdFunction());
		map.put("vungleLoadAd", new VungleLoadAdFunction());
		map.put("vungleGetCCPAStatus", new VungleGetCCPAStatusFunction());
		map.put("vungleUpdateCCPAStatus", new VungleUpdateCCPAStatusFunction());


		// dispose is empty, so these function objects hold no resources that need to be freed.
		return map; 
	}

}
