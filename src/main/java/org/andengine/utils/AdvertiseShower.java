/*
 * Sets up two ad SDKs when constructed, adds a banner at the top centre of the activity window,
 * and offers helpers for network checks, random numbers and boolean flags kept in default shared
 * preferences. showAdvertiseOnBack is the exit path: offline it finishes the activity at once;
 * otherwise it picks one of two ad flows that finish the activity, and a failure in either flow
 * switches to the other. The id passed to the constructor goes into a static field, so the latest
 * instance's value is the one used.
 */
package org.andengine.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.banner.Banner;

import java.util.Random;

public class AdvertiseShower{

	public final static int AD_STARTAPP = 0; 
	public final static int AD_MOBILECORE = 1; 
	public final static int MAXADRANDOM = 2;
	
	private Activity activity;
	private static boolean[] advertiseErrors = new boolean[MAXADRANDOM]; //advertise network errors
	private StartAppAd startAppAd = null;
	public static String APPNEXTID = "";
	public boolean appnextWasShown = false;
	
	private Random rand = new Random();
	
	public AdvertiseShower(Activity _activity, String _appnext){
		activity = _activity;
		APPNEXTID = _appnext;
		InitAsync();
	}
	
	public int RandomFromTo(int _from, int _to){
		
		if (rand == null) rand = new Random();
		
		// Returns a value in [_from, _to); for example, (2, 5) gives 2, 3 or 4. When _to is below
		// _from the span becomes 10, so (7, 3) gives 7 to 16.
		int distance =  _to < _from ? _from + 10 : _to;  
		distance = distance - _from;
		
		return rand.nextInt(distance) +_from; 
	} 	
	
	public boolean randomBoolean(){
		if (rand == null) rand = new Random();
		return rand.nextBoolean();
	}	
	
	public boolean isOnline() {
	    ConnectivityManager cm =
	        (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
	    
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    return netInfo != null && netInfo.isConnectedOrConnecting();
	}	
	
	public static boolean isOnline(Context ctx) {
	    ConnectivityManager cm =
	        (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
	    
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    return netInfo != null && netInfo.isConnectedOrConnecting();
	}
	
	private void InitAsync(){
		
		if (activity != null){
		
			// SDK setup and addContentView run on the UI thread because they create and attach
			// views. Each SDK has its own try block, so one failing still lets the other start.
			activity.runOnUiThread(new Runnable() {
				public void run() {
				
				try{ //StartApp
					
					// The SDK is created once per instance, and its load-failure callback records
					// AD_STARTAPP in advertiseErrors.
					if (startAppAd == null){
						StartAppAd.init(activity, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID"); 
						startAppAd = new StartAppAd(activity);
						startAppAd.onResume(); 
						startAppAd.loadAd(new AdEventListener() {
							@Override
							public void onReceiveAd(Ad ad) {}
							@Override
							public void onFailedToReceiveAd(Ad ad) {
								setAdNetworkError(AD_STARTAPP);
							}
						});
					}
					Banner banner = new Banner(activity);
			        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
			                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
				
					activity.getWindow().addContentView(banner, params);
				}
				catch(Exception ex){
					showException(ex);
				}
				
				try{ //mobilecore
					
					final String devHash = "YOUR_MOBILECORE_DEV_HASH";
					
					MobileCore.init(activity, devHash, MobileCore.LOG_TYPE.PRODUCTION, MobileCore.AD_UNITS.ALL_UNITS);
					MobileCore.showStickee(activity);
				}
				catch(Exception ex){
					showException(ex);
				}
			}});	
		}
	}
	
	void showException(Exception ex){
		
		String err = "error";
		// Logs under the app's package name, using "error" when the exception or its message is
		// null or empty.
		if (ex != null && ex.getMessage() != null)
			if (ex.getMessage().length() > 0)
				err = ex.getMessage();
		
		Log.e(activity.getPackageName(), err);
	}
	 
	public void onResume(){
		if (startAppAd != null) startAppAd.onResume();
	}
	
	public void showAdvertiseOnEnter(){
		
		// Offline, nothing happens. Online, the sticky ad is re-shown if hidden, with exceptions
		// ignored, and a browser view opens on the click address built from APPNEXTID.
		if (isOnline()){		
			try{
				if (!MobileCore.isStickeeShowing()) MobileCore.showStickee(activity);
			}catch(Exception ex){}		 
			
			String url = "https://admin.appnext.com/ClickUrl.html?id=" + APPNEXTID;
		
			Intent i = new Intent(Intent.ACTION_VIEW); 
	    	i.setData(Uri.parse(url));     
	    	activity.startActivity(i);
		}
	}
	
	public void setAdNetworkError(int adnetwork){
		if (adnetwork >= 0 && adnetwork < advertiseErrors.length)
			advertiseErrors[adnetwork] = true;
	} 
	
	public boolean readOption(String option){		
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity);
		// A flag never written reads as false, and writeOption can only set it to true.
		return sharedPref.getBoolean(option, false);
	}
	public void writeOption(String option){
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putBoolean(option, true);
		editor.commit();
	}	
	
	/*     show next advertise when back button pressed: */
	public void showAdvertiseOnBack(){
		
		if (!isOnline()){
			activity.finish();
			return;
		}
			
		appnextWasShown = false; 
		
		if (rand == null) rand = new Random();
		
		int adNumber = AD_STARTAPP;
		
		// Both draws must be true, so the second network is chosen about one time in four.
		if (randomBoolean() && randomBoolean()){
			adNumber = AD_MOBILECORE;
		}		
	
		switch (adNumber){
			case AD_MOBILECORE:
				showMobileCoreFinishActivity();
			break; 
			case AD_STARTAPP:
				showStartAppFinishActivity();
			break;
			default:
				showStartAppFinishActivity();
			break;		
		}			
	}
	
	private void showMobileCore(){
		MobileCore.showOfferWall(activity, null);	
	} 
	
	public void showMobileCoreFinishActivity(){
		
		if (!isOnline()){
			activity.finish();
			return;
		}
		
		try{
			// The activity finishes in the confirmation callback rather than right away. If
			// showing the offer wall throws, the other network's flow runs instead.
			MobileCore.showOfferWall(activity, new CallbackResponse(){
				@Override
				public void onConfirmation(TYPE res) {
					activity.finish();
				}});
		}
		catch(Exception ex){
			showStartAppFinishActivity();
			return;
		}
	}
	
	private void showStartApp(){ 
		startAppAd.showAd(); 
	} 
	
	private void showStartAppFinishActivity(){
		try{
			// Hands the back press to the SDK and then finishes the activity; any exception
			// switches to the other network's flow.
			startAppAd.onBackPressed();
			activity.finish(); 
		}
		catch(Exception ex){
			//if no startapp ad, try to show mobilecore
			showMobileCoreFinishActivity();
		}
	} 
}
