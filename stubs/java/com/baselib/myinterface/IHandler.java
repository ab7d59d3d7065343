/* Stand-in for the maker's base library IHandler (a library that can't be had): work to run on the UI thread. */
package com.baselib.myinterface;

public interface IHandler {
	void doWork();
}
