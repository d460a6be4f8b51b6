/*
 * Shows one place from a list of Model entries passed in by the caller, fills the text fields from
 * it, and routes taps to calls, maps, reviews, favourites or back to the main screen. onCreate
 * reads the serialized list and index, opens the local favourites database through DBConnect, and
 * sets the favourite icon by whether a row with the same name already exists. AsyncLoadImage
 * fetches the photo and rating bitmaps on a background thread and puts them in the views when it
 * finishes. The database stays open for the life of the activity and is closed in onDestroy.
 */
package com.daltator;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.daltator.database.DBConnect;

import java.net.URL;
import java.util.ArrayList;

public class DetailActivity extends Activity implements OnClickListener {

	private RelativeLayout relMap, relRevw, r_detail_txt_find;
	URL url, url1;
	private TextView txtName, txtCatagory, txtDirec, txtPhno, txtAddr, txtRevw;
	private ImageView imgPhoto, imgRating, img_add_favourite;
	private ArrayList<Model> arrayList;
	/**
	 * Index into arrayList of the place on screen; every detail and action reads
	 * arrayList.get(pos).
	 */
	private int pos;

	ImageView img_find_wifi;
	AdView adView;

	String TAG = "DetailActivity";

	/**
	 * Bitmaps are held in fields so each can be recycled before the field is given a newly decoded
	 * image.
	 */
	Bitmap bitmap_photo, bitmap_rating, bitmap_add_favourite;
	// DB Connect
	SQLiteDatabase sqLiteDatabase;
	DBConnect dbConnect;

