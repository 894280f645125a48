/* Stand-in for the Dorrevik channel SDK's logout listener. */
package com.dorrevik;

public interface LogoutListener {
	void onLogoutSuccess();

	void onLogoutError(String message);
}
