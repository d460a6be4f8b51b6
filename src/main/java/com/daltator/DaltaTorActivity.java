/*
 * Drives the main screen, which shows wifi places either as a list or as map markers; the places
 * come from a search service or from stored favourites. onCreate reads the current location into
 * the static Data coordinates and restores the saved view from shared preferences. It then either
 * reuses the static result lists or starts one of three AsyncTasks. Each task fills its list in
 * the background, then calls Load_All, Load_Favourite, Load_NearByWifiHotspots or Load_Map on the
 * UI thread. Two preference keys steer every screen change: WHICH_VIEW picks list or map, and
 * Map_View picks which list is shown, while a repeating timer keeps refreshing the shared location
 * helper.
 */
package com.daltator;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.daltator.constants.Data;
import com.daltator.database.DBConnect;
import com.daltator.location.GetCurrentLocation;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The same instance handles its own view clicks, map info-window clicks and marker drags, so
 * onCreate registers it on the views and setUpMap registers it on the map.
 */
public class DaltaTorActivity extends FragmentActivity implements View.OnClickListener, GoogleMap.OnInfoWindowClickListener, 
		GoogleMap.OnMarkerDragListener{

	
	String TAG = "DaltaTorActivity";
	
	//*Bottom
	RelativeLayout rl_bottom_navigation_left, rl_bottom_navigation_right;
	//*Top
	RelativeLayout rl_navigation_view;
	
	//*View
	LinearLayout l_listview_all, l_listview_favourite, l_listview_map;
	
	//*ImageView
	ImageView img_ChangeNavigation, img_info, img_Refresh, img_All, img_Favourite;
	
	
	
    SQLiteDatabase db;
    /**
     * Opened in onCreate on the wifi_finder.sqlite file; the favourites task reads its
     * All_Favourites table through it.
     */
    DBConnect dbConnect;
    /**
     * One progress dialog is shared by all three fetch tasks: each onPreExecute replaces it, and
     * each onPostExecute dismisses whatever it then holds and sets it to null.
     */
    private ProgressDialog dialog;
	/**
	 * Static, so results survive a new activity instance within the same process; onCreate and the
	 * All tab reuse this list when it is non-empty instead of searching again.
	 */
	private static ArrayList<Model> arrayList_All = new ArrayList<Model>();
	/**
	 * Filled only by ExploreListAsynk_NearByWifiHotspots, from the coordinates passed in the
	 * launching intent.
	 */
	private static ArrayList<Model> arrayList_NearByWifiHotspots = new ArrayList<Model>();
	/**
	 * Rebuilt from the database on each favourites load; that task's onPreExecute clears it first.
	 */
	private static ArrayList<Model> arrayList_Favourite = new ArrayList<Model>();

	/**
	 * These four values are handed to the YelpService constructor in onCreate.
	 */
	String CONSUMER_KEY = "YOUR_YELP_CONSUMER_KEY";
    String CONSUMER_SECRET = "YOUR_YELP_CONSUMER_SECRET";
    String TOKEN = "YOUR_YELP_TOKEN";
    String TOKEN_SECRET = "YOUR_YELP_TOKEN_SECRET";
    ListView listview_all,listview_favourite;
    
    YelpService yelpService;
    /**
     * Private store named myPrefs, holding FIRST_TIME_LAUNCH, WHICH_VIEW (Wifi or Map) and
     * Map_View (all, favorite, or any other value, which selects the near-by list).
     */
    SharedPreferences myPrefs;
    TextView txt_Header;
    
    
    /**
     * Replaced with a new adapter each time a list is loaded.
     */
    private ListAdapter adapter;
    /**
     * Scratch reference reused by the background tasks: each parsed item or database row gets a
     * new Model assigned here before it is added to a list.
     */
    private Model model;
    //Bitmap
    Bitmap bitmap_navigation,bitmap_refresh,bitmap_all,bitmap_favourite,bitmap_favourite_r,bitmap_all_r,bitmap_img_info;
    //listview_map
    ListView listview_map;
	/**
	 * Null until the map fragment first returns a map; setUpMapIfNeeded tries again on each call
	 * while it stays null.
	 */
	private GoogleMap mMap;
	//Get GPS location when change location after every 50 seconds.
	public static Timer timTemp;
	// The timer this instance started. timTemp may already hold a newer instance's.
	Timer ownTimer;
	
	
    /* Define the Admob ad banner */
    AdView adView1;
	AdView adView2;
    /**
     * Created and attached to the add3 layout by AddMobAdd.
     */
    AdView adView3;
    
	/**
	 * The steps run in order: the location is read before anything uses Data.Lat and Data.Lon,
	 * views and preferences are bound before MakeWifiView or MakeMapView touch them, and any old
	 * timer is cancelled just before tempTimer starts this instance's own.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wi_fi_finder2);
		
		//*Getting Current Location Of Application
		// The helper of an earlier instance is replaced here, so its listeners are removed first.
		if (objloc != null) {
			objloc.removeUpdates();
		}
		objloc = new GetCurrentLocation(DaltaTorActivity.this);
		// The location is read at once; Data.Lat and Data.Lon are static, so the search task and
		// the map camera use the same pair.
		Location locInfo  = objloc.CurrentLocation();
		Data.Lat = locInfo.getLatitude();
		Data.Lon = locInfo.getLongitude();
		Log.i(TAG, "Current Lat"+Data.Lat);
		Log.i(TAG, "Current Long"+Data.Lon);
		
		//img_info : 
		img_info = (ImageView) findViewById(R.id.img_info);
		img_info.setOnClickListener(this);
		// Each decoded bitmap is kept in a field so it can be recycled before being replaced, here
		// and in onDestroy; on a first creation the field is still null and recycle skips it.
		recycle(bitmap_img_info);
		bitmap_img_info = BitmapFactory.decodeResource(getResources(), R.drawable.img_info);
		img_info.setImageBitmap(bitmap_img_info);
		
		//img_ChangeNavigation : 
		img_ChangeNavigation = (ImageView) findViewById(R.id.img_ChangeNavigation);
		recycle(bitmap_navigation);
		bitmap_navigation = BitmapFactory.decodeResource(getResources(), R.drawable.img_map_navigation);
		img_ChangeNavigation.setImageBitmap(bitmap_navigation);
		
		//rl_navigation_view : 
		rl_navigation_view = (RelativeLayout) findViewById(R.id.rl_navigation_view);
		rl_navigation_view.setOnClickListener(this);
		
				
		//img_Refresh :
		img_Refresh = (ImageView) findViewById(R.id.img_Refresh);
		img_Refresh.setOnClickListener(this);
		recycle(bitmap_refresh);
		bitmap_refresh = BitmapFactory.decodeResource(getResources(), R.drawable.img_refresh_enable);
		img_Refresh.setImageBitmap(bitmap_refresh);
		
		
		//img_Favourite :
		img_Favourite = (ImageView) findViewById(R.id.img_Favourite);
		recycle(bitmap_favourite);
		bitmap_favourite = BitmapFactory.decodeResource(getResources(), R.drawable.img_favourite_enable);
		img_Favourite.setImageBitmap(bitmap_favourite);
		
		
		//rl_bottom_navigation_left : 
		rl_bottom_navigation_left = (RelativeLayout) findViewById(R.id.rl_bottom_navigation_left);
		rl_bottom_navigation_left.setOnClickListener(this);
		
		//img_All :
		img_All = (ImageView) findViewById(R.id.img_All);
		recycle(bitmap_all);
		bitmap_all = BitmapFactory.decodeResource(getResources(), R.drawable.img_all_enable);
		img_All.setImageBitmap(bitmap_all);
		
		//rl_bottom_navigation_right : 
		rl_bottom_navigation_right = (RelativeLayout) findViewById(R.id.rl_bottom_navigation_right);
		rl_bottom_navigation_right.setOnClickListener(this);
		
		//yelpService : 
		
		yelpService = new YelpService(CONSUMER_KEY, CONSUMER_SECRET, TOKEN, TOKEN_SECRET);
		
		
		listview_all = (ListView) findViewById(R.id.listview_all);
		listview_favourite = (ListView) findViewById(R.id.listview_favourite);
		
		l_listview_favourite = (LinearLayout) findViewById(R.id.l_listview_favourite);
		l_listview_all = (LinearLayout) findViewById(R.id.l_listview_all);
		l_listview_map = (LinearLayout) findViewById(R.id.l_listview_map);
		
		// MODE_PRIVATE keeps the file to this app; the same preferences are read and written by
		// every view switch below.
		myPrefs = this.getSharedPreferences("myPrefs", MODE_PRIVATE);
		dbConnect = new DBConnect(getApplicationContext(),"wifi_finder.sqlite");
		
		
		// The flag defaults to true when missing and is written back as false at once, so only the
		// very first launch reads true.
		Data.FIRST_TIME_LAUNCH = myPrefs.getBoolean("FIRST_TIME_LAUNCH", true);
		// WHICH_VIEW defaults to Wifi here, so a first launch opens the list; onClick reads the
		// same key with Map as its default.
		Data.WhichView = myPrefs.getString("WHICH_VIEW", "Wifi");
		if(Data.FIRST_TIME_LAUNCH){
			Log.i(TAG, "FIRST TIME*************************");
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putBoolean("FIRST_TIME_LAUNCH",false);
			editor.commit();
		}
		
//** If Clicked Find Near By Wifi HotSpot
		boolean FindNearByWifiHotSpots = false;
		// getExtras returns null when the launching intent carries no extras; the resulting
		// exception is caught and the flag stays false.
		try {
			FindNearByWifiHotSpots = getIntent().getExtras().getBoolean("NearWifiHotspots");		
		} catch (Exception e) {
			FindNearByWifiHotSpots = false;
		}
		
		
		/*
		 * if Get Existing Recently Fetch Arrayli Then Do nothing Else Load LoadMap_First Time
		 */
		txt_Header = (TextView) findViewById(R.id.txt_Header);
		// A near-by request always opens the list and searches around the coordinates in the
		// intent rather than the current location.
		if(FindNearByWifiHotSpots){
			Log.i(TAG, "Inside find NearBy Wifi Hotspots");
			MakeWifiView();
			new ExploreListAsynk_NearByWifiHotspots().execute();
		}else{
			Log.i(TAG, "Value of Which View : "+Data.WhichView);
			// Example: WHICH_VIEW Map, Map_View all and an empty arrayList_All run
			// ExploreListAsynk, whose onPostExecute then calls Load_Map.
			if(Data.WhichView.equals("Map")){
				MakeMapView();
				// The lists are empty in a new process, so the map's tab is loaded first.
				if(myPrefs.getString("Map_View", "all").equalsIgnoreCase("favorite")){
					new ExploreListAsynk_Favourite().execute();
				}else if(arrayList_All.size()>0){
					Load_Map();
				}else{
					new ExploreListAsynk().execute();
				}
			}else{
				MakeWifiView();
				if(arrayList_All.size()>0){
					Load_All();
				}else{
					new ExploreListAsynk().execute();
				}
			}
		}
		// Cancels the timer left by any earlier instance so only one keeps refreshing objloc; that
		// instance's onDestroy then finds timTemp no longer equal to its ownTimer and leaves
		// objloc alone.
		if ( timTemp != null )			//safety code
        {
            timTemp.cancel();
            timTemp = null;	
            
        }
		tempTimer();

	}
	/**
	 * Static, so every instance and the timer task share one location helper; whoever replaces it
	 * removes the old helper's updates first.
	 */
	public static GetCurrentLocation objloc;
	
