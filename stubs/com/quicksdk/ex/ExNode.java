/* Stand-in for the QuickSDK framework's error-report nodes: the step an error happened in. */
package com.quicksdk.ex;

public enum ExNode {
	INIT, LOGIN, LOGOUT, EXIT
}
