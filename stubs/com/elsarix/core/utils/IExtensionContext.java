// Stand-in for the maker's core library (not its code): an extension context as its controllers
// see it.
package com.elsarix.core.utils;

import android.app.Activity;

public interface IExtensionContext {
	Activity getActivity();

	void dispatchEvent(String type, String data);
}
