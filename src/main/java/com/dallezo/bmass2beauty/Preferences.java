/*
 * Serves as the settings screen for a slideshow live wallpaper and shows ads alongside it.
 * onCreate starts the StartApp SDK and its splash, loads an AdMob interstitial and banner, and
 * wires the button to open the system live wallpaper chooser. It then binds the XML preferences to
 * the "SlideshowWallpaperPrefs" file and schedules a reminder dialog seven seconds later. The
 * reminder depends on a flag read from a separate "MyPreferences" file. onResume and onPause
 * forward lifecycle events to the StartApp ad object.
 */
package com.dallezo.bmass2beauty;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.video.VideoListener;

public class Preferences extends PreferenceActivity 
		implements SharedPreferences.OnSharedPreferenceChangeListener {
	
	SharedPreferences prefs; 
    SharedPreferences prefs2;
    Button set_button;
    private InterstitialAd mInterstitialAd;
    private AdView adView;
    
    /**
     * Read once in onCreate from "HaveShownPrefs" (false when absent); the shown code never writes
     * it, and ToastHandler consults it.
     */
    boolean haveWeShownPreferences;

	/**
	 * Built at field initialisation with this activity as context, before onCreate runs.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	 @Override
	    protected void onResume() {
	        super.onResume();
	        startAppAd.onResume();
	    }
	    @Override
	    public void onPause() {
	        super.onPause();
	        startAppAd.onPause();
	    }
	    @Override
	    public void onBackPressed() {
	    	super.onBackPressed();
	    }
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK is initialised before showSplash and any later use of startAppAd.
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
	    StartAppAd.showSplash(this, savedInstanceState);
		
	    setContentView(R.layout.main);

	    // Create an ad.
	    mInterstitialAd = new InterstitialAd(this);
	    mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
	    // Create ad request.
	    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
	    // Begin loading your interstitial.
	    mInterstitialAd.loadAd(adRequestBuilder.build());
	    adView = new AdView(this);
	    adView.setAdSize(AdSize.BANNER);
	    adView.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
	    // The banner's container lives in R.layout.main, so this lookup needs setContentView to
	    // have run first.
	    FrameLayout layout = findViewById(R.id.adlayout);
	    layout.addView(adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    // Start loading the ad in the background.
	    adView.loadAd(adRequest);
	    set_button = findViewById(R.id.show_liveWallpaper);
	    set_button.setOnClickListener(new View.OnClickListener() {
	    
	    @Override
		public void onClick(View v) {
	    	
	    	// When the interstitial has not finished loading, the click skips it and still opens
	    	// the chooser.
	    	if (mInterstitialAd.isLoaded()) {
	            mInterstitialAd.show();
	        }
	    	
	    	startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
	        startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
	    	}
	    });
	    
	    startAppAd.setVideoListener(new VideoListener() {
		      @Override
		      public void onVideoCompleted() {
		      }
		    });
	    
		Handler handler = new Handler(); 
		    // The Handler is created on the main thread, so the reminder runs there 7000 ms after
		    // onCreate.
		    handler.postDelayed(new ToastHandler(), 7000);
		
		// Naming the store before addPreferencesFromResource makes the XML preferences save into
		// the same file that prefs opens and listens to below.
		getPreferenceManager().setSharedPreferencesName("SlideshowWallpaperPrefs");
		addPreferencesFromResource(R.xml.preferences);
		prefs = getSharedPreferences("SlideshowWallpaperPrefs", MODE_PRIVATE);
		prefs.registerOnSharedPreferenceChangeListener(this);
		prefs2 = getSharedPreferences("MyPreferences", MODE_PRIVATE);
		haveWeShownPreferences = prefs2.getBoolean("HaveShownPrefs", false);
		
		
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		prefs.edit().commit();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
	}
	
	/**
	 * Shows a StartApp ad, requests the next one, then opens FilePicker.
	 */
	public void onClick(View v) {
		startAppAd.showAd();
	    startAppAd.loadAd();
		startActivity(new Intent(this, FilePicker.class));
		
	}
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    // Reminds the user to pick a time interval if the preferences were never shown.
    class ToastHandler implements Runnable {
    	
    	
    	public void run() {
    		// The dialog is skipped once the activity is finishing. Otherwise it shows a
    		// title-only dialog that a tap outside can dismiss.
    		if(haveWeShownPreferences == false && !isFinishing()){
			
    	    AlertDialog.Builder builder = new AlertDialog.Builder(Preferences.this);
    	    builder.setTitle("PLZ SELECT TIME INTERVAL!!!");
    	    AlertDialog alert = builder.create();
    	    alert.show();
    	    alert.setCanceledOnTouchOutside(true);
    	   
    		}

    	}
    }
   

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
