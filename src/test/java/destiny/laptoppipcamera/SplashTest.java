/*
 * Robolectric tests of Splash: the feed download online and offline, the gallery pick and its
 * result, and back. The other test classes reuse launch() whenever they need filled feed lists,
 * and goOffline() to make isOnline() false.
 */
package destiny.laptoppipcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	/** Starts the app as the launcher does, with the more-apps feed setting on its stand-in in stubs/. */
	static Splash launch() throws InterruptedException {
		// The lists are static, so they are emptied first; that lets the wait below tell when this
		// launch's feed has landed.
		Splash.List_Data = new ArrayList<HashMap<String, String>>();
		Splash.List_Exit = new ArrayList<HashMap<String, String>>();
		// A file: URI to a local JSON feed; URL.openStream reads it like a download, with no
		// network.
		Extra.More_Apps = new File("stubs/more_apps.json").toURI().toString();
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Also checks that the manifest names Splash as the launcher activity.
		assertEquals(Splash.class.getName(), intent.getComponent().getClassName());
		Splash splash = Robolectric.buildActivity(Splash.class, intent).setup().get();
		// The feed is read on a background thread, so this polls List_Exit every 10 ms for up to
		// 500 tries, about 5 seconds. It returns even if the list stays empty, as it does offline.
		for (int i = 0; i < 500 && Splash.List_Exit.isEmpty(); i++) {
			Thread.sleep(10);
		}
		return splash;
	}

	static void goOffline() {
		// With a null active network, getActiveNetworkInfo returns null, so isOnline() is false
		// for screens built afterwards.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	@Test
	public void onlineStartReadsTheFeedIntoBothLists() throws Exception {
		launch();
		assertEquals(2, Splash.List_Data.size());
		assertTrue(Splash.List_Data.get(1).get(Splash.TAG_ACCOUNT_LINK).startsWith("https://"));
		assertEquals(2, Splash.List_Exit.size());
		assertEquals("Photo Frames", Splash.List_Exit.get(0).get(Splash.TAG_NAME));
		assertTrue(Splash.List_Exit.get(1).get(Splash.TAG_INSTALL).startsWith("android.resource://"));
	}

	@Test
	public void offlineStartLeavesBothListsEmpty() throws Exception {
		goOffline();
		launch();
		// launch() has already waited its full 5 seconds here; the extra pause gives any stray
		// thread more time before the lists are checked.
		Thread.sleep(300);
		assertTrue(Splash.List_Data.isEmpty());
		assertTrue(Splash.List_Exit.isEmpty());
	}

	@Test
	public void pickedPhotoOpensTheEditorAndCancelDoesNothing() throws Exception {
		Splash splash = launch();
		splash.findViewById(R.id.btn_gallery).performClick();
		// getNextStartedActivity consumes the intent, so the null check after the cancel sees only
		// what the cancel started.
		Intent pick = shadowOf(splash).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());

		Extra.bitmap = null;
		shadowOf(splash).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertNull(Extra.bitmap);
		assertNull(shadowOf(splash).getNextStartedActivity());

		File photo = File.createTempFile("photo", ".png");
		// ImageIO writes a real 6 by 4 PNG on the JVM, which BitmapFactory must decode to width 6.
		ImageIO.write(new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "png", photo);
		shadowOf(splash).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		Bitmap bitmap = Extra.bitmap;
		assertEquals(6, bitmap.getWidth());
		assertEquals(Edit_activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backOpensTheExitScreen() throws Exception {
		Splash splash = launch();
		splash.onBackPressed();
		assertEquals(Exit_Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}
}
