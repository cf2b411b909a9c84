/*
 * Forwards an age-range request from the runtime to the controller held by the AgeRangeContext and
 * wraps the controller's return value in an FREObject.
 */
package com.elsarix.extension.agerange.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.agerange.AgeRangeContext;
import com.elsarix.extension.agerange.utils.Errors;

public class RequestAgeRangeFunction implements FREFunction
{

	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		try
		{
			// Trigger the AgeRange API request
			AgeRangeContext c = (AgeRangeContext) context;
			// The cast requires an AgeRangeContext, and a failure in the cast, the request or the
			// wrapping ends in handleException and a null result.
			return FREObject.newObject( c.controller().requestAgeRange() );
		}
		catch (Exception e)
		{
			Errors.handleException( e );
		}
		return null;
	}

}
