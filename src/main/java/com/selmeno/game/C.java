/*
 * Keeps one static FREContext shared by the native functions, forwards status events to it, logs
 * under one tag, and wraps strings and booleans as FREObjects. Until setFREContext stores a
 * context, dispatchStatusEventAsync only logs and returns.
 */
package com.selmeno.game;

import android.text.TextUtils;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

public class C
{

	private static FREContext FRE_CONTEXT = null;
	public static boolean allowSkip = true;
	public static void setFREContext(FREContext context)
	{
		FRE_CONTEXT = context;
	}

	public static FREContext getFREContext()
	{
		return FRE_CONTEXT;
	}

	public static void dispatchStatusEventAsync(String code, String level)
	{
		// Read the field once into a local, so a concurrent setFREContext between the null check
		// and the call cannot swap the context that is used.
		FREContext context = FRE_CONTEXT;
		if(context == null)
		{
			debug("[dispatchStatusEvent 1] FRE_CONTEXT is null");
			return;
		}
		try
		{
			context.dispatchStatusEventAsync(code, level);
		} 
		catch (Exception e) 
		{
			debug("[dispatchStatusEvent 2] " + e);
			debug("code = " + code + ", level = " + level);
		}
	}

	public static void debug(String message)
	{
		Log.d("EFG", message);
	}

	public static FREObject toFREObject(String str)
	{
		// A null or empty string gives null rather than an FREObject holding an empty string.
		if(TextUtils.isEmpty(str))
			return null;

		try
		{
			return FREObject.newObject(str);
		}
		catch(Exception e)
		{

		}
		return null;
	}
	public static FREObject toFREObject(boolean b)
	{
		try
		{
			return FREObject.newObject(b);
		}
		catch(Exception e)
		{
			
		}
		return null;
	}
}
