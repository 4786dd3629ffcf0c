/*
 * Shows Extra.bitmap and, on next, captures the rlMain layout into Extra.fullbitmap and opens
 * Last_activity; images travel between screens through Extra's static fields.
 */
package destiny.laptoppipcamera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class Edit_activity extends Activity {
	static RelativeLayout rvTop;
	ImageView ivMain, ivnext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_activity);

		rvTop = (RelativeLayout) findViewById(R.id.rlMain);
		ivMain = (ImageView) findViewById(R.id.ivMain);
		ivnext = (ImageView) findViewById(R.id.ivnext);
		ivMain.setImageBitmap(Extra.bitmap);

		ivnext.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The drawing cache is built only once it is enabled. The returned bitmap belongs
				// to rvTop and is not copied, so turning the cache off later frees it.
				rvTop.setDrawingCacheEnabled(true);
				Extra.fullbitmap = rvTop.getDrawingCache();
				startActivity(new Intent(Edit_activity.this, Last_activity.class));
			}
		});
	}
}
