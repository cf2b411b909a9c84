/*
 * Returns the device's default time-zone ID, such as Europe/Paris, through C.toFREObject; if
 * reading it throws, the message goes to C.debug and the ID handed on stays null.
 */
package com.selmeno.device.android.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.game.C;

import java.util.TimeZone;

// String
public class DefautTimeZoneIDFunction implements FREFunction {
    public FREObject call(FREContext context, FREObject[] args) {

        String timeZoneID = null;

        try {
            timeZoneID = TimeZone.getDefault().getID();
        } catch (Exception e) {
            C.debug("[DefautTimeZoneIDFunction] " + e.getMessage());
        }

        return C.toFREObject(timeZoneID);
    }

}
