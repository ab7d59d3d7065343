/* Stand-in for the maker's base library IDoBackGround (a library that can't be had): background work, then a UI-thread completion. */
package com.baselib.myinterface;

public interface IDoBackGround {
	void onDoBackGround(boolean isCancelled);

	void onComplelted();
}
