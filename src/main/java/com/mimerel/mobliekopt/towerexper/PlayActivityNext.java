/*
 * Second of the two alternating page screens; it selects PlayActivity as the next page.
 */
package com.mimerel.mobliekopt.towerexper;

import android.os.Bundle;
import android.view.GestureDetector;

public class PlayActivityNext extends BaseActivity implements GestureDetector.OnGestureListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		curActivity = "PlayActivityNext";
		super.onCreate(savedInstanceState);	
	}
}
