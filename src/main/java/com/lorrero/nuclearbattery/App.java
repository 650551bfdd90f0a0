/*
 * Keeps the default shared preferences and a cached double-tap flag in static fields for other
 * classes to read. getCommonOptions runs at application start, at wallpaper resource creation and
 * on every engine update, and rereads the preference at most once per five seconds.
 */
package com.lorrero.nuclearbattery;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class App extends Application {
	static final long MIN_BEFORE_LOAD_INTERWAL = 5000;
	public static SharedPreferences sharedPref = null;
	public static long lastPrefsLoad = 0;
	
	/*options cache*/
	public static boolean prfDoubleTap=true;	
	/*options cache*/
	
	@Override
	public void onCreate() {		
		super.onCreate();
		App.getCommonOptions(getApplicationContext());
	}

	
	public static void getCommonOptions(Context context)
	{		
		// The preference is reread only if the last load was 5000 ms or more ago; the first call
		// always loads because lastPrefsLoad starts at 0.
		if ((System.currentTimeMillis() - lastPrefsLoad)<MIN_BEFORE_LOAD_INTERWAL) return;
		if (sharedPref==null) sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
		prfDoubleTap = sharedPref.getBoolean("doubletap", true);
		lastPrefsLoad = System.currentTimeMillis();
	}
	
	
	private static int getListPrefToInt(String key, int defValue)
	{ 
		int res = defValue;
		String val = sharedPref.getString(key, Integer.toString(defValue));
		try
		{		 
			res = Integer.parseInt(val);		
		}
		catch (NumberFormatException e)
		{
		}
		return res;
	}

	
}
