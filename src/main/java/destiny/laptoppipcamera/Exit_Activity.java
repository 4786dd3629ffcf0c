/*
 * Shows an exit screen that lists the entries in the shared Splash.List_Exit, and opens an entry's
 * link when it is tapped. Each row shows a name and three images loaded by Picasso. If the list is
 * empty, a fallback layout is shown in its place. The more button opens an account link, yes
 * closes the whole task, and no closes only this screen. The back key is ignored, so one of these
 * buttons must be used.
 */
package destiny.laptoppipcamera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class Exit_Activity extends Activity {

	ImageView iv_exit, btnyes, btnno, btnmore;
	LinearLayout ll_exit;
	ListView lv;
	lv_Adapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.exit_layout);

		btnyes = (ImageView) findViewById(R.id.btnyes);
		btnno = (ImageView) findViewById(R.id.btnno);

		iv_exit = (ImageView) findViewById(R.id.iv_exit);

		btnmore = (ImageView) findViewById(R.id.btnmore);

		ll_exit = (LinearLayout) findViewById(R.id.ll_exit);

		lv = (ListView) findViewById(R.id.list_exit);

	
			try {
				// If reading the list throws, neither branch runs, and both views keep their
				// layout visibility with no adapter set.
				if (Splash.List_Exit.size() >= 1) {
					adapter = new lv_Adapter(Exit_Activity.this,
							Splash.List_Exit);
					lv.setAdapter(adapter);
					ll_exit.setVisibility(LinearLayout.GONE);
					// The adapter keeps this same list object, and its rows are drawn after
					// onCreate returns, so shuffling here still reorders what is shown. The click
					// handler indexes the same list, so a tapped position matches its visible row.
					Collections.shuffle(Splash.List_Exit);
				} else {
					ll_exit.setVisibility(LinearLayout.VISIBLE);
					lv.setVisibility(View.GONE);
				}
			} catch (Exception e) {

			}

		

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				try {
					// Any exception, such as no activity able to open the link, is swallowed, so
					// the tap just does nothing.
					String st = Splash.List_Exit.get(position).get(
							Splash.TAG_LINK);
					Uri uri = Uri.parse(st);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				} catch (Exception e) {

				}

			}
		});

		btnmore.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				if (isOnline()) {
					try {
						// Only the first Splash.List_Data entry is read; an empty list throws and
						// the click does nothing.
						String st = Splash.List_Data.get(0).get(
								Splash.TAG_ACCOUNT_LINK);
						Uri uri = Uri.parse(st);
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(intent);
					} catch (Exception e) {

					}

				} else {
					Toast.makeText(getApplicationContext(),
							"No Internet Conection Available",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		btnyes.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				try {
					// finishAffinity closes every activity of this task below this one. The
					// ACTION_CLOSE broadcast then goes to any registered receiver, and finish ends
					// this screen.
					finishAffinity();
					sendBroadcast(new Intent("ACTION_CLOSE"));
					finish();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		btnno.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// Unlike yes, only this screen is finished, after the same broadcast.
					sendBroadcast(new Intent("ACTION_CLOSE"));
					finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}

	/**
	 * No active network, or any exception during the lookup, gives false; connecting counts as
	 * online.
	 */
	public boolean isOnline() {
		try {
			ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = cm.getActiveNetworkInfo();
			if (netInfo != null && netInfo.isConnectedOrConnecting()) {
				return true;
			}
			return false;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Left empty so the back key has no effect.
	 */
	@Override
	public void onBackPressed() {

	}

	/**
	 * Each row is one string map read by the Splash.TAG_ keys. getItem and getItemId return a
	 * fixed null and 0, so only the position identifies a row.
	 */
	public class lv_Adapter extends BaseAdapter {

		Context context;
		ArrayList<HashMap<String, String>> data;
		LayoutInflater inflater;
		HashMap<String, String> resultp = new HashMap<String, String>();

		public lv_Adapter(Context context,
				ArrayList<HashMap<String, String>> arraylist) {
			this.context = context;
			data = arraylist;

		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			// A new row is inflated on every call, and convertView is not reused.
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View itemView = inflater.inflate(R.layout.exit_listview, parent,
					false);
			try {
				resultp = data.get(position);

				String iconUrl = resultp.get(Splash.TAG_IMAGES);
				String starUrl = resultp.get(Splash.TAG_STAR);
				String installUrl = resultp.get(Splash.TAG_INSTALL);
				TextView txtname = (TextView) itemView.findViewById(R.id.appname1);

				ImageView appicon = (ImageView) itemView
						.findViewById(R.id.appicon1);
				ImageView star = (ImageView) itemView
						.findViewById(R.id.imgStar);
				ImageView installImg = (ImageView) itemView
						.findViewById(R.id.imgInstall);
				txtname.setText(resultp.get(Splash.TAG_NAME));

				Picasso.with(getApplicationContext()).load(iconUrl)
						.into(appicon);

				Picasso.with(getApplicationContext()).load(starUrl).into(star);
				Picasso.with(getApplicationContext()).load(installUrl)
						.into(installImg);
				
				
			} catch (Exception e) {

			}
			

			

			return itemView;
		}

	}

}
