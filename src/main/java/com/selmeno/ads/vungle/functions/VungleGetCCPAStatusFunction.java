/*
 * Reports whether Vungle's CCPA consent status is opted out, and returns the answer as an
 * FREObject boolean.
 */
package com.selmeno.ads.vungle.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.game.C;
import com.vungle.warren.Vungle;

// Boolean optedOut
public class VungleGetCCPAStatusFunction implements FREFunction {
    public FREObject call(FREContext context, FREObject[] args) {
        C.setFREContext(context);

        // Because status starts as OPTED_OUT, a throwing getCCPAStatus call yields true; any other
        // status, including null, yields false.
        Vungle.Consent status = Vungle.Consent.OPTED_OUT;

        try {
            status = Vungle.getCCPAStatus();
        } catch (Exception e) {
            C.debug("[GetCCPAStatusFunction 1] " + e);
        }

        boolean optedOut = (status == Vungle.Consent.OPTED_OUT);

        FREObject returnValue = null;

        try {
            returnValue = FREObject.newObject(optedOut);
        } catch (Exception e) {
            C.debug("[GetCCPAStatusFunction 2] " + e);
        }

        return returnValue;
    }

}
