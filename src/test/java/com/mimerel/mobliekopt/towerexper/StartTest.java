package com.mimerel.mobliekopt.towerexper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherOpensTheFirstPageOfTheStory() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
		Intent story = shadowOf(login).getNextStartedActivity();
		assertEquals(PlayActivity.class.getName(), story.getComponent().getClassName());
		assertEquals("S-0001-200027", story.getStringExtra("name"));

		PlayActivity page = Robolectric.buildActivity(PlayActivity.class, story).setup().get();
		ImageView image = page.findViewById(R.id.imageView);
		assertEquals(R.drawable.tower_exper_0, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals(View.INVISIBLE, page.findViewById(R.id.previous).getVisibility());
	}
}
