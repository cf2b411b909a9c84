/*
 * Returns the fixed version string "1.0" as an FREObject, reporting failures through the
 * IExtensionContext overload of handleException and then returning null.
 */
package com.elsarix.extension.agerange.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.agerange.utils.Errors;

public class VersionFunction implements FREFunction
{

	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		try
		{
			return FREObject.newObject( "1.0" );
		}
		catch (Exception e)
		{
			Errors.handleException( (IExtensionContext)context, e );
		}
		return null;
	}

}
