/*
 * Robolectric test that Edit_activity shows Extra.bitmap itself, and that next stores a capture of
 * its layout in Extra.fullbitmap and starts Last_activity.
 */
package destiny.laptoppipcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

	@Test
	public void nextHandsTheDrawnPhotoToTheFinalEditor() {
		Extra.bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		// Cleared first so that the assertNotNull below proves the click set it, not an earlier
		// test.
		Extra.fullbitmap = null;
		Edit_activity edit = Robolectric.buildActivity(Edit_activity.class).setup().get();
		assertSame(Extra.bitmap, ((BitmapDrawable) ((ImageView) edit.findViewById(R.id.ivMain)).getDrawable()).getBitmap());

		edit.findViewById(R.id.ivnext).performClick();
		assertNotNull(Extra.fullbitmap);
		// setup() lays the activity out, so rvTop has a real width and the capture matches it.
		assertEquals(Edit_activity.rvTop.getWidth(), Extra.fullbitmap.getWidth());
		assertEquals(Last_activity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
	}
}
