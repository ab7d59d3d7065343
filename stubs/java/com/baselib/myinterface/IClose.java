/* Stand-in for the maker's base library IClose (a library that can't be had). */
package com.baselib.myinterface;

public interface IClose {
	void onClose();
}
