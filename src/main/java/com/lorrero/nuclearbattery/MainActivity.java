/*
 * Shows the launcher screen with three buttons. The setup button opens the system preview for
 * LiveWallpaperService; if that fails it falls back to the live wallpaper chooser with a hint
 * toast, and if that also fails it shows an error toast. The rate and exit buttons, and the back
 * key, hand over to an AdvertiseShower created in onCreate.
 */
package com.lorrero.nuclearbattery;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import org.andengine.utils.AdvertiseShower;

public class MainActivity extends Activity {
	
	AdvertiseShower advShower=null;
	
    @Override
    public void onBackPressed() {
    	// super is never called, so the back key does not finish the activity here; what happens
    	// is left to AdvertiseShower.
    	advShower.showAdvertiseOnBack();    		
    }

    @Override
	protected void onResume()
    {
    	// Passes the resume event on to AdvertiseShower before the normal activity resume.
    	if (advShower!=null) advShower.onResume();
    	super.onResume();
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
	
		// Created before the buttons are wired, since all three listeners and the back key use it.
		advShower = new AdvertiseShower(this, "YOUR_ADVERTISE_APP_KEY");
		
		
		final Button btnSetup = findViewById(R.id.buttonSet);
		btnSetup.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				try
				{				
					// ACTION_CHANGE_LIVE_WALLPAPER with the component extra opens the preview for
					// this wallpaper directly, and the activity closes once it has started.
					final ComponentName componentName = new ComponentName(MainActivity.this, LiveWallpaperService.class);
					Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
					intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, componentName);
					startActivity(intent);
					MainActivity.this.finish();
				}
				catch (Exception e)
				{
					// fall back to the generic live wallpaper chooser
					try 
					{
						// If the direct preview cannot start, the general chooser opens and a
						// toast tells the user to pick the app by name from the list.
						Intent intent = new Intent();
						intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);				
						startActivity(intent);
						Toast.makeText(getApplicationContext(), getString(R.string.choose)+" "+getString(R.string.app_name)+" "+getString(R.string.fromlist), Toast.LENGTH_LONG).show();
						MainActivity.this.finish();
					} 
					catch(Exception e2)
					{
						// Reached when neither intent can start; the activity stays open so the
						// user sees the error.
						Toast.makeText(getApplicationContext(), getString(R.string.setup_err), Toast.LENGTH_LONG).show();
					}
				
				}
			}
		});
		
		final Button btnRate = findViewById(R.id.buttonRate);
		btnRate.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				advShower.showAdvertiseOnEnter();
			}
		});
		
		final Button btnExit = findViewById(R.id.buttonExit);
		btnExit.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {				
				advShower.showAdvertiseOnBack();
			}
		});

	}
	
	private void InitAsync()
	{
		runOnUiThread(new Runnable() {			
			@Override
			public void run() {
			
			}
		});		
	}
    
}
