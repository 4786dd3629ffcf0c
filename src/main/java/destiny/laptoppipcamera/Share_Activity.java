/*
 * Shows the saved image from Extra.bp. Tapping it copies that bitmap and the text of
 * Extra.uri_path into Extra.pass_bm and Extra.pass_st, which Fullview_Activity reads, then opens
 * that screen.
 */
package destiny.laptoppipcamera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

public class Share_Activity extends Activity {
	ImageView iv_share;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_activity);

		iv_share = (ImageView) findViewById(R.id.iv_share);
		iv_share.setImageBitmap(Extra.bp);

		iv_share.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Extra.pass_bm = Extra.bp;
				Extra.pass_st = Extra.uri_path.toString();
				startActivity(new Intent(Share_Activity.this, Fullview_Activity.class));
			}
		});
	}
}
