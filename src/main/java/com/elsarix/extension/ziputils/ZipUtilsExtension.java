/*
 * Extension entry point whose createContext returns a new ZipUtilsContext whatever the context
 * type; initialize and dispose do nothing.
 */
package com.elsarix.extension.ziputils;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class ZipUtilsExtension implements FREExtension
{

	@Override
	public void initialize()
	{
	}

	@Override
	public FREContext createContext( String contextType )
	{
		return new ZipUtilsContext();
	}

	@Override
	public void dispose()
	{
	}

}
