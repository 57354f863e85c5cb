/*
 * Base class for Robolectric tests, holding one shared ParkServer and helpers that act as a user
 * would: signing in, starting activities, tapping, typing and entering pay PINs. The server's
 * replies may arrive while the test thread sleeps. waitFor therefore alternates between running
 * the main looper and checking a condition under the server's lock until the condition holds. A
 * typical test calls signIn, then start, then tap or keyPin, then waitFor or toast to see the
 * result.
 */
package com.belvonex.wisdompark;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.belvonex.wisdompark.bean.AccountUser;
import com.belvonex.wisdompark.server.ParkServer;
import com.belvonex.wisdompark.utils.app.ParkApplication;

/**
 * Base of the app's tests: the park server's stand-in on loopback (one per JVM), a signed-in user,
 * and waits for the server's replies on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ParkTestCase {
	/**
	 * Static, so every test class in this JVM shares one server and its users; newPhone keeps
	 * their accounts apart.
	 */
	protected static final ParkServer server = ParkServer.shared();
	/**
	 * Guarded by newPhone's class lock and never reset, so every call in this JVM gets a new
	 * value.
	 */
	private static int phoneSeq;

	/** Runs the main looper until cond holds, for 10 s at most; cond sees no request half handled. */
	protected static void waitFor(BooleanSupplier cond) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Idling first runs callbacks that are already posted, so a condition already met is
			// seen on the first pass.
			shadowOf(Looper.getMainLooper()).idle();
			synchronized (server) {
				if (cond.getAsBoolean()) {
					return;
				}
			}
			// Uses a wall-clock deadline rather than the looper's virtual clock, because server
			// replies take real time.
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			try {
				// A short sleep gives the server time to work between passes.
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Waits until toast text shows. */
	protected static void waitForToast(String text) {
		waitFor(() -> text.equals(toast()));
	}

	/** The text of the latest toast, plain or built on view_toast. */
	protected static String toast() {
		Toast latest = ShadowToast.getLatestToast();
		View view = latest == null ? null : latest.getView();
		TextView custom = view == null ? null : (TextView) view.findViewById(R.id.view_Toast_text);
		// A toast built on view_toast is read from its view_Toast_text child; otherwise
		// ShadowToast's own text is used, which is null if there is no toast.
		return custom != null ? custom.getText().toString() : ShadowToast.getTextOfLatestToast();
	}

	/** A phone number not used by any other test of this JVM. */
	protected static synchronized String newPhone() {
		// With pid 12345 the pid part is 345×10000, so the first call gives "13903450001".
		// Processes whose pids differ modulo 1000 get separate blocks of 10,000 numbers, and every
		// result matches the 11-digit pattern in StringUtils.isPhoneNumber.
		return String.format("139%08d", ++phoneSeq + (int) (ProcessHandle.current().pid() % 1000) * 10000);
	}

	/** A new user on the server, signed in on the app as the login screen leaves it. */
	protected static ParkServer.User signIn(String password) {
		ParkServer.User user = server.addUser(newPhone(), password);
		String token = server.signIn(user);
		ParkApplication app = ParkApplication.getInstance();
		// Saved the way the login screen saves it, so the splash and main screens treat the app as
		// signed in.
		app.saveToken(token, true);
		// A Gson round trip turns the server's user into the app's AccountUser by matching field
		// names; only fields with the same name carry over.
		app.setAccountUser(ParkServer.GSON.fromJson(ParkServer.GSON.toJson(user), AccountUser.class));
		return user;
	}

	/** Sets the user's pay password on the server and the app's signed-in copy (isPayPassword "1"). */
	protected static void setPayPassword(ParkServer.User user, String payPassword) {
		user.setPayPassword(payPassword);
		// Re-copies the user so the app sees the changed pay-password state without signing in
		// again.
		ParkApplication.getInstance().setAccountUser(ParkServer.GSON.fromJson(ParkServer.GSON.toJson(user), AccountUser.class));
	}

	/** A card of that number and balance linked to the user. */
	protected static ParkServer.IcCard addCard(ParkServer.User user, String number, String balance) {
		ParkServer.IcCard card = new ParkServer.IcCard();
		card.cardNumber = number;
		// new BigDecimal keeps the written scale, so "50.00" stays 50.00; non-numeric text throws.
		card.cardBalance = new BigDecimal(balance);
		// Uses the same lock waitFor holds while checking, so the list is not changed during a
		// check.
		synchronized (server) {
			user.icCards.add(card);
		}
		return card;
	}

	/** Starts the activity as its caller does, through create, start and resume. */
	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		// Use this overload for screens that read extras; setup runs the full lifecycle up to a
		// visible activity.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	protected static <T extends Activity> T start(Class<T> type) {
		return Robolectric.buildActivity(type).setup().get();
	}

	/** The class name of the next activity that activity started, or null. */
	protected static String next(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// getNextStartedActivity removes the intent it returns, so repeated calls step through
		// later starts, and null means nothing more was started.
		return intent == null ? null : intent.getComponent().getClassName();
	}

	/** Taps the view of that id. */
	protected static void tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Idling runs whatever the click posted before the test asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The text of the TextView of that id. */
	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Types text into the TextView of that id. */
	protected static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/** Types the digits on the latest pop-up pay keyboard (PassCombineKeyBoardWindow) and confirms. */
	protected static void keyPin(String pin) {
		// Takes the most recently shown popup window, which is assumed to be the pay keypad.
		View keys = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		for (char c : pin.toCharArray()) {
			// Looks up each key's id by name: keyPin("123") clicks keyboard_combine_btn1,
			// keyboard_combine_btn2 and keyboard_combine_btn3.
			keys.findViewById(keys.getResources().getIdentifier("keyboard_combine_btn" + c, "id", keys.getContext().getPackageName())).performClick();
		}
		keys.findViewById(R.id.keyboard_combine_btn_conf).performClick();
		// Runs the work the confirm key posted, such as a pay request being sent.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
