/*
 * Portrait compass screen with two rotating parts: a dial driven by the orientation sensor, and a
 * line plus north marker that the user steps one degree at a time between 0 and 180. onCreate
 * reads the hemisphere, language and help flag from the shared preferences file, picks one of two
 * layouts by hemisphere, finds the views, chooses localized text, starts a consent-info update and
 * attaches click, long-click and touch listeners whose numeric codes select what each listener
 * does. increaseAngle and decreaseAngle share angle, lastAngle and heading, and refresh the time
 * and degree texts. The sensor listener is registered in onResume and removed in onPause, and a
 * banner view, when present, is paused in onPause and torn down in onDestroy.
 */
package com.Valrolio.astrotimecompass;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.c_2;

import app.ads.CompassClickListener;
import app.ads.CompassLongClickListener;
import app.ads.CompassTouchListener;
import app.ads.CompassUpdateRunnable;
import app.ads.ConsentInfoLoadedListener;
import app.ads.NoOpAdCallback;

import adkit.BannerView;
import adsupport.ConsentError;
import adsupport.ConsentFormImpl;
import adsupport.MainThread;

import consent.ConsentErrorListener;

import d.f_2;

import h.k3_2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import p2.c3_2;


import s2.d_2;
import s2.k0_2;
import s2.k_2;
import s2.l;
import s2.m_2;
import s2.n_2;
import s2.w_2;

import y1.e1_2;

@SuppressLint({"SimpleDateFormat", "NewApi"})
public class AstroTimeCompass extends Activity implements SensorEventListener {

	// Static, so it holds the view of whichever instance last ran onCreate.
	public static  ImageView northSouthImage;
	public AstroTimeCompass activity;
	public RelativeLayout upLayout,downLayout,settingsLayout,howToLayout,tubeLayout,closeLayout;
	public TextView degreeText,timeText,helpText;
	public ImageView northImage,lineImage,degreeImage,compassImage;
	public double heading = 0;
	// angle is the manual line angle in degrees; the step methods keep it within 0 to 180 and copy
	// it into lastAngle, which onCreate displays.
	public float lastAngle = 0,angle = 0;
	public final Handler handler = new Handler();
	public SensorManager sensorManager;
	public boolean downHeld = false,upHeld = false;
	public String restText,howToText,youtubeUrl;
	// isAm stays null until onCreate sets it; the step methods unbox it, so they need onCreate to
	// have run first.
	public Boolean isSouthern = true,isAm,showHelp = true;
	public SharedPreferences.Editor editor;
	public SharedPreferences prefs = null;
	public int langIndex = 0;

