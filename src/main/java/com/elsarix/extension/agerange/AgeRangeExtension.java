/*
 * Extension entry point whose createContext returns a new AgeRangeContext whatever the context
 * type; initialize and dispose do nothing.
 */
package com.elsarix.extension.agerange;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class AgeRangeExtension implements FREExtension
{

	@Override
	public void initialize()
	{
	}

	@Override
	public FREContext createContext( String contextType )
	{
		return new AgeRangeContext();
	}

	@Override
	public void dispose()
	{
	}

}