	// Prefernces
	SharedPreferences myPrefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_screen);
		initcompo();
		// In effect both extras are required: "array" must hold a non-empty list and "pos" a valid
		// index into it, or the get calls below throw; pos is 0 when the extra is absent.
		arrayList = (ArrayList<Model>) getIntent().getExtras().getSerializable(
				"array");
		pos = getIntent().getIntExtra("pos", 0);

		// Setting images
		recycle(bitmap_add_favourite);
		// On first creation the field is still null, so recycle does nothing; the enabled icon is
		// the starting state.
		bitmap_add_favourite = BitmapFactory.decodeResource(getResources(),
				R.drawable.add_favorite_enable);
		img_add_favourite.setImageBitmap(bitmap_add_favourite);
		// Setting OnCLick
		img_add_favourite.setOnClickListener(this);

		// Filling Details
		txtName.setText(arrayList.get(pos).getName());
		txtPhno.setText("Call " + arrayList.get(pos).getPhone());
		txtRevw.setText(arrayList.get(pos).getReviewcount() + " "
				+ "Reviews");
		txtAddr.setText(arrayList.get(pos).getAddress());
		txtCatagory.setText(arrayList.get(pos).getCatagory_First());

		// Instantiating Preferences
		myPrefs = getSharedPreferences("myPrefs", MODE_PRIVATE);

		// Open and Instantiate DataBase
		dbConnect = new DBConnect(DetailActivity.this, "wifi_finder.sqlite");
		// The writable database is kept for the inserts in AddFavouritesToDatabase and is released
		// in onDestroy.
		sqLiteDatabase = dbConnect.getWritableDatabase();

		Log.i("TAG", "Arraylist" + arrayList.get(0).getImgUrl());

		// The icon switches to the disabled image when the place's name is already stored, so the
		// screen shows favourites saved earlier.
		if (CheckForAddFavouriteEnableOrNot(arrayList.get(pos).getName()
				.toString())) {
			recycle(bitmap_add_favourite);
			bitmap_add_favourite = BitmapFactory.decodeResource(getResources(),
					R.drawable.add_favorite_disable);
			img_add_favourite.setImageBitmap(bitmap_add_favourite);
		}

		// This view is looked up here rather than in initcompo; tapping it finishes the activity.
		img_find_wifi = (ImageView) findViewById(R.id.img_find_wifi);
		img_find_wifi.setOnClickListener(this);

		// Load the photo and rating images in the background
		new AsyncLoadImage().execute();
	}

	public void AddMobAdd() {

		// Create an instance of AdView with banner ad
		adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");

		// Get the layout to add AdView
		LinearLayout layout = (LinearLayout) findViewById(R.id.add);

		// Add the AdView in the layout
		
		layout.addView(adView);
		// Initiate a generic request
		
		adView.loadAd(new AdRequest());
		
	}

	/**
	 * Scans every row of All_Favourites and returns true if any Name column equals the given name
	 * exactly, case included; the loop does not stop at the first match. An empty table gives
	 * false. For example, with rows "Cafe A" and "Cafe B", the name "cafe a" gives false.
	 */
	public boolean CheckForAddFavouriteEnableOrNot(String Name) {

		boolean result = false;

		// Checking in database
		Cursor cursorAttemt = dbConnect
				.execCursorQuery("SELECT * FROM All_Favourites");

		if (cursorAttemt != null && cursorAttemt.getCount() > 0) {

			cursorAttemt.moveToFirst();
			do {
				if (cursorAttemt.getString(cursorAttemt.getColumnIndex("Name"))
						.equals(Name)) {
					result = true;
				}
			} while (cursorAttemt.moveToNext());
		}
		cursorAttemt.close();

		return result;
	}

	/**
	 * Frees a bitmap's pixel memory; null is ignored, so callers can pass a field before its first
	 * assignment.
	 */
	public void recycle(Bitmap b) {
		if (b != null) {
			b.recycle();
		}
	}

	/**
	 * Binds views and makes this activity their click listener; it must run after setContentView,
	 * because findViewById searches the inflated layout.
	 */
	private void initcompo() {
		relMap = (RelativeLayout) findViewById(R.id.r_detail_txt_add);
		relRevw = (RelativeLayout) findViewById(R.id.r_detail_txt_read);

		relMap.setOnClickListener(this);
		relRevw.setOnClickListener(this);

		txtName = (TextView) findViewById(R.id.detail_txt_name);
		txtRevw = (TextView) findViewById(R.id.detail_txt_revw);
		txtCatagory = (TextView) findViewById(R.id.detail_txt_catagory);
		txtAddr = (TextView) findViewById(R.id.detail_txt_add);
		txtDirec = (TextView) findViewById(R.id.detail_txt_dirc);
		txtDirec.setOnClickListener(this);
		txtPhno = (TextView) findViewById(R.id.detail_txt_ph);
		txtPhno.setOnClickListener(this);
		imgPhoto = (ImageView) findViewById(R.id.detail_img);
		imgRating = (ImageView) findViewById(R.id.detail_img_rating);
		img_add_favourite = (ImageView) findViewById(R.id.img_Add_Favourite);
		img_add_favourite.setOnClickListener(this);
		r_detail_txt_find = (RelativeLayout) findViewById(R.id.r_detail_txt_find);
		r_detail_txt_find.setOnClickListener(this);
	}

	/**
	 * Copies each field of the current place into a new All_Favourites row, confirms with a toast
	 * and switches to the disabled icon. It returns true in every case, and onClick calls it only
	 * after the name check finds no match.
	 */
	public boolean AddFavouritesToDatabase() {

		// Setting Entries to table All_Favourites
		ContentValues cv = new ContentValues();
		cv.put("Name", arrayList.get(pos).getName());
		cv.put("Adress", arrayList.get(pos).getAddress());
		cv.put("Latitude", arrayList.get(pos).getLat());
		cv.put("Longitude", arrayList.get(pos).getLongn());
		cv.put("Phone_Number", arrayList.get(pos).getPhone());
		cv.put("Rating_Image_Url", arrayList.get(pos).getRatingimgurl());
		cv.put("Review_Count", arrayList.get(pos).getReviewcount());
		cv.put("Image_Url", arrayList.get(pos).getImgUrl());
		cv.put("Distance", arrayList.get(pos).getDistance());
		cv.put("SnippetText", arrayList.get(pos).getSnippetText());
		cv.put("Mobile_Web_Url", arrayList.get(pos).getMobileWebUrl());
		cv.put("Catagory", arrayList.get(pos).getCatagory());
		cv.put("Catagory_First", arrayList.get(pos).getCatagory_First());
		// The keys above, spelling included, must match the table's column names for the values to
		// be stored.
		sqLiteDatabase.insert("All_Favourites", null, cv);

		Log.i("TAG", "Value Successfully Inserted to Database");
		Toast.makeText(DetailActivity.this,
				"Place is added to your Favorite Places List", 3).show();

		recycle(bitmap_add_favourite);
		bitmap_add_favourite = BitmapFactory.decodeResource(getResources(),
				R.drawable.add_favorite_disable);
		img_add_favourite.setImageBitmap(bitmap_add_favourite);
		return true;
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the view id; each case reads the current place through arrayList.get(pos).
		switch (v.getId()) {
		case R.id.img_find_wifi:
			finish();
			break;
		case R.id.img_Add_Favourite:
			// A place already in favourites, by name as above, is not added again.
			if (!CheckForAddFavouriteEnableOrNot(arrayList.get(pos).getName())) {
				AddFavouritesToDatabase();
			}
			break;
		case R.id.r_detail_txt_read:
			startActivity(new Intent(DetailActivity.this, NutecAppsOnFB.class)
					.putExtra("To", "ReadReview")
					.putExtra("Name", arrayList.get(pos).getName().toString())
					.putExtra("Mobile_URL", arrayList.get(pos).getMobileWebUrl()));
			break;
		case R.id.detail_txt_ph:
			// ACTION_CALL dials at once with no confirmation screen, which on the platform needs
			// the CALL_PHONE permission.
			String number = "tel:" + arrayList.get(pos).getPhone();
			Intent callIntent = new Intent(Intent.ACTION_CALL,
					Uri.parse(number));
			startActivity(callIntent);
			break;
		case R.id.r_detail_txt_add:
			Intent intent = new Intent(DetailActivity.this,
					PersonMapLocationActivity.class);
			// The coordinates go to the map screen as strings, along with the address and the
			// whole list.
			intent.putExtra("lat", arrayList.get(pos).getLat().toString());
			intent.putExtra("long", arrayList.get(pos).getLongn().toString());

			intent.putExtra("addr", arrayList.get(pos).getAddress());

			intent.putExtra("array", arrayList);
			startActivity(intent);
			break;
		case R.id.detail_txt_dirc:
			Intent intent1 = new Intent(DetailActivity.this,
					PersonMapLocationActivity.class);
			intent1.putExtra("lat", arrayList.get(pos).getLat().toString());
			intent1.putExtra("long", arrayList.get(pos).getLongn().toString());

			intent1.putExtra("addr", arrayList.get(pos).getAddress());

			intent1.putExtra("array", arrayList);
			// The extras match the address case except for flag=true, the only difference between
			// the two map launches.
			intent1.putExtra("flag", true);
			startActivity(intent1);
			break;
		// finish() runs first, so this screen leaves the back stack. FLAG_ACTIVITY_CLEAR_TOP then
		// reuses an existing DaltaTorActivity instance and drops the activities above it.
		case R.id.r_detail_txt_find:
			finish();
			Intent intent2 = new Intent(DetailActivity.this,
					DaltaTorActivity.class);
			intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			// commit() writes synchronously, so the Map_View value is stored before
			// DaltaTorActivity is started.
			Editor editor = myPrefs.edit();
			editor.putString("Map_View", "NearWifiHotspots");
			editor.commit();
			intent2.putExtra("NearWifiHotspots", true);
			intent2.putExtra("Lat", arrayList.get(pos).getLat().toString());
			intent2.putExtra("Long", arrayList.get(pos).getLongn().toString());
			startActivity(intent2);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the DBConnect instance opened in onCreate.
		dbConnect.close();
	}

	/**
	 * Shows the place's snippet text, parsed as HTML, in a full-screen translucent dialog with a
	 * scrolling text view and a close button.
	 */
	private void dialog() {

		final Dialog dialog = new Dialog(DetailActivity.this,
				android.R.style.Theme_Translucent_NoTitleBar);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_text);
		this.getWindow().setLayout(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		TextView textDesc = (TextView) dialog.findViewById(R.id.dialog_txt_desc);
				
		Spanned spannable = Html.fromHtml(arrayList.get(pos).getSnippetText());
		textDesc.setText(spannable);
		textDesc.setMovementMethod(new ScrollingMovementMethod());
		Button close = (Button) dialog.findViewById(R.id.dialog_img_close);
		close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Fetches the photo and rating images off the UI thread; onPreExecute and onPostExecute run on
	 * the UI thread, before and after doInBackground.
	 */
	public class AsyncLoadImage extends AsyncTask<Void, Void, Void> {

		ProgressDialog pd;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = new ProgressDialog(DetailActivity.this);
			pd.setMessage("Please Wait..");
			// The user cannot dismiss the progress dialog, so the screen stays blocked until both
			// images have loaded.
			pd.setCancelable(false);
			pd.setProgress(0);
			pd.show();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			pd.cancel();
			// The views are updated here because only the UI thread may touch them; doInBackground
			// assigned the bitmaps.
			imgPhoto.setImageBitmap(bitmap_photo);
			imgRating.setImageBitmap(bitmap_rating);

		}

		@Override
		protected Void doInBackground(Void... params) {

			// Each old bitmap is recycled before its field is replaced, so repeated runs do not
			// keep earlier images.
			recycle(bitmap_photo);
			bitmap_photo = ImageCurve.loadBitmap(arrayList.get(pos)
					.getImgUrl());
			recycle(bitmap_rating);
			bitmap_rating = ImageCurve.loadBitmap(arrayList.get(pos)
					.getRatingimgurl());
			return null;
		}
	}
}
