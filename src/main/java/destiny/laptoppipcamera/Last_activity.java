/*
 * Final editing screen: it shows the composed picture from Extra.fullbitmap, lets the user layer
 * stickers and rendered text on top as PhotoShort123 views inside photosorter, then flattens the
 * rlsave layout into a PNG on external storage and opens Share_Activity. Button taps arrive in
 * finalclick, which first calls disableall on every overlay and then branches by view id.
 * textColor is shared by the text dialog, the color picker and AddText, and count hands out view
 * ids. Static fields on Extra carry the bitmaps and the saved file's Uri between screens.
 */
package destiny.laptoppipcamera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

public class Last_activity extends Activity {
	ProgressDialog pDialog;
	ImageView ivsave,ivMain,ivaddtext,ivsticker,bcolor;
	static String TAG_ACCOUNT_LINK="account_link";
	/**
	 * Starts as white and is kept for the life of the activity, so the next text dialog opens in
	 * the last chosen color.
	 */
	int textColor=Color.WHITE;
	Gallery Galery_list;
	LinearLayout savelayout;
	HorizontalScrollView horieffect;
	RelativeLayout rlsave,photosorter;
	/**
	 * Static, but replaced with a new empty list on every onCreate.
	 */
	static ArrayList<HashMap<String, String>>  Data_List ;
	ArrayList<String> s_List;
	/**
	 * Asset paths for typefaces, indexed by the position tapped in the font grid, which AddText
	 * passes to createFromAsset.
	 */
	String[] font={ "f.ttf", "a.ttf", "b.ttf","c.ttf","d.TTF","e.TTF","g.TTF","h.TTF","i.TTF","j.TTF","k.TTF","l.TTF","m.TTF","n.OTF","o.TTF"};
	EditText editAddText;
	/**
	 * Id source for overlays: each new sticker or text view takes the current value and then
	 * increments it, so the first gets 1000 and the next 1001.
	 */
	int count=1000;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.last_activity);
		
			horieffect=(HorizontalScrollView)findViewById(R.id.hori);
			ivaddtext=(ImageView)findViewById(R.id.ivtext);
			ivsticker=(ImageView)findViewById(R.id.ivemogies);
			photosorter=(RelativeLayout)findViewById(R.id.photosortr123);
			ivMain=(ImageView)findViewById(R.id.ivfinal);
			ivsave=(ImageView)findViewById(R.id.ivsave);
			Galery_list=(Gallery)findViewById(R.id.gview);
			rlsave=(RelativeLayout)findViewById(R.id.rlsave123);
		
			Data_List = new ArrayList<HashMap<String,String>>();
			s_List=new ArrayList<String>();
		
			// The banner is built only when a network is connected or connecting; otherwise its
			// container is set to GONE so it takes no space.
			if (isOnline()) 
			{
				AdView adview = new AdView(this);
				adview.setAdSize(AdSize.SMART_BANNER);
				adview.setAdUnitId(Extra.Banner);
				RelativeLayout layout = (RelativeLayout)findViewById(R.id.adView);
				layout.addView(adview);
				AdRequest adRequest = new AdRequest.Builder().build();
				adview.loadAd(adRequest);
			}
			else{
				RelativeLayout layout = (RelativeLayout)findViewById(R.id.adView);
				layout.setVisibility(View.GONE);
			}
		try {
			// When Extra.fullbitmap is null the main image keeps whatever the layout gives it.
			if (Extra.fullbitmap != null) {
				ivMain.setImageBitmap(Extra.fullbitmap);
			}
		} catch (Exception e) {
			Log.i("Exception", e.getMessage());
		}
		
		// A tap on the overlay container itself, not on an overlay, takes every overlay out of its
		// active state.
		photosorter.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				disableall();
			}
		});
	}
	
	@SuppressLint("NewApi")
	public void finalclick(View v) 
	{
		switch (v.getId()) 
		{
		case R.id.ivtext:
			
			disableall();
			  addtext();
		  	  Galery_list.setVisibility(View.GONE);	
		  	  break;
		case R.id.ivemogies:
			disableall();
			// The sticker button toggles the gallery: when hidden it rebinds the adapter and click
			// listener and then shows it; when visible it only hides it.
			if(Galery_list.getVisibility()==View.GONE)
			{ 
			  add_sticker();
			  Galery_list.setVisibility(View.VISIBLE);
			}
			else{
				Galery_list.setVisibility(View.GONE);
			}
			
			break;
		case R.id.ivsave:
			disableall();
			  saveImg();
			break;
		case R.id.ivmore:
			
			disableall();
			if (isOnline()) {
				try{
					// Reads the link from entry 1 of Splash.List_Data; any failure, such as a
					// missing entry or no app to open the Uri, is caught and ignored.
					String st=Splash.List_Data.get(1).get(Splash.TAG_ACCOUNT_LINK);
					Uri uri=Uri.parse(st);
					Intent intent=new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				}catch (Exception e) {
				}
			}
			else
			{
				Toast.makeText(getApplicationContext(), "No Internet Conection Available", Toast.LENGTH_SHORT).show();
				
			}
				
			
			
			break;
		}		
	}//CLOSE finalclick METHOD
	/**
	 * Each tap in the gallery adds a new sticker overlay, so tapping the same item twice gives two
	 * independent overlays.
	 */
	private void add_sticker() 
	{
		ImageAdapter_Emogies adp=new ImageAdapter_Emogies(Last_activity.this, Extra.mThumbIds_emogies);
		Galery_list.setAdapter(adp);

		Galery_list.setOnItemClickListener(new OnItemClickListener() 
		{
			public void onItemClick(AdapterView<?> parent, View view, int pos,long id) 
			{
				// The container may start hidden, so it is shown when the first overlay is added.
				if(photosorter.getVisibility()==View.GONE){
					photosorter.setVisibility(View.VISIBLE);
				}
				
				PhotoShort123 ca=new PhotoShort123(Last_activity.this);
				ca.image.setImageResource(Extra.mThumbIds_emogies[pos]);
				photosorter.addView(ca);
				ca.setId(count++);
				
				ca.setOnClickListener(new OnClickListener() 
				{
					
					@Override
					public void onClick(View v) 
					{
						disableall();
						Galery_list.setVisibility(View.GONE);
					}
				}); 
			}//	CLOSE onItemClick METHOD
		});	
	}//	CLOSE add_sticker METHOD
	/**
	 * Opens a translucent dialog with a text field, a color button and a font grid; picking a font
	 * is what adds the text and closes the dialog.
	 */
	private void addtext() {
		try{
			final Dialog dia = new Dialog(Last_activity.this,android.R.style.Theme_Translucent_NoTitleBar);
			dia.setCancelable(true);
			dia.setContentView(R.layout.text_tab_text_dialog);
			editAddText=(EditText)dia.findViewById(R.id.edtText);
			bcolor=(ImageView)dia.findViewById(R.id.bcolor);
			editAddText.setTextColor(textColor);
			bcolor.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					colorpicker();
				}
			});
			ListAdapter adp=new ListAdapter(Last_activity.this, font);
			final GridView list=(GridView)dia.findViewById(R.id.list);
			list.setAdapter(adp);
		    list.setOnItemClickListener(new OnItemClickListener() {

				
				
				public void onItemClick(AdapterView<?> parent, View view, int pos,long id) 
				{	
					// Empty text only shows a toast and adds nothing, but the dialog still closes
					// and the container is still made visible.
					if(editAddText.getText().toString().equals(""))
					{
						Toast.makeText(Last_activity.this, "Add Text", Toast.LENGTH_SHORT).show();
					}
					else{
						AddText(editAddText.getText().toString(), pos);
					}
					if(photosorter.getVisibility()==View.GONE){
						photosorter.setVisibility(View.VISIBLE);
					}
					dia.cancel();
				}
			});
			
			dia.show();

		}catch(Exception e)
			{}		
	}//	CLOSE addtext METHOD
	
	/**
	 * Renders the text into a tightly sized bitmap at size 100 and wraps it in an overlay. For
	 * example, a measured width of 237.4 gives 237 px; an ascent of -92.8 gives baseline 93; with
	 * a descent of 24.4 the height is (int)(93 + 24.4 + 50) = 167, so 50 px of padding sit below
	 * the glyphs.
	 */
	private void AddText(String text,int pos) {
		try{
			Typeface typ=Typeface.createFromAsset(getAssets(), font[pos]);
			Paint paint = new Paint();
			paint.setTextSize(100);
			paint.setTypeface(typ);
			paint.setTextAlign(Align.LEFT);
			paint.setColor(textColor);
			
			int width = (int) (paint.measureText(text) + 0.5f); // round
			float baseline = (int) (-paint.ascent() + 0.5f); // ascent() is negative
			int height =(int) (baseline + paint.descent() + 50.0f);
			// The caller rejects empty text, which would otherwise give a zero width here.
			Bitmap image = Bitmap.createBitmap(width, height, Config.ARGB_8888);
			Canvas canvas = new Canvas(image);
			canvas.drawText(text, 0, baseline, paint);
			
			Drawable d = new BitmapDrawable(getResources(), image);

			PhotoShort123 ca=new PhotoShort123(Last_activity.this);
			ca.image.setImageDrawable(d);
			photosorter.addView(ca);
			ca.setId(count++);
			ca.setOnClickListener(new OnClickListener() 
			{
				
				@Override
				public void onClick(View v) 
				{	disableall();
				}
			});
		}catch(Exception e)
			{
			}
	}
	/**
	 * The picker opens on the current textColor. OK updates both the dialog preview and textColor,
	 * so later AddText calls use it; cancel changes nothing.
	 */
	public void colorpicker() {
		try{
			AmbilWarnaDialog dialog = new AmbilWarnaDialog(Last_activity.this, textColor , new OnAmbilWarnaListener() {
				@Override
				public void onOk(AmbilWarnaDialog dialog, int color) {
					editAddText.setTextColor(color);
					textColor=color;
				}
				@Override
				public void onCancel(AmbilWarnaDialog dialog) {		
				}
			});
			dialog.show();
		}catch(Exception e){	
		}
	}
	private void saveImg()
	{
		try {
			final InterstitialAd interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(Extra.Interstitial);
			
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
					.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
					.build();
			interstitialAd.loadAd(adRequest);	   		
			// The ad is also shown from onAdLoaded once it finishes loading; a failed load does
			// nothing and the save still goes ahead.
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
			interstitialAd.setAdListener(new AdListener()
			{
				@Override
				public void onAdLoaded()
				{
				    if(interstitialAd.isLoaded())
				    {
				    	interstitialAd.show();
				    }
				}
				 @Override
				 public void onAdFailedToLoad(int errorCode) {
					 
				 }
				 
			});
			// The drawing cache must be enabled before getDrawingCache so that the call returns
			// the rendered layout, base image and overlays together.
			rlsave.setDrawingCacheEnabled(true);
			Extra.bp=rlsave.getDrawingCache();
			String root = Environment.getExternalStorageDirectory().toString();
			File myDir = new File(root + "/"+Extra.app_name);  
			myDir.mkdirs();
			// Using the current time in milliseconds gives each save a new file name; the exists
			// and delete checks handle a name that is already taken.
			File file = new File(myDir, "Laptop "+System.currentTimeMillis()+".png");
			if (file.exists()) file.delete ();
				try {
					if (!file.exists()) {
						file.createNewFile();
					}
					FileOutputStream ostream = new FileOutputStream(file);
					try {
						// PNG is lossless, so Android ignores the quality value 10. A false result
						// is turned into an IOException so that the catch below shows the toast
						// and returns before the broadcast and the share screen.
						if (!Extra.bp.compress(CompressFormat.PNG, 10, ostream)) {
							throw new IOException("Image not written");
						}
					} finally {
						ostream.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(getApplicationContext(), "Image Not Saved...", Toast.LENGTH_SHORT).show();
					return;
				}
		 	// The media scan broadcast makes the new file visible to gallery apps, and
		 	// Extra.uri_path gives Share_Activity the file to share.
		 	Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
	        Uri contentUri = Uri.fromFile(file);
	        Extra.uri_path=contentUri;
	        mediaScanIntent.setData(contentUri);
	        sendBroadcast(mediaScanIntent);
	        
	        startActivity(new Intent(getApplicationContext(), Share_Activity.class));
		} catch (OutOfMemoryError e1) {
			e1.printStackTrace();
			Log.e("Memory exceptions","exceptions"+ e1);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("exceptions","exceptions"+ e);
		}
	}
	/**
	 * Returns true for a connection that is still being set up, not only for one that is fully
	 * connected.
	 */
	public boolean isOnline() {
	    ConnectivityManager cm =
	        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    if (netInfo != null && netInfo.isConnectedOrConnecting()) {
	        return true;
	    }
	    return false;
	}
	/**
	 * Visits only direct children of photosorter and skips any child that is not a PhotoShort123.
	 */
	public void disableall(){
		for (int i = 0; i < photosorter.getChildCount(); i++) 
		{
            if (photosorter.getChildAt(i) instanceof PhotoShort123) 
            {
                ((PhotoShort123) photosorter.getChildAt(i)).disableAll();
            }
    	}
	}//	CLOSE disableall METHOD
	
	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		// Turns off the drawing cache on the editor's static rvTop view, broadcasts an
		// ACTION_CLOSE intent for any registered receiver, then closes this screen.
		Edit_activity.rvTop.setDrawingCacheEnabled(false);
		sendBroadcast(new Intent("ACTION_CLOSE"));
		finish();
	}
}
