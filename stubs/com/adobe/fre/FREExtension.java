// Stand-in for the AIR runtime's FREExtension (not the runtime's code): the interface that the
// runtime loads an extension by.
package com.adobe.fre;

public interface FREExtension {
	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
