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
	Bundle localBundle1;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fullview);

		ivfull = (ImageView) findViewById(R.id.ivfull);
		bshare = (ImageView) findViewById(R.id.bshare);

		if (Extra.pass_bm != null)
			ivfull.setImageBitmap(Extra.pass_bm);
 else
			Toast.makeText(getApplicationContext(),
					"Image Not Loaded...", Toast.LENGTH_SHORT).show();

		localBundle1 = ActivityOptions
				.makeCustomAnimation(getApplicationContext(), R.anim.animation3,
						R.anim.animation4).toBundle();
		bshare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent localIntent = new Intent();
				localIntent.setAction("android.intent.action.SEND");

				Uri uri = Uri.parse(Extra.pass_st);
				localIntent.setType("image/*");
				localIntent
						.putExtra("android.intent.extra.TEXT", Extra.app_name
								+ " Create By : " + Extra.package_name);
				localIntent.putExtra("android.intent.extra.STREAM",
						uri);
				Intent localIntent4 = Intent.createChooser(localIntent,
						"Share image using");
				Toast.makeText(getApplicationContext(), "Share Image",
						Toast.LENGTH_SHORT).show();
				startActivity(localIntent4);

			}
		});
	}

	public boolean isOnline() {

		ConnectivityManager localConnectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

		NetworkInfo localNetworkInfo = localConnectivityManager
				.getActiveNetworkInfo();
		if ((localNetworkInfo == null)
				|| (!localNetworkInfo.isConnectedOrConnecting())) {
			return false;
		}
		return true;
	}

	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		sendBroadcast(new Intent("ACTION_CLOSE"));
		finish();
	}
}
