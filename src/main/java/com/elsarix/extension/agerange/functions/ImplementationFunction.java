/*
 * Answers the extension's implementation query with the fixed string "Android", sending any
 * failure to Errors.handleException and returning null instead.
 */
package com.elsarix.extension.agerange.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.agerange.utils.Errors;

public class ImplementationFunction
		implements FREFunction
{

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		try
		{
			return FREObject.newObject( "Android" );
		}
		catch (Exception e)
		{
			Errors.handleException( e );
		}
		return null;
	}

}
