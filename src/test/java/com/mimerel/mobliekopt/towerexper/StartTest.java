/*
 * Checks that StoryTestBase.launch ends on the first PlayActivity page: the intent names the
 * story, the image shows tower_exper_0, the previous button is hidden and an AirAD banner view is
 * attached.
 */
package com.mimerel.mobliekopt.towerexper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mt.airad.AirAD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends StoryTestBase {

	@Test
	public void launcherOpensTheFirstPageOfTheStory() {
		Activity page = launch();

		assertEquals(PlayActivity.class, page.getClass());
		assertEquals("S-0001-200027", page.getIntent().getStringExtra("name"));
		ImageView image = page.findViewById(R.id.imageView);
		assertEquals(R.drawable.tower_exper_0, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals(View.INVISIBLE, page.findViewById(R.id.previous).getVisibility());
		ViewGroup content = page.findViewById(android.R.id.content);
		// The banner is the first child of the content frame's second child, which follows the
		// layout's own root.
		assertTrue(((ViewGroup) content.getChildAt(1)).getChildAt(0) instanceof AirAD);
	}
}
