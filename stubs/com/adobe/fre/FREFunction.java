// Stand-in for the AIR runtime's FREFunction (not the runtime's code): a function that the AIR
// side calls by its name in the context's map.
package com.adobe.fre;

public interface FREFunction {
	FREObject call(FREContext context, FREObject[] args);
}
