/*
 * Stand-in for the AirAD advertising SDK, which no package registry serves. It is not the SDK:
 * it is an empty View that shows nothing, with only the members that the app calls, so that the
 * app's banner code runs.
 */
package com.mt.airad;

import android.content.Context;
import android.view.View;

public class AirAD extends View {

	public AirAD(Context context) {
		super(context);
	}

	public static void setGlobalParameter(String appId, boolean testMode) {
	}
}
