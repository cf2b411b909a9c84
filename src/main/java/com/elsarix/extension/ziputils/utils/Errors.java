/*
 * Logs an exception's text at debug level under the ZipUtils tag.
 */
package com.elsarix.extension.ziputils.utils;

import android.util.Log;

public class Errors
{

	public static void handleException( Exception e )
	{
		Log.d( "ZipUtils", "ERROR: " + e );
	}

}
