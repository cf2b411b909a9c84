package com.selmeno.game.facebook.functions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.game.C;

public class OpenFacebookAppFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		String facebookID = null;
		boolean opened = false;
		try
		{
			// If args is empty or the first value is not a string, the exception is logged and
			// facebookID stays null. The empty check below then returns false.
			facebookID = args[0].getAsString();
		}
		catch(Exception e)
		{
			C.debug("[OpenFacebookAppFunction 1] " + e.getMessage());	
		}
		
		if(TextUtils.isEmpty(facebookID))
		{
			return C.toFREObject(false);
		}


		Activity mainApp = context.getActivity();
		
		try 
	    {	        
	        Uri uri = Uri.parse("fb://page/" + facebookID);

			Intent i = new Intent(Intent.ACTION_VIEW, uri);

			// When no installed app handles the fb scheme, startActivity throws. The catch turns
			// that into the web fallback, so opened is set only after a start succeeds.
			mainApp.startActivity(i);
			opened = true;

	    } 
	    catch (Exception e) 
	    {
	    	C.debug("facebookID = " + facebookID);
	    	C.debug("[OpenFacebookAppFunction 2] " + e.getMessage());	
	    
	        // Facebook app not available: fall back to the web page
	        try 
	        {	     
	             Intent i = new Intent(Intent.ACTION_VIEW); 
	             i.setData(Uri.parse("http://www.facebook.com/" +   facebookID));
	             mainApp.startActivity(i);
	             opened = true;
	        } 
	        catch (Exception e2) 
	        {	  
	        	C.debug("[OpenFacebookAppFunction 3] " + e2.getMessage());
	        }
	    }	

		// This is false only when the ID was missing or both starts threw.
		return C.toFREObject(opened);
	}

}
