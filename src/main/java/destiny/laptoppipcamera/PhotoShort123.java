/*
 * A movable sticker that inflates the clipart layout, an image plus a delete handle, into itself.
 * Touching it shows the handle and dragging moves it by changing the margins of its own
 * RelativeLayout params. The handle removes it from its parent, and disableAll hides the handle
 * again.
 */
package destiny.laptoppipcamera;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class PhotoShort123 extends RelativeLayout {
	public ImageView image;
	ImageView del;
	RelativeLayout.LayoutParams params;
	int basex, basey;

	public PhotoShort123(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.clipart, this, true);
		image = (ImageView) findViewById(R.id.image);
		del = (ImageView) findViewById(R.id.del);
		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		setLayoutParams(params);

		del.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				((ViewGroup) getParent()).removeView(PhotoShort123.this);
			}
		});

		setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					performClick();
					del.setVisibility(View.VISIBLE);
					// Raw screen coordinates are used since the item itself moves under the
					// finger; this offset keeps the grab point fixed. With margins 0,0, a touch at
					// (10,10) gives base 10,10, so a move to (60,80) sets margins 50,70.
					basex = (int) event.getRawX() - params.leftMargin;
					basey = (int) event.getRawY() - params.topMargin;
					break;
				case MotionEvent.ACTION_MOVE:
					params.leftMargin = (int) event.getRawX() - basex;
					params.topMargin = (int) event.getRawY() - basey;
					setLayoutParams(params);
					break;
				}
				// Consuming ACTION_DOWN is what lets the following ACTION_MOVE events reach this
				// listener.
				return true;
			}
		});
	}

	public void disableAll() {
		del.setVisibility(View.GONE);
	}
}