	public final void rotateLine(double degree) {
		// From and to are the same angle with zero duration, so the view jumps straight to the
		// angle; fill-after keeps it there, and the pivot is the view centre.
		RotateAnimation animation = new RotateAnimation((float)degree, (float)degree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(0);
		animation.setFillEnabled(true);
		animation.setFillAfter(true);
		lineImage.startAnimation(animation);
	}
	// Same instant, centre-pivoted rotation as rotateLine, applied to the north marker.
	public final void rotateNorth(double degree) {
		RotateAnimation animation = new RotateAnimation((float)degree, (float)degree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(0);
		animation.setFillEnabled(true);
		animation.setFillAfter(true);
		northImage.startAnimation(animation);	
	}

	/* Builds the consent form and loads it into its web view; must run on the main thread */
	public final void loadConsentForm() {
		ConsentInfoLoadedListener consentListener = new ConsentInfoLoadedListener(this);
		ConsentErrorListener consentErrorListener = new ConsentErrorListener();
		k_2 formLoader = (k_2) d_2.a(this).e.d();
		// This check runs after the loader lookup, so work before it may already have happened off
		// the main thread before the exception is thrown.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			throw new IllegalStateException("Method must be call on main thread.");
		}
		l form = formLoader.b.get();
		if (form == null) {
			// With no form available, only this error object is produced; nothing is loaded and
			// the listeners are not called.
			new ConsentError("No available form can be built.", 3).toFormError();
		} else {
			c_2 formBuilder = (c_2) formLoader.a.d();
			formBuilder.e = form;
			ConsentFormImpl consentForm = (ConsentFormImpl) new k3_2(formBuilder.d, form).e.d();
			n_2 formWebView = consentForm.e.d();
			consentForm.webView = formWebView;
			// The form is an HTML page loaded below, so JavaScript is enabled and the background
			// is made transparent over the activity.
			formWebView.setBackgroundColor(Color.TRANSPARENT);
			formWebView.getSettings().setJavaScriptEnabled(true);
			formWebView.setWebViewClient(new m_2(formWebView));
			// The listener pair is stored in the form before loading starts, so results of the
			// load can reach this activity.
			consentForm.i.set(new s2.i_2(consentListener, consentErrorListener));
			WebView webView = consentForm.webView;
			l formData = consentForm.d;
			// formData.a is the base URL and formData.b is the HTML text, loaded as UTF-8.
			webView.loadDataWithBaseURL(formData.a, formData.b, "text/html", "UTF-8", null);
			// Schedules an f_2 task with code 13 for this form on the main handler 10 seconds
			// after the load starts.
			MainThread.handler.postDelayed(new f_2(13, consentForm), 10000L);
		}
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
	 
	@Override 
	public final void onBackPressed() {		
		// The task goes to the background instead of this activity finishing, so it stays alive
		// for the next return.
		this.moveTaskToBack(true);
	} 	

	@Override
	public final void onResume() {
		super.onResume();  
		/* Register the sensor listener */
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),SensorManager.SENSOR_DELAY_GAME);
        this.onCreate(null);
	}
	
	@Override
	public final void onPause() {
		// The banner's remote service is told to pause only when one is connected; a
		// RemoteException is passed to c3_2.g and pausing continues.
		if (adView != null) {
			e1_2 adClient = adView.c;
			try {
				y1.z_2 adService = adClient.i;
				if (adService != null) {
					adService.q();
				}
			} catch (RemoteException e) {
				c3_2.g(e);
			}
		} super.onPause();
		/* Unregister the sensor listener */
       sensorManager.unregisterListener(this);   
	}

	@Override
	public final void onDestroy() {
		if (adView != null) {
			e1_2 adClient = adView.c;
			try {
				y1.z_2 adService = adClient.i;
				if (adService != null) {
					// Same guarded pattern as onPause, but calling the teardown method before the
					// activity is destroyed.
					adService.F();
				}
			} catch (RemoteException e) {
				c3_2.g(e);
			}
		} super.onDestroy();
	}
	
	public final void increaseAngle() {
		// Time is rebuilt on every step in 24-hour form, and the suffix comes from isAm as set in
		// onCreate, not from the current time.
		now = new Date(); 
		timeFormat = new SimpleDateFormat("HH:mm:ss");
		timeText.setText(timeFormat.format(now)+(isAm ? " AM" : " PM"));

		if(isAm)
		{
			// Steps only from 0 through 179, so angle tops out at 180; at 180 it returns after the
			// time text has already been updated. In the morning the line turns negative and the
			// marker turns half as far, e.g. 60 becomes 61, line -61 degrees, marker -30.5
			// degrees.
			if ( angle >=0 && angle <= 179 ) {
				angle = angle + 1;
				lastAngle = angle;
				rotateLine(-angle);
				rotateNorth(-angle/2);
			
			}else
			{
				return;
			}
		}
		else {
			if ( angle >=0 && angle <= 179 ) {
			angle = angle + 1;
			lastAngle = angle;
			rotateLine(angle);
			rotateNorth(angle/2);
			} else {
				return;
			}		
		}

		heading = angle;
		// Float formatting gives text such as "61.0 °".
		degreeText.setText(String.valueOf(angle)+" \u00b0");
	}
	
