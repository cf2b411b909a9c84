/*
 * Passes a GDPR consent flag from the runtime to Unity Ads by committing it as gdpr.consent
 * metadata on the context's activity. Failures are only logged through C.debug, and null is always
 * returned.
 */
package com.selmeno.ads.unityads.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.game.C;
import com.unity3d.ads.metadata.MetaData;

/**
 * <pre>
 *  戻り値：
 *  	無し
 * </pre>
 */
public class SetContentFunction implements FREFunction  {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        C.setFREContext(context);
        boolean consent = false;
        try {
            // If the first argument is missing or unreadable, consent stays false, and false is
            // still committed below.
            consent = args[0].getAsBool();
        } catch (Exception e) {
            C.debug("[SetContentFunction 1]" + e);
        }

        try {
            MetaData gdprMetaData = new MetaData(context.getActivity());
            gdprMetaData.set("gdpr.consent", consent);
            gdprMetaData.commit();
        } catch (Exception e) {
            C.debug("[SetContentFunction 2]" + e);
        }

        return null;
    }
}
