package com.elsarix.extension.agerange.events;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The data of the request events: JSON text that carries the request's identifier with the
 * result, or with the error code and message.
 */
public class AgeRangeEvent
{

	public static String formatForEvent( String identifier, JSONObject result ) throws JSONException
	{
		return new JSONObject()
				.put( "identifier", identifier )
				.put( "result", result )
				.toString();
	}

	public static String formatForErrorEvent( String identifier, int code, String message ) throws JSONException
	{
		return new JSONObject()
				.put( "identifier", identifier )
				.put( "code", code )
				.put( "message", message )
				.toString();
	}

}
