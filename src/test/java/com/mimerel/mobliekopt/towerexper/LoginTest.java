/*
 * Drives the login screen under Robolectric. Each test opens the launcher activity through
 * StoryTestBase, fills in or clicks its views, then reads back the latest toast, dialog or started
 * activity. signIn is the shared path: it types into both fields, clicks sign-in and polls for up
 * to 200 × 50 ms, ten seconds, until a toast appears. The refusal test runs VerifyServer on the
 * port that login_url names, so the sign-in request gets an answer.
 */
package com.mimerel.mobliekopt.towerexper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import verifyserver.VerifyServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends StoryTestBase {

	@Before
	public void checkUsers() {
		// Set to 1 before every test; resetStaticState in the base class puts it back to 0 after
		// each one, so the value never carries into the next test.
		LoginActivity.isAddCheckUser = 1;
	}

	static String signIn(Activity login, String mobile, String password) throws InterruptedException {
		((EditText) login.findViewById(R.id.username_edit)).setText(mobile);
		((EditText) login.findViewById(R.id.password_edit)).setText(password);
		login.findViewById(R.id.signin_button).performClick();
		// Each round sleeps 50 ms and then idles the main looper so that work posted to it runs;
		// the loop ends at the first toast or after 200 rounds.
		for (int wait = 0; wait < 200 && ShadowToast.getTextOfLatestToast() == null; wait++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Null here means no toast was shown within the ten seconds.
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void theStandInRefusesTheLogin() throws Exception {
		Activity login = start();
		// Only the port is taken from login_url; VerifyServer binds it on the loopback address.
		int port = Uri.parse(login.getString(R.string.login_url)).getPort();
		HttpServer server = VerifyServer.start(port);
		try {
			// VerifyServer answers 103 whenever swid, mobile and password are all present, and the
			// table in everyResultCodeHasItsText maps 103 to this text.
			assertEquals("软件ID与手机号不匹配", signIn(login, "13800138000", "secret"));
		} finally {
			// Stopped in finally so that a failed assertion does not leave the port bound.
			server.stop(0);
		}
		// The latest dialog is the progress dialog from the request; it must be dismissed once the
		// refusal arrives, and no next screen may be started.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog);
		assertFalse(progress.isShowing());
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void emptyFieldsAndNoConnectionAreReported() throws Exception {
		Activity login = start();
		// A mobile number of one space is reported like an empty one.
		assertEquals(login.getString(R.string.login_error_name), signIn(login, " ", "secret"));
		// Needed because signIn stops at the first toast and would otherwise return the previous
		// text at once.
		ShadowToast.reset();
		assertEquals(login.getString(R.string.login_error_pwd), signIn(login, "13800138000", ""));
		// Neither invalid field raised a progress dialog, so both checks run before any request is
		// made.
		assertNull(ShadowDialog.getLatestDialog());
		ShadowToast.reset();
		// With no server listening, the expected text is the same one that unknown codes and null
		// map to.
		assertEquals("当前网络不可用", signIn(login, "13800138000", "secret"));
	}

	@Test
	public void aStoredSwIdOpensTheStoryWithoutTheLoginScreen() {
		LoginActivity login = (LoginActivity) start();
		assertNotNull(login.findViewById(R.id.signin_button));
		assertNull(shadowOf(login).getNextStartedActivity());
		// After addData, starting the launcher again skips the login screen and goes straight to
		// PlayActivity.
		login.addData();

		Intent story = shadowOf(start()).getNextStartedActivity();
		assertEquals(PlayActivity.class.getName(), story.getComponent().getClassName());
	}

	@Test
	public void backKeyAsksBeforeClosing() {
		Activity login = start();
		login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("提示", shadowOf(dialog).getTitle());
		assertEquals("确定要退出吗？", shadowOf(dialog).getMessage());
		// The negative button only dismisses the dialog; the second back press shows the dialog
		// again, and its positive button finishes the activity.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(login.isFinishing());

		login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(login.isFinishing());
	}

	@Test
	public void everyResultCodeHasItsText() {
		// Any code outside the known list, including one with a leading space and null, falls back
		// to the no-connection text; the code also serves as the assertion message.
		String[][] texts = {
				{"000", "验证成功"}, {"101", "参数错误"}, {"102", "软件ID不存在"}, {"103", "软件ID与手机号不匹配"},
				{"104", "手机号与服务密码不匹配"}, {"105", "超过最大验证次数"}, {"201", "系统异常"},
				{"404", "当前网络不可用"}, {" 101", "当前网络不可用"}, {null, "当前网络不可用"},
		};
		for (String[] text : texts) {
			assertEquals(text[0], text[1], VerifyResultUtil.getVerifyResultText(text[0]));
		}
	}
}
