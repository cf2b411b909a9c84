/*
 * Extension entry point. createContext builds a GCMNotificationExtensionContext for any context
 * type and passes it to C.setFREContext. dispose passes null.
 */
package com.selmeno.endlessfrontier.global;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class GCMNotificationExtension implements FREExtension {

	@Override
	public FREContext createContext(String contextType) {
		FREContext context = new GCMNotificationExtensionContext();
		C.setFREContext(context);
		
		return context;
	}

	@Override
	public void dispose() {
		C.setFREContext(null);
	}

	@Override
	public void initialize() {

	}

}
