// Stand-in for the maker's core library (not its code): a context that hears activity results;
// none of that is called here.
package com.elsarix.core.utils;

public interface IActivityResultExtensionContext extends IExtensionContext {
}
