/*
 * Sets Vungle's CCPA consent from a boolean first argument: true records OPTED_OUT and false
 * records OPTED_IN. The call returns null.
 */
package com.selmeno.ads.vungle.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.game.C;
import com.vungle.warren.Vungle;

// Boolean optedOut
public class VungleUpdateCCPAStatusFunction implements FREFunction {
    public FREObject call(FREContext context, FREObject[] args) {
        C.setFREContext(context);

        // If the argument can't be read as a boolean, optedOut stays false and consent is set to
        // OPTED_IN.
        boolean optedOut = false;

        try {
            optedOut = args[0].getAsBool();
        } catch (Exception e) {
            C.debug("[UpdateCCPAStatusFunction 1] " + e);
        }

        try {
            if(optedOut) {
                Vungle.updateCCPAStatus(Vungle.Consent.OPTED_OUT);
            } else {
                Vungle.updateCCPAStatus(Vungle.Consent.OPTED_IN);
            }
        } catch (Exception e) {
            C.debug("[UpdateCCPAStatusFunction 2] " + e);
        }

        return null;
    }

}
