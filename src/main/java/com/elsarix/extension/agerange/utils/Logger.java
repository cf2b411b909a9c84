/*
 * Passes debug messages straight on to Android's Log.
 */
package com.elsarix.extension.agerange.utils;

import android.util.Log;

public class Logger
{

	public static void d( String tag, String message )
	{
		Log.d( tag, message );
	}

}
