// Stand-in for the maker's core library (not its code): the base class of the extensions'
// controllers. Nothing of it is called here.
package com.elsarix.core;

public class ActivityStateListener {
}