//** Add admob Ad
	public void AddMobAdd(){
	/* Create an ad. */
    adView3 = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
    /* Add the AdView to the view hierarchy. The view will have no size
     * until the ad is loaded.
     */
    LinearLayout layout3 = (LinearLayout)findViewById(R.id.add3);
    layout3.addView(adView3);
    
    AdRequest request3 = new AdRequest();
    adView3.loadAd(request3);
	}
	/**
	 * Reads the text asset, parses it with PlistParser and only logs each DataModel's getIndpak
	 * value; because this is file I/O, the two tasks at the end run it off the UI thread.
	 */
	public void GetDataFromPlist(){
        Log.i("TAG", "Inside GetDataFromPlist");
         
        String xml = readPlistFromAssets();
         Log.i("TAG", "xml "+xml);
        PlistParser pp = new PlistParser();
        ArrayList<DataModel> alist = pp.parsePlist(xml);
         
        for(DataModel d : alist){
            Log.i("Plist", "=========================");
            Log.i("Plist", "Date "+d.getIndpak());
        }
    }
	  /**
	   * readLine strips line terminators, so the lines are joined with no separator. On an
	   * IOException the text read so far is returned, which is empty if the open failed, and
	   * finally closes the reader either way.
	   */
	  private String readPlistFromAssets() {
	        StringBuffer sb = new StringBuffer();
	        BufferedReader br = null;
	        try {
				br = new BufferedReader(new InputStreamReader(this.getAssets().open("wifimngbizcaticon.txt")));
	            String temp;
	            while ((temp = br.readLine()) != null)
	                sb.append(temp);
	        } catch (IOException e) {
	            e.printStackTrace();
	        } finally {
	            try {
	                if (br != null)
	                    br.close();    // stop reading
	            } catch (IOException e) {
	                e.printStackTrace();
	            }
	        } 
	        return sb.toString();
	    }
	  
	  /**
	   * Reads the whole raw resource into a string through convertStreamToString, then closes the
	   * stream.
	   */
	  private String getStringFromRaw(Context context)throws IOException {                       // Create getStringFromRaw method
	        InputStream is = context.getResources().openRawResource(R.raw.wifimngbizcaticon);
	        String statesText = convertStreamToString(is);
	        is.close();
	        return statesText;
	    }


	    /**
	     * Copies the stream one byte at a time until read returns -1, then decodes the bytes with
	     * the platform default charset.
	     */
	    private String convertStreamToString(InputStream is) throws IOException {          // Create convertStreamToString Method

	        ByteArrayOutputStream baos = new ByteArrayOutputStream();

	        for (int i = is.read(); i != -1; i = is.read()) {

	            baos.write(i);

	        }
	        return baos.toString();

	    }
	
	/**
	 * Starts a timer that runs at once and then every 50 seconds on the timer's own background
	 * thread. It is stored in both timTemp and ownTimer so onDestroy can tell whether it is still
	 * the current one.
	 */
	public void tempTimer()
	{        
	    timTemp = ownTimer = new Timer();
	    
	    timTemp.schedule(new TimerTask()
	    {

	        @Override
	        public void run()
	        {

	            Log.e("#############", "tempTimer Web Service For Updating Lat Long Called" );
	            
				
	            try{
	            	
	    			LocationManager L = (LocationManager)DaltaTorActivity.this.getSystemService(LOCATION_SERVICE);
	    			
	    			Log.e("#############", "Inside try with getting location");
	    			// With GPS off, the shared timer is cancelled, but the rest of this run still
	    			// goes ahead.
	    			if(!L.isProviderEnabled(LocationManager.GPS_PROVIDER))
	    			{ 
	    				Log.e("#############", "INSIDE timeTemp Off" );
	    				timTemp.cancel();
	    			}
	    			
	    			// The helper is rebuilt on the UI thread; runOnUiThread only queues that work,
	    			// so the reads below can run before it and use the previous helper.
	    			DaltaTorActivity.this.runOnUiThread(new Runnable() {
	    				
						@Override
						public void run() {
							//*------Getting Current Location Of Application
							Log.e("#############", "INSIDE above getcurrent location" );
							objloc.removeUpdates();
							objloc = new GetCurrentLocation(DaltaTorActivity.this);
							Log.e("#############", "after getting current location");
						}
						
						
					});
	    			
	    			// Seed the previous position on the first run
	    			if(Data.Lat_old.doubleValue() == 0.0 && Data.Lon_old.doubleValue() == 0.0){
	    				Log.e("#############", "before getting old last lat long set");
	    				// Lat_old and Lon_old are boxed Double values; both at exactly 0.0 counts
	    				// as not yet set, and they are then filled from the helper before the
	    				// current reading.
	    				Data.Lat_old = objloc.CurrentLocation().getLatitude();
	    				Data.Lon_old = objloc.CurrentLocation().getLongitude();
	    				Log.e("#############", "after getting old last lat long set");
	    			}
	    			// A failure here skips only this update, leaving Data.Lat and Data.Lon at
	    			// their previous values.
	    			try{
	    				Data.Lat = objloc.CurrentLocation().getLatitude();
	    				Data.Lon = objloc.CurrentLocation().getLongitude();
	    			}catch(Exception e2){
	    				Log.e("#############", "Exception is HEREEEEEEEE  &&&&&&");
	    			}
	    			// The old pair is then set equal to the current pair, so after each run both
	    			// hold the same reading.
	    			Data.Lat_old = Data.Lat;
	    			Data.Lon_old = Data.Lon;
		            
	    		}catch(Exception e){
	    			
					 // Any other failure in this run is logged, and the timer keeps its schedule.
					 Log.i("TAG", "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$ GOT THAT ERROR : "+e.toString());
				}

	            }
	    }, 0, (50 * 1000)); // 50 sec

	}

	
	/**
	 * Shows the list container with the All tab highlighted and refresh enabled, sorts
	 * arrayList_All in place by Model's own ordering, and binds a fresh adapter to it.
	 */
	public void Load_All(){
		
		rl_bottom_navigation_right.setBackgroundResource(R.drawable.bg_bottom_navigation_right_enable);
		rl_bottom_navigation_left.setBackgroundResource(R.drawable.bg_bottom_navigation_left_disable);
		img_Refresh.setEnabled(true);
		recycle(bitmap_refresh);
		bitmap_refresh = BitmapFactory.decodeResource(getResources(), R.drawable.img_refresh_enable);
		img_Refresh.setImageBitmap(bitmap_refresh);
		
		MakeWifiView();
		l_listview_favourite.setVisibility(View.GONE);
		l_listview_map.setVisibility(View.GONE);
		l_listview_all.setVisibility(View.VISIBLE);
		// Sorting before the adapter is built keeps the list positions and the list sent to
		// DetailActivity in one order, so pos indexes the tapped entry.
		Collections.sort(arrayList_All);
		ArrayList<String> DistanceAfter = new ArrayList<String>();
		for(int i=0;i<arrayList_All.size();i++){
			DistanceAfter.add(String.valueOf(arrayList_All.get(i).getDistance()));
		}
		Log.i(TAG,"Arraylist of Distance After "+DistanceAfter);
		adapter = new ListAdapter(getApplicationContext(), arrayList_All);
		listview_all.setAdapter(adapter);
		
		listview_all.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {

				Intent intent = new Intent(DaltaTorActivity.this, DetailActivity.class);
				// The whole list and the tapped position are passed, so DetailActivity receives
				// every entry, not just the tapped one.
				intent.putExtra("array", arrayList_All);
				intent.putExtra("pos", pos);
				startActivity(intent);

			}
		});
		
	}
	/**
	 * Works like Load_All but over arrayList_NearByWifiHotspots; the near-by results share
	 * listview_all and the All tab styling.
	 */
	public void Load_NearByWifiHotspots(){

		rl_bottom_navigation_right.setBackgroundResource(R.drawable.bg_bottom_navigation_right_enable);
		rl_bottom_navigation_left.setBackgroundResource(R.drawable.bg_bottom_navigation_left_disable);
		img_Refresh.setEnabled(true);
		recycle(bitmap_refresh);
		bitmap_refresh = BitmapFactory.decodeResource(getResources(), R.drawable.img_refresh_enable);
		img_Refresh.setImageBitmap(bitmap_refresh);
		
		MakeWifiView();
		l_listview_favourite.setVisibility(View.GONE);
		l_listview_map.setVisibility(View.GONE);
		l_listview_all.setVisibility(View.VISIBLE);
		Collections.sort(arrayList_NearByWifiHotspots);
		adapter = new ListAdapter(getApplicationContext(), arrayList_NearByWifiHotspots);
		listview_all.setAdapter(adapter);
		
		listview_all.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {

				Intent intent = new Intent(DaltaTorActivity.this, DetailActivity.class);
				intent.putExtra("array", arrayList_NearByWifiHotspots);
				intent.putExtra("pos", pos);
				startActivity(intent);

			}
		});
		
	}
	
	/**
	 * Highlights the favourite tab, disables refresh and swaps its icon, then shows the favourites
	 * list sorted by Model's ordering.
	 */
	public void Load_Favourite(){
		Log.i(TAG, "Inside Load Favourite");
		
		rl_bottom_navigation_right.setBackgroundResource(R.drawable.bg_bottom_navigation_right_disable);
		rl_bottom_navigation_left.setBackgroundResource(R.drawable.bg_bottom_navigation_left_enable);
		img_Refresh.setEnabled(false);
		recycle(bitmap_refresh);
		bitmap_refresh = BitmapFactory.decodeResource(getResources(), R.drawable.img_refresh_disable);
		img_Refresh.setImageBitmap(bitmap_refresh);
		
		l_listview_map.setVisibility(View.GONE);
		l_listview_all.setVisibility(View.GONE);
		l_listview_favourite.setVisibility(View.VISIBLE);
		listview_favourite = (ListView) findViewById(R.id.listview_favourite);
		Collections.sort(arrayList_Favourite);
		adapter = new ListAdapter(getApplicationContext(), arrayList_Favourite);
		listview_favourite.setAdapter(adapter);
		Log.i(TAG, "Listview Favourite Set");
		
		
		listview_favourite.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {

				Intent intent = new Intent(DaltaTorActivity.this, DetailActivity.class);
				intent.putExtra("array",arrayList_Favourite);
				intent.putExtra("pos", pos);
				startActivity(intent);

			}
		});
	}
	
	/****
	 * 		For Map 
	 */
	public void Load_Map(){
		l_listview_favourite.setVisibility(View.GONE);
		l_listview_all.setVisibility(View.GONE);
		l_listview_map.setVisibility(View.VISIBLE);
		// setUpMap chooses which list becomes markers from Map_View, so callers set that
		// preference before coming here.
		setUpMapIfNeeded();
	}
	
	/**
	 * Example: on a first call with the map ready and the Maps app installed, the camera centres
	 * on Data.Lat and Data.Lon at zoom 10 and markers are drawn; later calls skip the fragment
	 * lookup and redraw.
	 */
	private void setUpMapIfNeeded() {
		if (mMap == null) {
			
			// getMap can return null while the map is not available; the check below then skips
			// drawing, and the next call retries the lookup.
			mMap = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
			if(isGoogleMapsInstalled())
			{
				if (mMap != null) {
					mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Data.Lat,Data.Lon),10));
					setUpMap();
				}
			}
			else
			{
			    // Without the Maps app the dialog cannot be dismissed except through Install,
			    // which opens the store page and finishes this activity; mMap is kept, so later
			    // calls take the else branch.
			    AlertDialog.Builder builder = new AlertDialog.Builder(this);
			    builder.setMessage("Please install Google Maps");
			    builder.setCancelable(false);
			    builder.setPositiveButton("Install", getGoogleMapsListener());  
			    final AlertDialog dialog = builder.create();
			    dialog.show();
			}
		}else{
			mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Data.Lat,Data.Lon),10));
			setUpMap();

		}
	}
	/**
	 * getApplicationInfo throws NameNotFoundException when the package is absent, which is the
	 * only path to false.
	 */
	public boolean isGoogleMapsInstalled()
	{
	    try
	    {
	        getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0 );
	        return true;
	    } 
	    catch(PackageManager.NameNotFoundException e)
	    {
	        return false;
	    }
	}
	public DialogInterface.OnClickListener getGoogleMapsListener()
	{
	    return new DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface dialog, int which) {
	            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.maps"));
	            startActivity(intent);
	            DaltaTorActivity.this.finish();
	        }
	    };
	}
	
	
	
	/**
	 * mMap.clear runs before markers are added, so calling this again never doubles them. The tab
	 * backgrounds and refresh icon follow Map_View: favorite shows the favourite tab with refresh
	 * disabled, while all or any other value shows the All tab with refresh enabled.
	 */
	private void setUpMap() {
		    mMap.getUiSettings().setZoomControlsEnabled(false);
		    String Mapview = myPrefs.getString("Map_View", "all");
			Log.i(TAG, "Value of Mapview "+Mapview);
			mMap.clear();
			if(Mapview.equalsIgnoreCase("favorite")){
				rl_bottom_navigation_right.setBackgroundResource(R.drawable.bg_bottom_navigation_right_disable);
				rl_bottom_navigation_left.setBackgroundResource(R.drawable.bg_bottom_navigation_left_enable);
				img_Refresh.setEnabled(false);
				recycle(bitmap_refresh);
				bitmap_refresh = BitmapFactory.decodeResource(getResources(), R.drawable.img_refresh_disable);
				img_Refresh.setImageBitmap(bitmap_refresh);
				
				addMarkersToMap(arrayList_Favourite);
			}else if(Mapview.equalsIgnoreCase("all")){
				rl_bottom_navigation_right.setBackgroundResource(R.drawable.bg_bottom_navigation_right_enable);
				rl_bottom_navigation_left.setBackgroundResource(R.drawable.bg_bottom_navigation_left_disable);
				img_Refresh.setEnabled(true);
				recycle(bitmap_refresh);
				bitmap_refresh = BitmapFactory.decodeResource(getResources(), R.drawable.img_refresh_enable);
				img_Refresh.setImageBitmap(bitmap_refresh);
				
				addMarkersToMap(arrayList_All);
			}else{
				rl_bottom_navigation_right.setBackgroundResource(R.drawable.bg_bottom_navigation_right_enable);
				rl_bottom_navigation_left.setBackgroundResource(R.drawable.bg_bottom_navigation_left_disable);
				img_Refresh.setEnabled(true);
				recycle(bitmap_refresh);
				bitmap_refresh = BitmapFactory.decodeResource(getResources(), R.drawable.img_refresh_enable);
				img_Refresh.setImageBitmap(bitmap_refresh);
				addMarkersToMap(arrayList_NearByWifiHotspots);
			}
			// This instance handles info-window clicks and marker drags.
			mMap.setOnInfoWindowClickListener(this);
			mMap.setOnMarkerDragListener(this);
	}
	    /**
	     * Coordinates are stored as strings and parsed with Double.valueOf, so a non-numeric value
	     * throws NumberFormatException out of here. After each marker the camera animates to the
	     * first place at zoom 13, so it ends on places.get(0); an empty list adds nothing and
	     * leaves the camera alone.
	     */
	    private void addMarkersToMap(ArrayList<Model> places) {
	        
		    for(int i=0;i<places.size();i++){
		    	if(places.get(i).getLat().toString()!=null){

		    	mMap.addMarker(new MarkerOptions()
				.position(new LatLng(Double.valueOf(places.get(i).getLat().toString()),Double.valueOf(places.get(i).getLongn().toString())))
		        .title(places.get(i).getAddress()));
		    	mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(places.get(0).getLat().toString()),Double.valueOf(places.get(0).getLongn().toString())), 13));
		    
		    	}
		    }
	    }
	    /**
	     * Returns false with a short toast while mMap is still null, guarding the two handlers
	     * below.
	     */
	    private boolean checkReady() {
	        if (mMap == null) {
	            Toast.makeText(this, "Map is not ready", Toast.LENGTH_SHORT).show();
	            return false;
	        }
	        return true;
	    }
	 
	    /**
	     * The View parameter gives these handlers the signature Android uses for onClick methods
	     * declared in layouts.
	     */
	    public void onClearMap(View view) {
	        if (!checkReady()) {
	            return;
	        }
	        mMap.clear();
	    }
	    
	    @Override
	    protected void onResume() {
	    	super.onResume();
	    	
	    	try{
				Intent contentIntent = new Intent("android.location.GPS_ENABLED_CHANGE");
				contentIntent.putExtra("enabled", true);
	   			sendBroadcast(contentIntent);
	    		}catch(Exception e){
	    		
	    	}
	    	
	    }
	    
	    public void onResetMap(View view) {
	        if (!checkReady()) {
	            return;
	        }
	        // Clear the map because we don't want duplicates of the markers.
	        mMap.clear();
	       
	        // Picks the same list setUpMap would for the current Map_View, without touching the
	        // tab styling.
	        String Mapview = myPrefs.getString("Map_View", "all");
			Log.i(TAG, "Value of Mapview "+Mapview);
	        if(Mapview.equalsIgnoreCase("favorite")){
	        	addMarkersToMap(arrayList_Favourite);
	        }else if(Mapview.equalsIgnoreCase("all")){
	        	addMarkersToMap(arrayList_All);
	        }else{
	        	addMarkersToMap(arrayList_NearByWifiHotspots);
	        }
	    }
	
	    
	
    /**
     * Null-safe. A recycled bitmap can no longer be drawn, so every caller here decodes and sets a
     * replacement right after.
     */
    public void recycle(Bitmap b) {
        if(b!=null)
            b.recycle();
    }    
    
    /**
     * True whenever an active network exists, without checking that it is connected; static so the
     * tasks can pass the activity as the context.
     */
    public static boolean isNetworkAvailable(Context cntx){
        ConnectivityManager connectivityManager = (ConnectivityManager) cntx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return (activeNetworkInfo != null);
        }
    
    
    
    
    
    
	
	@Override
	protected void onPause() {
		super.onPause();
		try{
			Intent contentIntent = new Intent("android.location.GPS_ENABLED_CHANGE");
			contentIntent.putExtra("enabled", false);
   			sendBroadcast(contentIntent);
    		}catch(Exception e){
    		
    	}
	}

	/**
	 * Recycles every held bitmap, then stops the location upkeep and broadcasts GPS off.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		recycle(bitmap_navigation);
		recycle(bitmap_refresh);
		recycle(bitmap_all);
		recycle(bitmap_favourite);
		recycle(bitmap_favourite_r);
		recycle(bitmap_all_r);
		recycle(bitmap_img_info);
		// The location upkeep stops with this instance, unless a newer one has taken it over.
		if (timTemp == ownTimer) {
			objloc.removeUpdates();
		}
		// This instance's timer is cancelled either way; if a newer instance's onCreate already
		// cancelled it, a second cancel has no effect.
		ownTimer.cancel();

    	try{
			Intent contentIntent = new Intent("android.location.GPS_ENABLED_CHANGE");
			contentIntent.putExtra("enabled", false);
   			sendBroadcast(contentIntent);
    		}catch(Exception e){
    		
    	}

	}


	/**
	 * Persists WHICH_VIEW as Wifi and shows the img_map_navigation icon on the toggle.
	 * Data.WhichView is not changed here, so the log prints the earlier value, and callers re-read
	 * the preference into it.
	 */
	public void MakeWifiView(){
		recycle(bitmap_navigation);
		bitmap_navigation = BitmapFactory.decodeResource(getResources(), R.drawable.img_map_navigation);
		img_ChangeNavigation.setImageBitmap(bitmap_navigation);
		SharedPreferences.Editor editor = myPrefs.edit();
		editor.putString("WHICH_VIEW", "Wifi");
		editor.commit();
		Log.i(TAG, "Value of WHICH VIEW After  On Click: "+Data.WhichView);

	}
	/**
	 * Mirror of MakeWifiView: persists Map and shows the img_wifi_navigation icon, again leaving
	 * Data.WhichView untouched.
	 */
	public void MakeMapView(){
		recycle(bitmap_navigation);
		bitmap_navigation = BitmapFactory.decodeResource(getResources(), R.drawable.img_wifi_navigation);
		img_ChangeNavigation.setImageBitmap(bitmap_navigation);
		SharedPreferences.Editor editor = myPrefs.edit();
		editor.putString("WHICH_VIEW", "Map");
		editor.commit();
		Log.i(TAG, "Value of WHICH VIEW After  On Click: "+Data.WhichView);
		
	}
	/**
	 * Each tab branch first writes Map_View, then re-reads WHICH_VIEW into Data.WhichView, so the
	 * tasks' onPostExecute routes to the matching screen.
	 */
	@Override
	public void onClick(View v) {
		
		if(v==img_Refresh){
			SharedPreferences.Editor editor = myPrefs.edit();
			// Refresh always switches to the All results and searches again, even when cached
			// results exist.
			editor.putString("Map_View", "all");
			editor.commit();
			Data.WhichView = myPrefs.getString("WHICH_VIEW", "Map");
			Log.i(TAG, "Value of WHICH VIEW Before On Click: "+Data.WhichView);
			new ExploreListAsynk().execute();
	/*
	Map <---> Wifi View
	*/}else if(v==rl_navigation_view){
			// With Map as the default here, a missing key makes the toggle go to the list.
			Data.WhichView = myPrefs.getString("WHICH_VIEW", "Map");
			Log.i(TAG, "Value of WHICH VIEW Before On Click: "+Data.WhichView);
			// From the list, the toggle opens the map, which draws the list named by Map_View;
			// from the map, it returns to the list for that same Map_View.
			if(Data.WhichView.equals("Wifi")){
				MakeMapView();
				Load_Map();
				Log.i(TAG, "Value of WHICH VIEW After  On Click: "+Data.WhichView);

			}else{
				String Mapview = myPrefs.getString("Map_View", "all");
				Log.i(TAG, "Value of Mapview "+Mapview);
				MakeWifiView();
				if(Mapview.equalsIgnoreCase("favorite")){
					Load_Favourite();
				}else if(Mapview.equalsIgnoreCase("all")){
					Load_All();
				}else{
					Load_NearByWifiHotspots();
				}
				
			}
	/*-----------------------------------
	WHEN CLICK LEFT SIDE FAVOURITE
	*/
		}else if(v==rl_bottom_navigation_left){
			Log.i(TAG, "Inside On Click of Favourite");
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putString("Map_View", "favorite");
			editor.commit();
			Data.WhichView = myPrefs.getString("WHICH_VIEW", "Map");
			Log.i(TAG, "Value of WHICH VIEW Before On Click: "+Data.WhichView);

			// Both branches reload favourites from the database; only the saved view and icon
			// differ, and the task's onPostExecute picks map or list from Data.WhichView.
			if(Data.WhichView.equals("Map")){
					MakeMapView();
					new ExploreListAsynk_Favourite().execute();
		}else{
				MakeWifiView();
			
				new ExploreListAsynk_Favourite().execute();	
			}	
	/* -------------------------------------------
	  ALL View
	___________________________________________*/}else if(v==rl_bottom_navigation_right){
		SharedPreferences.Editor editor = myPrefs.edit();
		editor.putString("Map_View", "all");
		editor.commit();
		Data.WhichView = myPrefs.getString("WHICH_VIEW", "Map");
		Log.i(TAG, "Value of WHICH VIEW Before On Click: "+Data.WhichView);

		if(Data.WhichView.equals("Map")){
			MakeMapView();
			// A non-empty cached list is shown directly; only an empty one triggers a search.
			if(arrayList_All.size()>0){
				Load_Map();
			}else{
				new ExploreListAsynk().execute();
			}
	}else{
		if(arrayList_All.size()>0){
			MakeWifiView();
			Load_All();
		}else{
			new ExploreListAsynk().execute();
		}	
	}
	}else if(v==img_info){
		startActivity(new Intent(this, InfoActivity.class));
		
	}
		
	}



	
	
	
	
	/**
	 * Searches for wifi around Data.Lat and Data.Lon and fills arrayList_All. The result string
	 * drives onPostExecute: Success, an error id from the response, Internet_Problem, or an empty
	 * string when the search returns null or the body has neither businesses nor a readable error
	 * id.
	 */
	class ExploreListAsynk extends AsyncTask<String, String, String> {
		String Result = "";

        @Override
        protected String doInBackground(String... params) {

			if(isNetworkAvailable(DaltaTorActivity.this)){
        	
				String result = yelpService.search("wifi", Data.Lat, Data.Lon);
				
				Log.i("TAG", "Reponse"+result);
				if(result!=null){
					try {
						JSONObject jsonObject = new JSONObject(result);
						JSONArray jsonArray = jsonObject.getJSONArray("businesses");
						for(int i=0;i<jsonArray.length();i++){

							JSONObject explrObject = jsonArray.getJSONObject(i);
							model = new Model();
							model.setName(explrObject.getString("name"));
							model.setRatingimgurl(explrObject.getString("rating_img_url_large"));
							model.setReviewcount(explrObject.getString("review_count"));
							// getString throws JSONException for a missing key, so the snippet
							// image is used when image_url is absent.
							try {
								model.setImgUrl(explrObject.getString("image_url"));
							} catch (Exception e) {
								model.setImgUrl(explrObject.getString("snippet_image_url"));
							}
							model.setPhone(explrObject.getString("display_phone"));
							model.setSnippetText(explrObject.getString("snippet_text"));
							model.setMobileWebUrl(explrObject.getString("mobile_url"));
							JSONObject jsn = new JSONObject(explrObject.getString("location"));
							JSONArray array= jsn.getJSONArray("display_address"); 

							// setAddress is called once per display_address line, in order.
							for (int j = 0; j < array.length(); j++) {
								 model.setAddress(array.getString(j));
							}
							try {
								JSONArray jarray = explrObject.getJSONArray("categories");
								// The first category entry is itself an array. Its first string
								// becomes Catagory_First, and all its strings are joined with
								// commas; for example, Cafes and cafes give Cafes,cafes once the
								// trailing comma is cut. Any failure leaves the category empty.
								JSONArray array_catagory = jarray.getJSONArray(0);
								String cata = "";
								model.setCatagory_First(array_catagory.getString(0));
								for (int j = 0; j < array_catagory.length(); j++) {
									cata = (cata+array_catagory.getString(j))+",";
								}
								Log.i("TAG", "Catagory : "+cata);
								model.setCatagory(cata.substring(0, cata.length()-1));
								
							} catch (Exception e) {
								Log.i("TAG", "Inside Not Getting Any Catagory :");
								model.setCatagory("");
							}

							JSONObject coordinate = jsn.getJSONObject("coordinate");

							model.setLat(coordinate.getString("latitude"));
							model.setLongn(coordinate.getString("longitude"));

							// metres -> miles
							double km = Double.parseDouble(explrObject.getString("distance"))/1000;
							double miles = km / 1.6093440055847168;
							// Example: 2500 metres gives 2.5 km, then about 1.5534 miles,
							// formatted with at most two decimals as 1.55 and stored as 1.55f; US
							// symbols keep the decimal point a dot, so parseFloat accepts it in
							// any locale.
							DecimalFormat df = new DecimalFormat("###.##", new DecimalFormatSymbols(Locale.US));
							
							model.setDistance(Float.parseFloat(df.format(miles)));

							arrayList_All.add(model);
						}
						
						for(int i=0;i<arrayList_All.size();i++){
							Log.i("TAG", "Catagory : "+arrayList_All.get(i).getCatagory().toString());
						}
						Result = "Success";
					} catch (JSONException e) {	
						
							// A parse error stops the loop, but places already added stay in
							// arrayList_All. The body is then read again for an error id, and if
							// that also fails, Result stays empty.
							e.printStackTrace();
						
						try {
							
							JSONObject jsonObject = new JSONObject(result);
							JSONObject jobj = jsonObject.getJSONObject("error");
							Result = jobj.getString("id");
						} catch (Exception e2) {
						}
					}

				}
				
			}else{
				Result = "Internet_Problem";
			}
			return Result;

        }
        @Override
        protected void onPostExecute(String result) {
            // The Result field holds the same string doInBackground returned. Only Success changes
            // the screen; every other value shows a toast and leaves the current screen as it was.
            if(result!=null){
                if (Result.equals("Success")) {
		    		if(Data.WhichView.equals("Map")){
		    			MakeMapView();
						Load_Map();
		    		}else{
		    			MakeWifiView();
		    			Load_All();
		    		}
                }else if(Result.equals("UNAVAILABLE_FOR_LOCATION")){
               	 	Toast.makeText(DaltaTorActivity.this, "Sorry, API is Unavailable in this Location", Toast.LENGTH_LONG).show();
               }else if(Result.equals("INVALID_SIGNATURE")){
               	 	Toast.makeText(DaltaTorActivity.this, "Make Sure your Date and Time is Updated to Current Date-Time and Try Again.", Toast.LENGTH_LONG).show();
               }else if(Result.equals("Internet_Problem")){
            	 	Toast.makeText(DaltaTorActivity.this, "Your internet connection is poor or may not established", Toast.LENGTH_LONG).show();
               }else{
               		Toast.makeText(DaltaTorActivity.this, "There is Problem With Yelp API. Please Try Again after Sometime.", Toast.LENGTH_LONG).show();
               }
            }	
                	
            // The dialog field is shared by all tasks, so it may already be null if another task
            // finished first; the catch absorbs that.
            try {
            	dialog.dismiss();
            	dialog = null;
            } catch (Exception e) {
            	e.getMessage();
            }
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(DaltaTorActivity.this);
            dialog.setMessage("please wait...");
            dialog.show();
            dialog.setCancelable(false);
            // onPreExecute runs on the UI thread before the search, so the list is empty before
            // any item is added, and the non-cancelable dialog blocks input until onPostExecute.
            arrayList_All.clear();

        }

    }
	

	/**
	 * Reads every row of All_Favourites into arrayList_Favourite on a background thread. It
	 * returns Success even after an exception, so the screen is loaded with whatever rows were
	 * read.
	 */
	class ExploreListAsynk_Favourite extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... params) {
				try 
				{
					String sql ="SELECT * FROM All_Favourites";
					Cursor cursorAttemt = dbConnect.execCursorQuery(sql);
					Log.i(TAG, "Inside On Click of Favourite "+cursorAttemt.getCount());
					if(cursorAttemt!=null && cursorAttemt.getCount()>0){
						cursorAttemt.moveToFirst();
						do 
						 {
							 
							model = new Model();
							model.setName(cursorAttemt.getString(cursorAttemt.getColumnIndex("Name")));
							model.setAddress(cursorAttemt.getString(cursorAttemt.getColumnIndex("Adress")));
							model.setLat(cursorAttemt.getString(cursorAttemt.getColumnIndex("Latitude")));
							model.setLongn(cursorAttemt.getString(cursorAttemt.getColumnIndex("Longitude")));
							model.setPhone(cursorAttemt.getString(cursorAttemt.getColumnIndex("Phone_Number")));
							model.setRatingimgurl(cursorAttemt.getString(cursorAttemt.getColumnIndex("Rating_Image_Url")));
							model.setReviewcount(cursorAttemt.getString(cursorAttemt.getColumnIndex("Review_Count")));
							model.setImgUrl(cursorAttemt.getString(cursorAttemt.getColumnIndex("Image_Url")));
							// Distance is stored as text and parsed to float; a non-numeric value
							// ends the read through the catch below.
							model.setDistance(Float.parseFloat(cursorAttemt.getString(cursorAttemt.getColumnIndex("Distance"))));
							model.setSnippetText(cursorAttemt.getString(cursorAttemt.getColumnIndex("SnippetText")));
							model.setMobileWebUrl(cursorAttemt.getString(cursorAttemt.getColumnIndex("Mobile_Web_Url")));
							model.setCatagory(cursorAttemt.getString(cursorAttemt.getColumnIndex("Catagory")));
							model.setCatagory_First(cursorAttemt.getString(cursorAttemt.getColumnIndex("Catagory_First")));
							arrayList_Favourite.add(model);
						}
					 while(cursorAttemt.moveToNext());
					}
					cursorAttemt.close();
				} catch (Exception e) {
					Log.i(TAG,"Exception e"+e.toString());
				}
				return "Success";
			
		}
		@Override
		protected void onPostExecute(String result) {
					if(result!=null){
						// On the map, setUpMap chooses the favourites list from Map_View;
						// otherwise the favourites list view is loaded.
						if(Data.WhichView.equals("Map")){
							Load_Map();
						}else{
							Load_Favourite();
						}
					}
				
			
			try {
				dialog.dismiss();
				dialog = null;
			} catch (Exception e) {
				e.getMessage();
			}
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// This dialog is left cancelable, unlike those of the two search tasks.
			dialog = new ProgressDialog(DaltaTorActivity.this);
			dialog.setMessage("please wait...");
			dialog.show();
			arrayList_Favourite.clear();
		
		}

	}
	/**
	 * Uses the same parsing as ExploreListAsynk, but searches around the Lat and Long string
	 * extras of the launching intent and fills arrayList_NearByWifiHotspots.
	 */
	class ExploreListAsynk_NearByWifiHotspots extends AsyncTask<String, String, String> {
		String Result = "";
		double Lat = 0.0;
		double Long = 0.0;
        @Override
        protected String doInBackground(String... params) {
			if(isNetworkAvailable(DaltaTorActivity.this)){
				try {
					// If an extra is missing or not a number, each value not yet parsed stays 0.0,
					// and the search still runs with it.
					Lat = Double.parseDouble(getIntent().getExtras().getString("Lat"));
					Long = Double.parseDouble(getIntent().getExtras().getString("Long"));
				} catch (Exception e) {
					Log.i(TAG, "Exception While Getting lat long from intent");
				}
				Log.i("TAG", "new Lat"+Lat);
				Log.i("TAG", "new Long"+Long);
				String result = yelpService.search("wifi", Lat, Long);
				Log.i("TAG", "Reponse"+result);
				if(result!=null){
					try {
						JSONObject jsonObject = new JSONObject(result);
						JSONArray jsonArray = jsonObject.getJSONArray("businesses");
						for(int i=0;i<jsonArray.length();i++){

							JSONObject explrObject = jsonArray.getJSONObject(i);
							model = new Model();
							model.setName(explrObject.getString("name"));
							model.setRatingimgurl(explrObject.getString("rating_img_url_large"));
							model.setReviewcount(explrObject.getString("review_count"));
							try {
								model.setImgUrl(explrObject.getString("image_url"));
							} catch (Exception e) {
								model.setImgUrl(explrObject.getString("snippet_image_url"));
							}
							model.setPhone(explrObject.getString("display_phone"));
							model.setSnippetText(explrObject.getString("snippet_text"));
							model.setMobileWebUrl(explrObject.getString("mobile_url"));
							JSONObject jsn = new JSONObject(explrObject.getString("location"));
							JSONArray array= jsn.getJSONArray("display_address"); 

							for (int j = 0; j < array.length(); j++) {
								 model.setAddress(array.getString(j));
							}
							try {
								JSONArray jarray = explrObject.getJSONArray("categories");
								JSONArray array_catagory = jarray.getJSONArray(0);
								String cata = "";
								model.setCatagory_First(array_catagory.getString(0));
								for (int j = 0; j < array_catagory.length(); j++) {
									cata = (cata+array_catagory.getString(j))+",";
								}
								Log.i("TAG", "Catagory : "+cata);
								model.setCatagory(cata.substring(0, cata.length()-1));
								
							} catch (Exception e) {
								Log.i("TAG", "Inside Not Getting Any Catagory :");
								model.setCatagory("");
							}

							JSONObject coordinate = jsn.getJSONObject("coordinate");

							model.setLat(coordinate.getString("latitude"));
							model.setLongn(coordinate.getString("longitude"));

							// metres -> miles
							double km = Double.parseDouble(explrObject.getString("distance"))/1000;
							double miles = km / 1.6093440055847168;
							DecimalFormat df = new DecimalFormat("###.##", new DecimalFormatSymbols(Locale.US));
							
							model.setDistance(Float.parseFloat(df.format(miles)));
							arrayList_NearByWifiHotspots.add(model);
						}
						
						Result = "Success";
					} catch (JSONException e) {	
						
							e.printStackTrace();
						
						try {
							
							JSONObject jsonObject = new JSONObject(result);
							JSONObject jobj = jsonObject.getJSONObject("error");
							Result = jobj.getString("id");
						} catch (Exception e2) {
						}
					}

				}
				
			}else{
				Result = "Internet_Problem";
			}
            
            return Result;

        }
        @Override
        protected void onPostExecute(String result) {
            if(result!=null){
                // Success always shows the list, whatever WHICH_VIEW holds.
                if (Result.equals("Success")) {
		    		Load_NearByWifiHotspots();

                }else if(Result.equals("UNAVAILABLE_FOR_LOCATION")){
               	 	Toast.makeText(DaltaTorActivity.this, "Sorry, API is Unavailable in this Location", Toast.LENGTH_LONG).show();
               }else if(Result.equals("INVALID_SIGNATURE")){
               	 	Toast.makeText(DaltaTorActivity.this, "Make Sure your Date and Time is Updated to Current Date-Time and Try Again.", Toast.LENGTH_LONG).show();
               }else if(Result.equals("Internet_Problem")){
            	 	Toast.makeText(DaltaTorActivity.this, "Your internet connection is poor or may not established", Toast.LENGTH_LONG).show();
               }else{
               		Toast.makeText(DaltaTorActivity.this, "There is Problem With Yelp API. Please Try Again after Sometime.", Toast.LENGTH_LONG).show();
               }
            }	
                	
            try {
            	dialog.dismiss();
            	dialog = null;
            } catch (Exception e) {
            	e.getMessage();
            }
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(DaltaTorActivity.this);
            dialog.setMessage("please wait...");
            dialog.show();
            dialog.setCancelable(false);
            arrayList_NearByWifiHotspots.clear();

        }

    }

	  
	  /**
	   * Empty bodies satisfy GoogleMap.OnMarkerDragListener; dragging changes no stored data.
	   */
	  @Override
	    public void onMarkerDragStart(Marker marker) {
	     
	    }
	 
	    @Override
	    public void onMarkerDragEnd(Marker marker) {
	         
	    }
	 
	    @Override
	    public void onMarkerDrag(Marker marker) {
	         
	    }
	
	    @Override
	    public void onInfoWindowClick(Marker marker) {
	        // Shows a toast only; the clicked marker is not read.
	        Toast.makeText(getBaseContext(), "Click Info Window", Toast.LENGTH_SHORT).show();
	    }
	    
	    /**
	     * Runs GetDataFromPlist off the UI thread behind a non-cancelable dialog, which
	     * onPostExecute dismisses.
	     */
	    public class AsyncGO extends AsyncTask<Void, Void, Void>
		{
	    	ProgressDialog pd;
			
			@Override
			protected Void doInBackground(Void... arg0) {
				GetDataFromPlist();
				return null;
			}
			
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				 pd = new ProgressDialog(DaltaTorActivity.this);
				 pd.setCancelable(false);
				 pd.setProgress(0);
	             pd.setMessage("Please Wait..");
	             pd.show();
				
			}
			
			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				 pd.dismiss();
				
			}
			
		}
	    /**
	     * Makes the same background call, with no dialog.
	     */
	    public class asyncgetDatafromplist extends AsyncTask<Void, Void, Void>
	    {

			@Override
			protected Void doInBackground(Void... arg0) {
				GetDataFromPlist();
				return null;
			}
	    	
	    }
		
	    
}
