/*
 * Returns the device's supported ABIs as one string built by Arrays.toString, such as "[arm64-v8a,
 * armeabi-v7a]", passed to C.toFREObject. If reading them throws, null is passed instead.
 */
package com.selmeno.device.android.functions;

import android.os.Build;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.game.C;

import java.util.Arrays;

// String
public class BuildCpuAbiFunction implements FREFunction {
    public FREObject call(FREContext context, FREObject[] args) {

        String result = null;

        try {
            result = Arrays.toString(Build.SUPPORTED_ABIS);
        } catch (Exception e) {
            C.debug("[BuildCpuAbiFunction] " + e.getMessage());
        }

        return C.toFREObject(result);
    }

}
