/*
 * Robolectric tests of the last two screens. Share_Activity is reached by a real save from
 * Last_activity and hands Extra.bp and the saved file's URI on through Extra.pass_bm and
 * Extra.pass_st. Fullview_Activity shows pass_bm, shares pass_st, finishes on back, and shows a
 * toast when it has no image.
 */
package destiny.laptoppipcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

	@Test
	public void savedImageShowsAndItsTapOpensTheFullView() {
		Last_activity last = LastActivityTest.open();
		last.findViewById(R.id.ivsave).performClick();
		Share_Activity share = Robolectric.buildActivity(Share_Activity.class, shadowOf(last).getNextStartedActivity()).setup().get();
		ImageView image = (ImageView) share.findViewById(R.id.iv_share);
		// assertSame checks that the screen shows the very bitmap the save left in Extra.bp, not a
		// copy.
		assertSame(Extra.bp, ((BitmapDrawable) image.getDrawable()).getBitmap());

		image.performClick();
		assertSame(Extra.bp, Extra.pass_bm);
		assertEquals(Extra.uri_path.toString(), Extra.pass_st);
		assertEquals(Fullview_Activity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void fullViewShowsTheImageSharesItsUriAndGoesBack() {
		Extra.pass_bm = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		// Only the contents of the intent are checked, so this file URI need not point at a real
		// file.
		Extra.pass_st = "file:///sdcard/Laptop%20PIP%20Camera/Laptop%201.jpg";
		Fullview_Activity full = Robolectric.buildActivity(Fullview_Activity.class).setup().get();
		assertSame(Extra.pass_bm, ((BitmapDrawable) ((ImageView) full.findViewById(R.id.ivfull)).getDrawable()).getBitmap());

		full.findViewById(R.id.bshare).performClick();
		Intent chooser = shadowOf(full).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the ACTION_SEND intent under EXTRA_INTENT. Its stream is pass_st
		// parsed as a Uri, and its text ends with Extra.package_name.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.parse(Extra.pass_st), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(Extra.package_name));

		full.onBackPressed();
		assertTrue(full.isFinishing());
	}

	@Test
	public void fullViewWithoutAnImageSaysSo() {
		// With no image the screen still builds and only shows a toast.
		Extra.pass_bm = null;
		Robolectric.buildActivity(Fullview_Activity.class).setup();
		assertEquals("Image Not Loaded...", ShadowToast.getTextOfLatestToast());
	}
}
