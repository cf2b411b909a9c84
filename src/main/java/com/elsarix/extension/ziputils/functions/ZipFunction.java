/*
 * Zips a source path into a destination through the ZipUtilsContext controller and hands back its
 * boolean result. The arguments are the source, the destination and a replace flag.
 */
package com.elsarix.extension.ziputils.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.ziputils.ZipUtilsContext;
import com.elsarix.extension.ziputils.utils.Errors;

public class ZipFunction
		implements FREFunction
{

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		try
		{
			ZipUtilsContext c = (ZipUtilsContext) context;
			boolean result = false;
			// If v is false, false is returned without zipping. A short args array throws instead,
			// and handleException leaves null.
			if (c.v)
			{
				String source      = args[0].getAsString();
				String destination = args[1].getAsString();
				Boolean replace    = args[2].getAsBool();
				result = c.controller().zip( source, destination, replace );
			}
			return FREObject.newObject( result );
		}
		catch (Exception e)
		{
			Errors.handleException( e );
		}
		return null;
	}

}
