/*
 * Extension entry point: every createContext call returns a new function-table context, whatever
 * type is asked for. initialize and dispose do nothing.
 */
package com.selmeno.game;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class EndlessFrontierGlobalExtension implements FREExtension {

	@Override
	public FREContext createContext(String contextType) {
		return new EndlessFrontierGlobalExtensionContext();
	}

	@Override
	public void dispose() 
	{
		
	}

	@Override
	public void initialize() 
	{
		
	}

}
