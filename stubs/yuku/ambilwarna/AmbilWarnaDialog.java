// Stand-in for the AmbilWarna colour picker library, which no registry here serves: written from Last_activity's
// calls alone. Hue, saturation and brightness bars over a preview of the colour; OK hands it to onOk.
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class AmbilWarnaDialog {

	public interface OnAmbilWarnaListener {
		void onCancel(AmbilWarnaDialog dialog);

		void onOk(AmbilWarnaDialog dialog, int color);
	}

	final float[] hsv = new float[3];
	final float[] scale = { 1, 100, 100 };
	final AlertDialog dialog;
	int color;

	public AmbilWarnaDialog(Context context, int color, final OnAmbilWarnaListener listener) {
		this.color = color;
		Color.colorToHSV(color, hsv);
		final View preview = new View(context);
		preview.setBackgroundColor(color);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(preview, LinearLayout.LayoutParams.MATCH_PARENT, 100);
		for (int i = 0; i < 3; i++) {
			final int index = i;
			SeekBar bar = new SeekBar(context);
			bar.setMax(i == 0 ? 360 : 100);
			bar.setProgress((int) (hsv[i] * scale[i]));
			bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					hsv[index] = progress / scale[index];
					AmbilWarnaDialog.this.color = Color.HSVToColor(hsv);
					preview.setBackgroundColor(AmbilWarnaDialog.this.color);
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
				}
			});
			layout.addView(bar);
		}
		// Only the Cancel button reaches onCancel in this stub, so closing the dialog with the
		// back key calls nothing. The library's own dialog also passes such a cancel to onCancel.
		dialog = new AlertDialog.Builder(context).setView(layout)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface d, int which) {
						listener.onOk(AmbilWarnaDialog.this, AmbilWarnaDialog.this.color);
					}
				}).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface d, int which) {
						listener.onCancel(AmbilWarnaDialog.this);
					}
				}).create();
	}

	public void show() {
		dialog.show();
	}
}
