package com.mimerel.mobliekopt.towerexper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** Opens the app's screens as the system does, one after another, and resets the app's static state. */
abstract class StoryTestBase {

	ActivityController<? extends Activity> screen;

	/** Opens what the launcher intent names: LoginActivity. */
	Activity start() {
		Context context = RuntimeEnvironment.getApplication();
		return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
	}

	/** LoginActivity, as shipped, opens the first page of the story. */
	Activity launch() {
		start();
		return turn();
	}

	/** Opens the screen that the current one started, pausing the current one first. */
	Activity turn() {
		return open(shadowOf(screen.get()).getNextStartedActivity());
	}

	@SuppressWarnings("unchecked")
	Activity open(Intent intent) {
		if (screen != null) {
			screen.pause().stop();
		}
		try {
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			screen = Robolectric.buildActivity(type, intent).setup();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
		return screen.get();
	}

	@After
	public void resetStaticState() throws Exception {
		Field inited = PlayContainer.class.getDeclaredField("inited");
		inited.setAccessible(true);
		inited.setBoolean(null, false);
		PlayContainer.release();
		PlayContainer.paramsPrev = null;
		PlayContainer.paramsNext = null;
		PlayContainer.paddingTop = 0;
		PlayContainer.paddingLeft = 0;
		PlayContainer.scale = 1;
		PlayContainer.newImageWidth = PlayContainer.imageWidth;
		PlayContainer.newImageHeight = PlayContainer.imageHeight;
		LoginActivity.isAddCheckUser = 0;
	}
}
