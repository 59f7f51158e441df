/*
 * Walks through the picture story under Robolectric on a 480×320 dp screen. Each page is its own
 * activity: a click, swipe or back key makes the current page start the next one, and turn() from
 * StoryTestBase opens that intent after pausing and stopping the old screen. A create listener
 * records every MediaPlayer, so the tests can check which raw clip a page plays and in what state.
 * shownPage reads the page number back from the drawable's resource name. Shared state lives in
 * PlayContainer statics, which the base class resets after each test.
 */
package com.mimerel.mobliekopt.towerexper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp")
public class StoryTest extends StoryTestBase {

	/**
	 * Filled in creation order by the listener set in everyClipPlays; lastPlayer relies on that
	 * order and throws if no player exists yet.
	 */
	final List<ShadowMediaPlayer> players = new ArrayList<>();

	@Before
	public void everyClipPlays() {
		// Every source reports a 300 ms duration and no preparation delay, so the shadow player
		// can load and start any raw clip.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}

	ShadowMediaPlayer lastPlayer() {
		return players.get(players.size() - 1);
	}

	static int raw(String name) {
		Context context = RuntimeEnvironment.getApplication();
		// Looks the id up by name so that clip names built at runtime, such as tower_exper_5, can
		// be compared with a player's source; returns 0 if no such resource exists.
		return context.getResources().getIdentifier(name, "raw", context.getPackageName());
	}

	static void touch(Activity page, int action, float x, float y, long time) {
		// Down time and meta state are both 0; only the event time differs between the steps of
		// one gesture.
		page.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0));
	}

	static void swipe(Activity page, float fromX, float toX) {
		long now = SystemClock.uptimeMillis();
		touch(page, MotionEvent.ACTION_DOWN, fromX, 100, now);
		// The move is halfway along and 10 ms after the down, and the up comes 20 ms after it, so
		// swipe(page, 400, 250) is a 150 px drag to the left.
		touch(page, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, now + 10);
		touch(page, MotionEvent.ACTION_UP, toX, 100, now + 20);
	}

	static void tap(Activity page, float x, float y) {
		long now = SystemClock.uptimeMillis();
		touch(page, MotionEvent.ACTION_DOWN, x, y, now);
		// Down and up at the same point, 50 ms apart.
		touch(page, MotionEvent.ACTION_UP, x, y, now + 50);
	}

	static int shownPage(Activity page) {
		ImageView image = page.findViewById(R.id.imageView);
		String name = page.getResources().getResourceEntryName(shadowOf(image.getDrawable()).getCreatedFromResId());
		// Strips the tower_exper_ prefix, so tower_exper_17 gives 17; any other drawable would
		// throw NumberFormatException.
		return Integer.parseInt(name.substring("tower_exper_".length()));
	}

	@Test
	public void buttonsSwipesAndBackTurnThePages() {
		Activity page = launch();
		page.findViewById(R.id.next).performClick();
		// The first page finishes itself when it moves on, and the next page opens as a new
		// activity.
		assertTrue(page.isFinishing());
		page = turn();
		assertEquals(PlayActivityNext.class, page.getClass());
		assertEquals(1, shownPage(page));
		assertEquals(View.VISIBLE, page.findViewById(R.id.previous).getVisibility());

		// A 150 px drag to the left goes forward one page, and the same drag to the right goes
		// back.
		swipe(page, 400, 250);
		page = turn();
		assertEquals(PlayActivity.class, page.getClass());
		assertEquals(2, shownPage(page));

		swipe(page, 250, 400);
		page = turn();
		assertEquals(PlayActivityNext.class, page.getClass());
		assertEquals(1, shownPage(page));
		page.findViewById(R.id.previous).performClick();
		page = turn();
		assertEquals(0, shownPage(page));

		// Together with the 150 px swipes above, this shows that the page-turn threshold lies
		// between 50 and 150 px.
		swipe(page, 300, 250);
		assertFalse("a swipe of 50 px turns no page", page.isFinishing());

		// Pages up to 16 alternate between PlayActivityNext on odd steps and PlayActivity on even
		// steps; page 17 is PlayActivityEnd, where the next button is hidden.
		for (int step = 1; step < 17; step++) {
			page.findViewById(R.id.next).performClick();
			page = turn();
			assertEquals(step % 2 == 1 ? PlayActivityNext.class : PlayActivity.class, page.getClass());
			assertEquals(step, shownPage(page));
		}
		page.findViewById(R.id.next).performClick();
		page = turn();
		assertEquals(PlayActivityEnd.class, page.getClass());
		assertEquals(17, shownPage(page));
		assertEquals(View.INVISIBLE, page.findViewById(R.id.next).getVisibility());

		// Back on the last page finishes it and resets both PlayContainer step counters to 0.
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(page.isFinishing());
		assertEquals(0, PlayContainer.curStep);
		assertEquals(0, PlayContainer.nextStep);
	}

	@Test
	public void eachPageButTheLastNarratesUntilItIsLeft() {
		Activity page = launch();
		// Page n plays tower_exper_n, already started, and leaving the page ends that player.
		// Passing pages 0 to 16 and reaching 17 leaves exactly 17 players, so the last page adds
		// none.
		for (int step = 0; step < 17; step++) {
			ShadowMediaPlayer clip = lastPlayer();
			assertEquals(raw("tower_exper_" + step), clip.getSourceResId());
			assertEquals(ShadowMediaPlayer.State.STARTED, clip.getState());
			page.findViewById(R.id.next).performClick();
			page = turn();
			assertEquals(ShadowMediaPlayer.State.END, clip.getState());
		}
		assertEquals(PlayActivityEnd.class, page.getClass());
		assertEquals(17, players.size());

		// Returning to page 16 creates a new player for its clip; pausing that screen ends the
		// player.
		page.findViewById(R.id.previous).performClick();
		page = turn();
		assertEquals(R.raw.tower_exper_16, lastPlayer().getSourceResId());
		screen.pause();
		assertEquals(ShadowMediaPlayer.State.END, lastPlayer().getState());
	}

	@Test
	public void pageTurnSoundPlays() {
		// Called with no activity at all; expects a new player on turn_page that has already
		// started.
		MusicUtil.getInstance().turnPage(RuntimeEnvironment.getApplication());
		assertEquals(R.raw.turn_page, lastPlayer().getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, lastPlayer().getState());
	}

	/**
	 * Counts pixels exactly equal to an ARGB color inside [left, right) × [top, bottom);
	 * 0xFF00FF00, for example, is opaque green.
	 */
	static int pixels(Bitmap page, int color, int left, int top, int right, int bottom) {
		int count = 0;
		for (int x = left; x < right; x++) {
			for (int y = top; y < bottom; y++) {
				count += page.getPixel(x, y) == color ? 1 : 0;
			}
		}
		return count;
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(qualifiers = "w480dp-h320dp-hdpi")
	public void quizMarksTheChosenAnswersOnTheLastPage() {
		Activity page = launch();
		// Seventeen clicks go from page 0 to page 17, the quiz page.
		for (int step = 1; step <= 17; step++) {
			page.findViewById(R.id.next).performClick();
			page = turn();
		}
		int sounds = players.size();
		// A tap near the corner hits no answer box: both answers stay null and no sound player is
		// created.
		tap(page, 20, 20);
		assertNull(PlayContainer.answer1);
		assertNull(PlayContainer.answer2);
		assertEquals(sounds, players.size());

		// This tap chooses A for the first question, marked correct with the correct sound; the
		// next one chooses B for the second question, marked wrong.
		tap(page, 195, 202);
		assertEquals("A", PlayContainer.answer1);
		assertEquals(R.raw.correct, lastPlayer().getSourceResId());
		tap(page, 379, 381);
		assertEquals("B", PlayContainer.answer2);
		assertEquals(R.raw.wrong, lastPlayer().getSourceResId());

		// The marks are drawn into the page bitmap, which keeps the art's 960 px width although
		// the hdpi screen is 480 × 1.5 = 720 px wide; the boxes below use the bitmap's
		// coordinates.
		ImageView image = page.findViewById(R.id.imageView);
		Bitmap marked = ((BitmapDrawable) image.getDrawable()).getBitmap();
		assertEquals("the marks are placed in the page art's own pixels, at any density", 960, marked.getWidth());
		assertTrue("green check", pixels(marked, 0xFF00FF00, 373, 240, 430, 292) > 0);
		assertTrue("green letter A", pixels(marked, 0xFF00FF00, 670, 170, 710, 212) > 0);
		assertTrue("red cross", pixels(marked, 0xFFFF0000, 610, 485, 670, 537) > 0);
		assertTrue("red letter B", pixels(marked, 0xFFFF0000, 413, 410, 453, 452) > 0);
		assertEquals("no red beside the right answer", 0, pixels(marked, 0xFFFF0000, 373, 240, 430, 292));

		// Leaving the quiz page backwards clears both answers.
		page.findViewById(R.id.previous).performClick();
		assertNull(PlayContainer.answer1);
		assertNull(PlayContainer.answer2);
	}

	@Test
	public void initFitsTheDesignToTheScreen() throws Exception {
		// screen, then paddingTop, paddingLeft, scale * 10000, first answer box, prevX, prevY, nextX
		int[][] cases = {
				{480, 320, 0, 0, 10000, 74, 120, 185, 150, 14, 268, 426},
				{480, 400, 40, 0, 10000, 74, 160, 185, 190, 14, 308, 426},
				{600, 320, 0, 60, 10000, 134, 120, 245, 150, 74, 268, 486},
				{480, 324, 4, 0, 10000, 74, 124, 185, 154, 14, 272, 426},
				{800, 480, 0, 40, 15000, 151, 180, 317, 225, 61, 403, 679},
				{400, 240, 2, 23, 7375, 77, 90, 159, 112, 33, 200, 338},
		};
		for (int[] c : cases) {
			// Resets the statics, including the inited flag, so the fit is computed again for each
			// screen size instead of reusing values from the previous case.
			resetStaticState();
			// The qualifiers must change before the activity is opened so that it lays out at that
			// size.
			RuntimeEnvironment.setQualifiers("w" + c[0] + "dp-h" + c[1] + "dp");
			// Opens the first page directly, with the same name extra that the launcher path
			// supplies.
			Activity page = open(new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class).putExtra("name", "S-0001-200027"));
			String screenSize = c[0] + "x" + c[1];
			assertArrayEquals(screenSize, new int[] {c[2], c[3], c[4]},
					new int[] {PlayContainer.paddingTop, PlayContainer.paddingLeft, Math.round(PlayContainer.scale * 10000)});
			assertArrayEquals(screenSize, new int[] {c[5], c[6], c[7], c[8]}, PlayContainer.answer1A);
			assertArrayEquals(screenSize, new int[] {c[9], c[10], c[11]}, new int[] {PlayContainer.prevX, PlayContainer.prevY, PlayContainer.nextX});
			// LayoutParams has no value equality, so this checks that the button carries the very
			// object stored in paramsNext.
			assertEquals(screenSize, PlayContainer.paramsNext, page.findViewById(R.id.next).getLayoutParams());
		}
	}
}
