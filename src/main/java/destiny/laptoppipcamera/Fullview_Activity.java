/*
 * Shows the bitmap left in Extra.pass_bm at full screen. It also lets the user share the image
 * named by the URI string in Extra.pass_st through the system chooser, with the app name and store
 * address attached as text. Pressing back sends the ACTION_CLOSE broadcast and then finishes.
 */
package destiny.laptoppipcamera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

public class Fullview_Activity extends Activity {
	ImageView ivfull, bshare;
	Bundle animBundle;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fullview);

		ivfull = (ImageView) findViewById(R.id.ivfull);
		bshare = (ImageView) findViewById(R.id.bshare);

		// A null bitmap leaves the view empty and only shows the toast.
		if (Extra.pass_bm != null)
			ivfull.setImageBitmap(Extra.pass_bm);
 else
			Toast.makeText(getApplicationContext(),
					"Image Not Loaded...", Toast.LENGTH_SHORT).show();

		animBundle = ActivityOptions
				.makeCustomAnimation(getApplicationContext(), R.anim.animation3,
						R.anim.animation4).toBundle();
		bshare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent shareIntent = new Intent();
				shareIntent.setAction(Intent.ACTION_SEND);

				// The shared file is whatever Extra.pass_st names, separate from the bitmap on
				// screen.
				Uri uri = Uri.parse(Extra.pass_st);
				shareIntent.setType("image/*");
				shareIntent
						.putExtra(Intent.EXTRA_TEXT, Extra.app_name
								+ " Create By : " + Extra.package_name);
				shareIntent.putExtra(Intent.EXTRA_STREAM,
						uri);
				Toast.makeText(getApplicationContext(), "Share Image",
						Toast.LENGTH_SHORT).show();
				startActivity(Intent.createChooser(shareIntent,
						"Share image using"));

			}
		});
	}

	/**
	 * Returns false when there is no active network or when it is neither connected nor
	 * connecting.
	 */
	public boolean isOnline() {

		ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

		NetworkInfo netInfo = cm
				.getActiveNetworkInfo();
		if ((netInfo == null)
				|| (!netInfo.isConnectedOrConnecting())) {
			return false;
		}
		return true;
	}

	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		// This is the same broadcast that Exit_Activity sends, and it is sent before this screen
		// finishes.
		sendBroadcast(new Intent("ACTION_CLOSE"));
		finish();
	}
}
