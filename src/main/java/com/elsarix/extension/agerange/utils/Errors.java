/*
 * Logs an exception's text at debug level under the AgeRange tag; the overload taking a context
 * ignores it and logs the same way.
 */
package com.elsarix.extension.agerange.utils;

import com.elsarix.core.utils.IExtensionContext;

public class Errors
{

	public static void handleException( Exception e )
	{
		Logger.d( "AgeRange", "ERROR: " + e );
	}

	public static void handleException( IExtensionContext context, Exception e )
	{
		handleException( e );
	}

}
