/*
 * Adapts an array of drawable resource ids for a Gallery. Each position gets a fresh ImageView
 * showing that id, getItem returns the id and getItemId returns the position.
 */
package destiny.laptoppipcamera;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class ImageAdapter_Emogies extends BaseAdapter {
	Context context;
	int[] thumbIds;

	public ImageAdapter_Emogies(Context context, int[] thumbIds) {
		this.context = context;
		this.thumbIds = thumbIds;
	}

	@Override
	public int getCount() {
		return thumbIds.length;
	}

	@Override
	public Object getItem(int position) {
		return thumbIds[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = new ImageView(context);
		// Gallery.LayoutParams, so the parent is expected to be a Gallery; 100 by 100 is in raw
		// pixels, not dp.
		imageView.setLayoutParams(new Gallery.LayoutParams(100, 100));
		imageView.setImageResource(thumbIds[position]);
		return imageView;
	}
}
