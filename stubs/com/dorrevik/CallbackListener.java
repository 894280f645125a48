/* Stand-in for the Dorrevik channel SDK's callback: it answers a status code and a result. */
package com.dorrevik;

public interface CallbackListener<T> {
	void callback(int status, T result);
}