	public final void decreaseAngle() {
		now = new Date(); 
		timeFormat = new SimpleDateFormat("HH:mm:ss");
		timeText.setText(timeFormat.format(now)+(isAm ? " AM" : " PM"));

		if(isAm)
		{
			
			// Mirror of increaseAngle: steps down only from 1 through 180, so angle never goes
			// below 0, e.g. 1 becomes 0 and 0 returns early.
			if ( angle >=1 && angle <= 180 ) {
				angle = angle - 1;
				lastAngle = angle;
				rotateLine(-angle);
				rotateNorth(-angle/2);
			}else
			{
				return;
			}
		}
		else {
			if ( angle >=1 && angle <= 180 ) {
				angle = angle - 1;
				lastAngle = angle;
				rotateLine(angle);
				rotateNorth(angle/2);
			} else {
				return;
			}		
		}
		
		heading = angle;
		degreeText.setText(String.valueOf(angle)+" \u00b0");
	}
	

	public SimpleDateFormat timeFormat;
	public Date now;
	public FrameLayout adContainer;
	public k0_2 consentInformation;
	public BannerView adView;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);	
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		activity = this;
		// Keys "bsn", "lang" and "ihlp2" in the shared preferences file default to the current
		// field values, which are true, 0 and true on first creation.
		isSouthern = getSharedPreferences("com.Valrolio.astrotimecompass",MODE_PRIVATE).getBoolean("bsn",isSouthern);  
		langIndex = activity.getSharedPreferences("com.Valrolio.astrotimecompass",MODE_PRIVATE).getInt("lang",langIndex);  
		prefs = activity.getSharedPreferences("com.Valrolio.astrotimecompass",MODE_PRIVATE);
		showHelp = prefs.getBoolean("ihlp2",showHelp);

		/* Get a SensorManager instance */
       sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
       // Both layouts must define every view id looked up below, or the later calls on those views
       // fail.
       if(isSouthern){setContentView(R.layout.form1);}else{setContentView(R.layout.form2);}
		degreeText = (TextView) this.findViewById(R.id.textView1);
		timeText = (TextView) this.findViewById(R.id.textView3);
		downLayout = (RelativeLayout) this.findViewById(R.id.laydwn);
		upLayout = (RelativeLayout) this.findViewById(R.id.layup);
		settingsLayout = (RelativeLayout) this.findViewById(R.id.layset);
		northImage = (ImageView) findViewById(R.id.imgnorst);
		northSouthImage = (ImageView) findViewById(R.id.imgnorthsouth);


		degreeImage = (ImageView) findViewById(R.id.laydeg);
		lineImage = (ImageView) findViewById(R.id.mgline1);
		compassImage = (ImageView) findViewById(R.id.comparw);

		howToLayout = (RelativeLayout) this.findViewById(R.id.howto);
		tubeLayout = (RelativeLayout) this.findViewById(R.id.htube);
		closeLayout = (RelativeLayout) this.findViewById(R.id.hcls);
		helpText = (TextView) findViewById(R.id.txtvhlp);
		Calendar calendar = Calendar.getInstance();
		// Calendar.AM_PM is always AM or PM, so one branch runs and isAm is always set.
		int ampm = calendar.get(Calendar.AM_PM);
		if (ampm == Calendar.AM) {
            now = new Date();
            timeFormat = new SimpleDateFormat("HH:mm:ss");
            timeText.setText(timeFormat.format(now)+" AM");
            isAm = true; 		

        } else if (ampm == Calendar.PM) { 
            now = new Date();
            timeFormat = new SimpleDateFormat("HH:mm:ss");
            timeText.setText(timeFormat.format(now)+" PM");
            isAm = false; 		           
        } 		

		youtubeUrl = getString(R.string.stubi);

		// langIndex 0 to 5 picks a string set; any other value leaves restText and howToText null.
		switch(langIndex)
		{
		case 0: /** Default */
			restText = getString(R.string.strrest);
			getString(R.string.strnorth);
			getString(R.string.strnsouth);
			howToText = getString(R.string.howto);  
			break;
		case 1:  /** Arabic */
			restText = getString(R.string.strrestar);
			getString(R.string.strnorthar);
			getString(R.string.strnsouthar);
			howToText = getString(R.string.howtoar);  
			break;
		case 2: /** French */
			restText = getString(R.string.strrestfr);
			getString(R.string.strnorthfr);
			getString(R.string.strnsouthfr);
			howToText = getString(R.string.howtofr);  
			break;
		case 3:  /** Spanish */
			restText = getString(R.string.strrestsp);
			getString(R.string.strnorthsp);
			getString(R.string.strnsouthsp);
			howToText = getString(R.string.howtospa);  
			break;
		case 4: /** Italian */
			restText = getString(R.string.strrestit);
			getString(R.string.strnorthit);
			getString(R.string.strnsouthit);
			howToText = getString(R.string.howtoita);  
			break;
		case 5: /*Russian*/
			restText = getString(R.string.strrestru);
			getString(R.string.strnorthru);
			getString(R.string.strnsouthru);
			howToText = getString(R.string.howtoru);  
			break;
		}
		// Hidden help keeps its layout space.
		if(showHelp){ howToLayout.setVisibility(View.VISIBLE); }else { howToLayout.setVisibility(View.INVISIBLE); }
		// Shows lastAngle, which is 0 on first creation, giving "0.0 °".
		degreeText.setText(String.valueOf(lastAngle)+" "+"\u00B0");	
		helpText.setText(howToText);
        if(isSouthern){northSouthImage.setImageResource(R.drawable.southern); }else { northSouthImage.setImageResource(R.drawable.northern); }

		w_2.o(this,new NoOpAdCallback(1));
		// AD Management.
		adContainer = (FrameLayout) findViewById(R.id.ad_view_container); 
		// View.post runs the update once the container is attached to a window.
		adContainer.post(new CompassUpdateRunnable(this, 0));	
		n3.a paramsBuilder = new n3.a();
		paramsBuilder.c = false;
		// The parameters are built from a builder whose flag c is set to false first.
		n3.a params = new n3.a(paramsBuilder);
		consentInformation = (k0_2) d_2.a(this).h.d();
		ConsentInfoLoadedListener consentListener = new ConsentInfoLoadedListener(this);
		ConsentErrorListener consentErrorListener = new ConsentErrorListener();
		f1.k_2 consentUpdater = consentInformation.b;
		// The update runs on the updater's executor, and its result goes to the listener pair;
		// ConsentInfoLoadedListener holds this activity.
		consentUpdater.d.execute(new o1.n_2(consentUpdater, this, params, consentListener, consentErrorListener));

		
		// Listeners and client events.		
		tubeLayout.setOnTouchListener(new CompassTouchListener(2,this));
		closeLayout.setOnTouchListener(new CompassTouchListener(3,this));
	
		settingsLayout.setOnTouchListener(new CompassTouchListener(4,this));
		timeText.setOnTouchListener(new CompassTouchListener(5,this));
		degreeImage.setOnTouchListener(new CompassTouchListener(6,this));
		// The down and up areas each get click, long-click and touch listeners sharing the same
		// index, 0 for down and 1 for up.
		downLayout.setOnClickListener(new CompassClickListener(this,0));
		downLayout.setOnLongClickListener(new CompassLongClickListener(this,0));
		downLayout.setOnTouchListener(new CompassTouchListener(0,this));
		upLayout.setOnClickListener(new CompassClickListener(this,1));
		upLayout.setOnLongClickListener(new CompassLongClickListener(this,1));
		upLayout.setOnTouchListener(new CompassTouchListener(1,this));		
		
    }

	// Holds the previous target angle so each animation starts where the last one ended.
	public float lastRotation = 0;

	
    @Override
    public final void onSensorChanged(SensorEvent event) {
    	// The azimuth is rounded and negated so the dial turns against the device heading; e.g.
    	// 45.4 becomes 45 and the dial animates to -45 over 210 ms.
    	float rotate = Math.round(event.values[0]);
		float rotation = -rotate;
		Animation anim = new RotateAnimation(lastRotation, rotation,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(210);
		anim.setFillAfter(true);
		compassImage.startAnimation(anim);
		lastRotation = rotation;
    }
}
