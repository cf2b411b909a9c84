/*
 * Reports support by returning an FREObject that wraps true, so the answer does not depend on the
 * device or on the arguments.
 */
package com.elsarix.extension.agerange.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.agerange.utils.Errors;

public class IsSupportedFunction implements FREFunction
{

	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		try
		{
			return FREObject.newObject( true );
		}
		catch (Exception e)
		{
			// The cast requires the runtime context to implement IExtensionContext, because this
			// handleException overload takes that type.
			Errors.handleException( (IExtensionContext)context, e );
		}
		return null;
	}

}
