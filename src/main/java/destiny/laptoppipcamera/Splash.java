/*
 * Entry screen. Its button asks the system for an image, decodes the chosen one into Extra.bitmap
 * and opens Edit_activity. When a network is present, a background thread downloads the JSON feed
 * at Extra.More_Apps: accounts go into List_Data and apps into List_Exit, as lists of string maps
 * that later screens read. Back opens Exit_Activity instead of closing.
 */
package destiny.laptoppipcamera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Scanner;

public class Splash extends Activity {
	static String TAG_ACCOUNT_LINK = "account_link";
	static String TAG_NAME = "name";
	static String TAG_LINK = "link";
	static String TAG_IMAGES = "images";
	static String TAG_STAR = "star";
	static String TAG_INSTALL = "install";
	/**
	 * Both lists are reassigned whole by the download thread, never appended to. Offline, or after
	 * a failure before the assignment, they keep their old contents, which are empty at first.
	 */
	static ArrayList<HashMap<String, String>> List_Data = new ArrayList<HashMap<String, String>>();
	static ArrayList<HashMap<String, String>> List_Exit = new ArrayList<HashMap<String, String>>();
	ImageView btn_gallery;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		btn_gallery = (ImageView) findViewById(R.id.btn_gallery);
		btn_gallery.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
				startActivityForResult(intent, 1);
			}
		});

		if (isOnline()) {
			// Network reads may not run on the main thread, so the download gets its own thread;
			// nothing waits for it.
			new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						// The \\A delimiter matches only at the start of input, so next() returns
						// the whole body as one token. An empty body throws there and is caught
						// below.
						Scanner scanner = new Scanner(new URL(Extra.More_Apps).openStream()).useDelimiter("\\A");
						try {
							JSONObject feed = new JSONObject(scanner.next());
							// If "apps" is missing, List_Data has already been replaced while
							// List_Exit keeps its old value.
							List_Data = toList(feed.getJSONArray("accounts"));
							List_Exit = toList(feed.getJSONArray("apps"));
						} finally {
							scanner.close();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}).start();
		}
	}

	/**
	 * Turns each object in the array into a map from its keys to getString values, which coerces
	 * numbers and booleans to text. For example, {"name":"Photo Frames","star":4} gives name
	 * "Photo Frames" and star "4". An element that is not an object throws JSONException.
	 */
	static ArrayList<HashMap<String, String>> toList(JSONArray array) throws JSONException {
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			HashMap<String, String> map = new HashMap<String, String>();
			Iterator<String> keys = item.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				map.put(key, item.getString(key));
			}
			list.add(map);
		}
		return list;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any request code is accepted; a cancelled pick leaves Extra.bitmap untouched and opens
		// nothing.
		if (resultCode == RESULT_OK) {
			try {
				InputStream stream = getContentResolver().openInputStream(data.getData());
				Extra.bitmap = BitmapFactory.decodeStream(stream);
				stream.close();
				startActivity(new Intent(Splash.this, Edit_activity.class));
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(), "Image Not Loaded...", Toast.LENGTH_SHORT).show();
			}
		}
	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo is null when there is no network; a network that is still
		// connecting counts as online.
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	@Override
	public void onBackPressed() {
		// super is not called, so this screen stays open beneath Exit_Activity.
		startActivity(new Intent(Splash.this, Exit_Activity.class));
	}
}
