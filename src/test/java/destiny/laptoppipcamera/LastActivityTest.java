/*
 * Robolectric tests of Last_activity, reached as the app reaches it. Edit_activity's next button
 * captures its layout into Extra.fullbitmap, and the intent it starts is used to build this
 * screen. The tests cover the banner online and offline, the text dialog with its font grid and
 * colour picker, the sticker gallery, dragging and deleting items, saving to storage, the more
 * button and back.
 */
package destiny.laptoppipcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LastActivityTest {

	/** Opens the final editor as the photo editor's next button does. */
	static Last_activity open() {
		// Any small bitmap will do; the next screen works on the capture of the whole layout, not
		// on this image.
		Extra.bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		Edit_activity edit = Robolectric.buildActivity(Edit_activity.class).setup().get();
		edit.findViewById(R.id.ivnext).performClick();
		return Robolectric.buildActivity(Last_activity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
	}

	static void touch(View view, int action, float x, float y) {
		// downTime and metaState are 0. For an event made this way the raw coordinates equal x and
		// y, which are the values PhotoShort123's drag reads.
		view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
	}

	@Test
	public void showsThePhotoAndTheBannerOnlineAndHidesTheBannerOffline() {
		Last_activity last = open();
		assertEquals(Extra.fullbitmap, ((BitmapDrawable) last.ivMain.getDrawable()).getBitmap());
		RelativeLayout adView = (RelativeLayout) last.findViewById(R.id.adView);
		assertTrue(adView.getChildAt(0) instanceof AdView);

		// Going offline affects only screens built afterwards, so a second editor is opened and
		// its banner container must be hidden.
		SplashTest.goOffline();
		adView = (RelativeLayout) open().findViewById(R.id.adView);
		assertEquals(View.GONE, adView.getVisibility());
	}

	@Test
	public void textNeedsWordsAndBecomesAMovableItemInTheChosenColour() {
		Last_activity last = open();
		last.findViewById(R.id.ivtext).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((GridView) dialog.findViewById(R.id.list)).performItemClick(null, 0, 0);
		assertEquals("Add Text", ShadowToast.getTextOfLatestToast());
		assertEquals(0, last.photosorter.getChildCount());

		last.findViewById(R.id.ivtext).performClick();
		dialog = ShadowDialog.getLatestDialog();
		GridView fonts = (GridView) dialog.findViewById(R.id.list);
		assertEquals(last.font.length, fonts.getAdapter().getCount());
		dialog.findViewById(R.id.bcolor).performClick();
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		// The picker's view is a vertical LinearLayout: child 0 is the colour preview, and
		// children 1 and 2 are the saturation and brightness bars.
		LinearLayout bars = (LinearLayout) shadowOf(picker).getView();
		((SeekBar) bars.getChildAt(1)).setProgress(120);
		((SeekBar) bars.getChildAt(2)).setProgress(100);
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// AlertDialog delivers button clicks through a Handler message, so onOk runs only once the
		// main looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
		assertNotEquals(Color.WHITE, last.textColor);
		EditText text = (EditText) dialog.findViewById(R.id.edtText);
		// The chosen colour must reach both textColor and the dialog's text field.
		assertEquals(last.textColor, text.getCurrentTextColor());

		text.setText("Hello");
		// With text present, tapping font 14 closes the dialog and adds one PhotoShort123 whose
		// image is set.
		fonts.performItemClick(null, 14, 14);
		assertFalse(dialog.isShowing());
		assertEquals(1, last.photosorter.getChildCount());
		PhotoShort123 item = (PhotoShort123) last.photosorter.getChildAt(0);
		assertNotNull(item.image.getDrawable());
	}

	@Test
	public void stickerGalleryTogglesAndItsTapAddsThatSticker() {
		Last_activity last = open();
		last.findViewById(R.id.ivemogies).performClick();
		assertEquals(View.VISIBLE, last.Galery_list.getVisibility());
		last.Galery_list.performItemClick(null, 3, 3);
		PhotoShort123 item = (PhotoShort123) last.photosorter.getChildAt(0);
		// Item 3 must produce a sticker whose drawable was made from the fourth id in
		// Extra.mThumbIds_emogies.
		assertEquals(Extra.mThumbIds_emogies[3], shadowOf(item.image.getDrawable()).getCreatedFromResId());

		last.findViewById(R.id.ivemogies).performClick();
		assertEquals(View.GONE, last.Galery_list.getVisibility());
	}

	@Test
	public void itemDragsShowsItsHandleAndDeletes() {
		Last_activity last = open();
		last.findViewById(R.id.ivemogies).performClick();
		last.Galery_list.performItemClick(null, 0, 0);
		PhotoShort123 item = (PhotoShort123) last.photosorter.getChildAt(0);
		View del = item.findViewById(R.id.del);

		last.photosorter.performClick();
		assertEquals(View.GONE, del.getVisibility());
		touch(item, MotionEvent.ACTION_DOWN, 10, 10);
		assertEquals(View.VISIBLE, del.getVisibility());
		// Touching an item also hides the sticker gallery.
		assertEquals(View.GONE, last.Galery_list.getVisibility());
		touch(item, MotionEvent.ACTION_MOVE, 60, 80);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) item.getLayoutParams();
		// The item starts at margins 0,0, so the down at (10,10) stored base 10,10 and the move to
		// (60,80) lands at 50,70.
		assertEquals(50, params.leftMargin);
		assertEquals(70, params.topMargin);

		del.performClick();
		assertEquals(0, last.photosorter.getChildCount());
	}

	@Test
	public void saveWritesTheImageAndOpensTheShareScreen() {
		Last_activity last = open();
		File folder = new File(Environment.getExternalStorageDirectory(), "Laptop PIP Camera");
		last.findViewById(R.id.ivsave).performClick();
		File[] saved = folder.listFiles();
		assertEquals(1, saved.length);
		// The folder is expected to start empty, so exactly one file named Laptop, then digits,
		// then .png shows that the save wrote once.
		assertTrue(saved[0].getName().matches("Laptop \\d+\\.png"));
		assertTrue(saved[0].length() > 0);
		assertEquals(Uri.fromFile(saved[0]), Extra.uri_path);
		assertEquals(Share_Activity.class.getName(), shadowOf(last).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void saveThatCannotWriteSaysSoAndStays() throws Exception {
		Last_activity last = open();
		// A plain file with the folder's name stops the folder from being made, so writing the
		// image fails.
		new File(Environment.getExternalStorageDirectory(), "Laptop PIP Camera").createNewFile();
		last.findViewById(R.id.ivsave).performClick();
		assertEquals("Image Not Saved...", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(last).getNextStartedActivity());
	}

	@Test
	public void moreOpensTheSecondAccountOnlineAndToastsOffline() throws Exception {
		SplashTest.launch();
		Last_activity last = open();
		last.findViewById(R.id.ivmore).performClick();
		Intent intent = shadowOf(last).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// This button uses the second account, List_Data index 1, whereas Exit_Activity's more
		// button uses the first.
		assertEquals(Splash.List_Data.get(1).get(Splash.TAG_ACCOUNT_LINK), intent.getDataString());

		SplashTest.goOffline();
		last.findViewById(R.id.ivmore).performClick();
		assertEquals("No Internet Conection Available", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backReleasesTheEditorsCacheAndFinishes() {
		Last_activity last = open();
		last.onBackPressed();
		// Back must turn off Edit_activity's drawing cache, which held Extra.fullbitmap, send an
		// ACTION_CLOSE broadcast and finish.
		assertFalse(Edit_activity.rvTop.isDrawingCacheEnabled());
		assertEquals("ACTION_CLOSE", shadowOf(last.getApplication()).getBroadcastIntents().get(0).getAction());
		assertTrue(last.isFinishing());
	}
}
