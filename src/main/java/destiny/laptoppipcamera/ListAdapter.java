/*
 * Adapts an array of font asset paths into sample rows. Each row is a new TextView reading "Text"
 * at size 24 (sp, the default unit) in the font at that path, and getItem returns the path.
 */
package destiny.laptoppipcamera;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class ListAdapter extends BaseAdapter {
	Context context;
	String[] font;

	public ListAdapter(Context context, String[] font) {
		this.context = context;
		this.font = font;
	}

	@Override
	public int getCount() {
		return font.length;
	}

	@Override
	public Object getItem(int position) {
		return font[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView = new TextView(context);
		textView.setText("Text");
		textView.setTextSize(24);
		// The font is loaded from assets again each time a row is drawn.
		textView.setTypeface(Typeface.createFromAsset(context.getAssets(), font[position]));
		return textView;
	}
}
