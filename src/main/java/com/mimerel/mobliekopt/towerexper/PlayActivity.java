/*
 * First of the two alternating page screens; it selects PlayActivityNext as the next page.
 */
package com.mimerel.mobliekopt.towerexper;

import android.os.Bundle;
import android.view.GestureDetector;

public class PlayActivity extends BaseActivity implements GestureDetector.OnGestureListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		curActivity = "PlayActivity";
		super.onCreate(savedInstanceState);
	}
}
