/*
 * Exposes five age-range functions to the AIR side by name and owns at most one controller at a
 * time, made on demand with this context passed to it. Events reach the AIR side through
 * dispatchEvent, which forwards to dispatchStatusEventAsync. dispose tells the controller to
 * dispose and drops it, so a later controller() call builds a new one.
 */
package com.elsarix.extension.agerange;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.core.utils.IActivityResultExtensionContext;
import com.elsarix.extension.agerange.controller.AgeRangeController;
import com.elsarix.extension.agerange.functions.ImplementationFunction;
import com.elsarix.extension.agerange.functions.IsSupportedFunction;
import com.elsarix.extension.agerange.functions.RequestAgeRangeFunction;
import com.elsarix.extension.agerange.functions.SetFakeAgeRangeResultFunction;
import com.elsarix.extension.agerange.functions.VersionFunction;

import java.util.HashMap;
import java.util.Map;

public class AgeRangeContext extends FREContext implements IActivityResultExtensionContext
{

	private AgeRangeController _controller = null;

	@Override
	public Map<String, FREFunction> getFunctions()
	{
		// Built afresh on each call, so every caller gets its own map and function objects.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();

		functionMap.put( "isSupported", new IsSupportedFunction() );
		functionMap.put( "version", new VersionFunction() );
		functionMap.put( "implementation", new ImplementationFunction() );
		functionMap.put( "requestAgeRange", new RequestAgeRangeFunction() );
		functionMap.put( "setFakeAgeRangeResult", new SetFakeAgeRangeResultFunction() );

		return functionMap;
	}

	public AgeRangeController controller()
	{
		if (_controller == null)
		{
			// Made on first use; every later call returns this same instance until dispose.
			_controller = new AgeRangeController( this );
		}
		return _controller;
	}

	@Override
	public void dispatchEvent( String type, String data )
	{
		dispatchStatusEventAsync( type, data );
	}

	@Override
	public void dispose()
	{
		if (_controller != null)
		{
			_controller.dispose();
			_controller = null;
		}
	}

}
