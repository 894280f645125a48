/* Stand-in for the Dorrevik channel SDK's exit listener. */
package com.dorrevik;

public interface ExitListener {
	void onExit();
}
