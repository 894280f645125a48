/* Stand-in for the Dorrevik channel SDK's result listener. */
package com.dorrevik;

public interface ResultListener {
	void onResult(Object response);
}
