/*
 * Static holder for state that screens share: bitmaps and strings passed between activities, the
 * app name and store identifiers, ad unit identifiers, and the sticker drawable ids. The fields
 * are plain statics, so each reader sees the last value written. A bitmap stays reachable until
 * its field is set back to null.
 */
package destiny.laptoppipcamera;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public class Extra {

	public static Bitmap bitmap = null;
	public static Bitmap fullbitmap = null;
	public static Bitmap bitmapfore = null;
	public static Bitmap bitmap1 = null;
	public static Bitmap black = null;
	public static Bitmap bmpSave = null;
	public static String str;
	public static Uri uri_path;
	/**
	 * Fullview_Activity parses this as a URI and attaches it as the stream for the shared image.
	 */
	protected static String pass_st;
	/**
	 * Fullview_Activity displays this bitmap, or shows a toast if it is still null.
	 */
	public static Bitmap pass_bm = null;
	public static Drawable frame = null;
	public static String app_name = "Laptop PIP Camera";
	public static int val = 0;
	public static int bitval = 0;
	public static String Banner = "YOUR_ADMOB_BANNER_ID";
	public static String Interstitial = "YOUR_ADMOB_INTERSTITIAL_ID";
	public static String More_Apps = "YOUR_MORE_APPS_FEED_URL";
	public static String package_name = "https://play.google.com/store/apps/details?id=destiny.laptoppipcamera";
	public static String P_Name = "destiny.laptoppipcamera";
	public static String fb_Intestitial = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
	public static String fb_Native = "YOUR_FB_NATIVE_PLACEMENT_ID";
	public static String fb_Banner = "YOUR_FB_BANNER_PLACEMENT_ID";
	static Bitmap bp;
	/**
	 * A sticker's position in this array, not the number in its resource name, is its index.
	 */
	public static int[] mThumbIds_emogies = { R.drawable.sticker_15,
			R.drawable.sticker_16, R.drawable.sticker_1, R.drawable.sticker_2,
			R.drawable.sticker_4, R.drawable.sticker_5, R.drawable.sticker_6,
			R.drawable.sticker_7, R.drawable.sticker_8, R.drawable.sticker_9,
			R.drawable.sticker_10, R.drawable.sticker_25,
			R.drawable.sticker_31, R.drawable.sticker_20,
			R.drawable.sticker_21, R.drawable.sticker_26,
			R.drawable.sticker_17, R.drawable.sticker_27,
			R.drawable.sticker_28, R.drawable.sticker_29,
			R.drawable.sticker_30, R.drawable.sticker_22,
			R.drawable.sticker_13, R.drawable.sticker_14,
			R.drawable.sticker_18, R.drawable.sticker_3,
			R.drawable.sticker_23, R.drawable.sticker_24,
			R.drawable.sticker_32, R.drawable.sticker_11,
			R.drawable.sticker_12, R.drawable.sticker_19

	};
}
