/*
 * Offers zip and unzip to the AIR side and makes one ZipUtilsController on demand, shared by calls
 * on this context. dispose only drops the reference, so the next controller() call builds a new
 * one; the function map is rebuilt with new objects on each request.
 */
package com.elsarix.extension.ziputils;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.extension.ziputils.controller.ZipUtilsController;
import com.elsarix.extension.ziputils.functions.UnzipFunction;
import com.elsarix.extension.ziputils.functions.ZipFunction;

import java.util.HashMap;
import java.util.Map;

public class ZipUtilsContext extends FREContext
{

	// The extension's licence flag; the functions do nothing while it is false.
	public boolean v = false;

	private ZipUtilsController _controller = null;

	@Override
	public Map<String, FREFunction> getFunctions()
	{
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();

		functionMap.put( "zip", new ZipFunction() );
		functionMap.put( "unzip", new UnzipFunction() );

		return functionMap;
	}

	public ZipUtilsController controller()
	{
		if (_controller == null)
		{
			_controller = new ZipUtilsController();
		}
		return _controller;
	}

	@Override
	public void dispose()
	{
		_controller = null;
	}

}
