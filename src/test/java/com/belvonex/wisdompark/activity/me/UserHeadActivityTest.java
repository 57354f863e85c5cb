/*
 * Tests the avatar upload from both sources. In the gallery route the clip screen starts a pick;
 * in the camera route the capture lands at the head image path before the clip screen starts. Both
 * end in upload(), which sends the clip, hands its result to UserHeadActivity and waits for the
 * cached user's image name. It then compares the bytes served by two getpic paths with the local
 * file. Storage is mounted and MediaProvider registered before each test.
 */
package com.belvonex.wisdompark.activity.me;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.server.ParkServer;
import com.belvonex.wisdompark.utils.app.AppConstants;
import com.belvonex.wisdompark.utils.app.ParkApplication;

import app.util.FileUtils;

public class UserHeadActivityTest extends MeTestCase {

	/** The media scanner's stand-in: a scanned file keeps its file:// uri. */
	public static class MediaProvider extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * Runs before each test so external storage reads as mounted and MediaStore calls reach
	 * MediaProvider.
	 */
	@Before
	public void mountStorage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
	}

	/** Writes a 300x200 PNG to path. */
	private static void photo(String path) throws Exception {
		// Parent folders are created first, as the image directory may not exist yet.
		new File(path).getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(path)) {
			Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/**
	 * Reads the whole response body, used to fetch the stored avatar back from the server.
	 */
	private static byte[] get(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return in.readAllBytes();
		}
	}

	/** Sends the clip, hands its result to the avatar screen and checks the stored image. */
	private static void upload(UserHeadActivity head, ShadowActivity.IntentForResult clipStart, UserClipHeadImageActivity clip,
			ParkServer.User user) throws Exception {
		tap(clip, R.id.userClip_ly_send);
		waitFor(clip::isFinishing);
		assertEquals("上传成功", toast());
		// The clip screen finishes with result code 1013, which is handed unchanged to the avatar
		// screen.
		assertEquals(1013, shadowOf(clip).getResultCode());
		shadowOf(head).receiveResult(clipStart.intent, 1013, null);
		// Waiting until the app's cached image name equals the server's means the avatar screen
		// has processed the result.
		waitFor(() -> user.urlImage.equals(ParkApplication.getInstance().getAccountUser().getUrlImage()));
		// The bytes stored locally under the user's phone must equal what both getpic paths serve
		// for the new image name.
		byte[] sent = UserClipHeadImageActivity.readFileBytes(FileUtils.getImagePath(user.phoneNumber));
		assertArrayEquals(sent, get(AppConstants.serverUrl + "/AppService/getpic?imagerName=" + user.urlImage));
		assertArrayEquals(sent, get(AppConstants.serverUrl + "/CNParkAppService/getpic?imagerName=" + user.urlImage));
	}

	@Test
	public void uploadsAvatarFromGallery() throws Exception {
		ParkServer.User user = profile();
		UserHeadActivity head = start(UserHeadActivity.class);
		tap(head, R.id.userHead_ly_imageBook);
		ShadowActivity.IntentForResult clipStart = shadowOf(head).getNextStartedActivityForResult();
		// The gallery route passes button "2"; the camera route below passes "0".
		assertEquals("2", clipStart.intent.getStringExtra("button"));
		UserClipHeadImageActivity clip = start(UserClipHeadImageActivity.class, clipStart.intent);
		Intent pick = shadowOf(clip).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		String path = AppConstants.imageDir + "gallery.png";
		photo(path);
		// The pick result is a file uri to the PNG just written.
		shadowOf(clip).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
		// A non-back key must not close the clip screen.
		clip.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertFalse(clip.isFinishing());
		upload(head, clipStart, clip, user);
	}

	@Test
	public void uploadsAvatarFromCamera() throws Exception {
		ParkServer.User user = profile();
		UserHeadActivity head = start(UserHeadActivity.class);
		tap(head, R.id.userHead_ly_camera);
		Intent camera = shadowOf(head).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The capture file is written before RESULT_OK with null data is delivered, so it exists
		// when the avatar screen handles the result.
		photo(AppConstants.headImagePath);
		shadowOf(head).receiveResult(camera, Activity.RESULT_OK, null);
		ShadowActivity.IntentForResult clipStart = shadowOf(head).getNextStartedActivityForResult();
		assertEquals("0", clipStart.intent.getStringExtra("button"));
		upload(head, clipStart, start(UserClipHeadImageActivity.class, clipStart.intent), user);
	}
}
