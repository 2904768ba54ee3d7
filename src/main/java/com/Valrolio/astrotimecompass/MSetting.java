/*
 * Settings screen, fixed to portrait, for choosing the hemisphere and interface language and
 * opening several link buttons. onCreate finds the views, reads the hemisphere and language from
 * the preferences file the main screen uses, loads localized text, sets the header and highlights
 * the chosen language, then gives each option a ButtonTouchListener with its own code. setLanguage
 * saves "lang" and closes the screen. Back closes it and starts a new main screen, whose onCreate
 * reads the preferences again.
 */
package com.Valrolio.astrotimecompass;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.ButtonTouchListener;

@SuppressLint("ClickableViewAccessibility")
public class MSetting extends Activity { 
	
	public Boolean isSouthern = true;
	public SharedPreferences.Editor editor;
	public SharedPreferences prefs = null;
	public RelativeLayout northSouthLayout,paintLayout,tubeLayout,mailLayout,twitLayout,faceLayout;
	public int langIndex = 0;
	public RelativeLayout selEngLayout,selAraLayout,selFraLayout,selSpaLayout,selItaLayout,selRussLayout;
	public SharedPreferences langPrefs = null;
	public RelativeLayout engLayout,araLayout,fraLayout,spaLayout,itaLayout,russLayout,adsLayout;
	public String southText, northText,twitterText,paintText,youtubeUrl,kidsUrl;
	/**
	 * Empty until onCreate reads the package version.
	 */
	public String versionName = "";
	public final String proPackageName = "com.Valrolio.astrotimecompasspro";
	public TextView headerText;
	public RelativeLayout tubeItaLayout;

	
	/**
	 * Static helper taking the screen itself; langPrefs must already be set by onCreate or the
	 * edit call fails. commit writes synchronously, so the new value is stored before finish
	 * closes the screen.
	 */
	public static void setLanguage(MSetting act,int langIndex )
	{			
		act.editor = act.langPrefs.edit();
		act.editor.putInt("lang",langIndex);
		act.editor.commit();
		act.finish();
	}

	/**
	 * Needs langIndex read from preferences first; values outside 0 to 5 leave northText and
	 * southText null.
	 */
	public final void loadStrings()
	{
		kidsUrl = getString(R.string.kidsurl); 
		twitterText = getString(R.string.strtwit);

		getString(R.string.stube);
		// Same link resource the main screen loads.
		youtubeUrl = getString(R.string.stubi);
		paintText = getString(R.string.strpaint);

		
		switch(langIndex)
		{
		case 0: /** Default */
			northText = getString(R.string.strnorth);
			southText = getString(R.string.strnsouth);  
			break;
		case 1:  /** Arabic */
			northText = getString(R.string.strnorthar);
			southText = getString(R.string.strnsouthar);
			break;
		case 2: /** French */
			northText = getString(R.string.strnorthfr);
			southText = getString(R.string.strnsouthfr);  
			break;
		case 3:  /** Spanish */
			northText = getString(R.string.strnorthsp);
			southText = getString(R.string.strnsouthsp);  
			break;
		case 4: /** Italian */
			northText = getString(R.string.strnorthit);
			southText = getString(R.string.strnsouthit);  
			break;
		case 5: /** Russian */
			northText = getString(R.string.strnorthru);
			southText = getString(R.string.strnsouthru);  
			break;

		}		
	}

		public MSetting activity;
	    
	    @Override
		public final void onCreate(Bundle savedInstanceState) { 
		    super.onCreate(savedInstanceState);
		    setContentView(R.layout.seting);
		    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		    activity = this;		    
		    northSouthLayout = (RelativeLayout) this.findViewById(R.id.northsouth);	  
		    engLayout = (RelativeLayout) this.findViewById(R.id.layeng);   
		    araLayout = (RelativeLayout) this.findViewById(R.id.layara);   
		    fraLayout = (RelativeLayout) this.findViewById(R.id.layfra);   
		    spaLayout = (RelativeLayout) this.findViewById(R.id.layspa);   
		    itaLayout = (RelativeLayout) this.findViewById(R.id.layita);   
		    russLayout = (RelativeLayout) this.findViewById(R.id.layruss);   
		    selEngLayout = (RelativeLayout) this.findViewById(R.id.layseleng);  
		    selAraLayout = (RelativeLayout) this.findViewById(R.id.layselara);     
		    selFraLayout = (RelativeLayout) this.findViewById(R.id.layselfra);  
		    selSpaLayout = (RelativeLayout) this.findViewById(R.id.layselspa);     
		    selItaLayout = (RelativeLayout) this.findViewById(R.id.layselita);  
		    selRussLayout = (RelativeLayout) this.findViewById(R.id.layselruss);     			    		    		    
		    mailLayout =  (RelativeLayout) this.findViewById(R.id.revmail);
		    faceLayout =  (RelativeLayout) this.findViewById(R.id.revface);
		    twitLayout =  (RelativeLayout) this.findViewById(R.id.revtwit);
		    tubeLayout =  (RelativeLayout) this.findViewById(R.id.laytube);		       
	        tubeItaLayout =  (RelativeLayout) this.findViewById(R.id.laytubei);		       
	        paintLayout =  (RelativeLayout) this.findViewById(R.id.laypaint);		       
	        adsLayout =  (RelativeLayout) this.findViewById(R.id.layadsab);		       
	        headerText = (TextView) this.findViewById(R.id.textView1);  
	        // Touch listener codes are the listener's own selectors, not language indexes.
	        adsLayout.setOnTouchListener(new ButtonTouchListener(this,5));	       			   
		    
			// prefs and langPrefs both refer to the same "com.Valrolio.astrotimecompass" file
			// the main screen uses.
			isSouthern = (prefs = activity.getSharedPreferences("com.Valrolio.astrotimecompass",MODE_PRIVATE)).getBoolean("bsn",isSouthern);  
			langIndex = activity.getSharedPreferences("com.Valrolio.astrotimecompass",MODE_PRIVATE).getInt("lang",langIndex);  
			langPrefs = activity.getSharedPreferences("com.Valrolio.astrotimecompass",MODE_PRIVATE);
			try
			{
		         // Reading this app's own package info; if it is not found, the stack trace is
		         // printed and the title stays unchanged.
		         versionName = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		         this.setTitle(getString(R.string.app_name)+" v "+versionName);
			}
			catch (PackageManager.NameNotFoundException e)
			{
	            e.printStackTrace();
			}
			
			loadStrings();

			// Southern gives the header northText in #FFCC00 with the southern background;
			// northern gives southText in #5F9EA0 with the northern background.
			if(isSouthern){headerText.setText(northText);headerText.setTextColor(Color.parseColor("#FFCC00")); northSouthLayout.setBackgroundResource(R.drawable.southern); }
			else {  headerText.setText(southText); northSouthLayout.setBackgroundResource(R.drawable.northern); headerText.setTextColor(Color.parseColor("#5F9EA0")); }

			
			
			// Exactly one of the six markers gets the selected drawable for langIndex 0 to 5; any
			// other value leaves all of them as the layout defines.
			switch(langIndex)
			{
			case 0: /** Default */
				selEngLayout.setBackgroundResource(R.drawable.sel);
				selAraLayout.setBackgroundResource(R.drawable.nosel);
				selFraLayout.setBackgroundResource(R.drawable.nosel);
				selSpaLayout.setBackgroundResource(R.drawable.nosel);
				selItaLayout.setBackgroundResource(R.drawable.nosel);
				selRussLayout.setBackgroundResource(R.drawable.nosel);

				break;
			case 1:  /** Arabic */
				selEngLayout.setBackgroundResource(R.drawable.nosel);
				selAraLayout.setBackgroundResource(R.drawable.sel);
				selFraLayout.setBackgroundResource(R.drawable.nosel);
				selSpaLayout.setBackgroundResource(R.drawable.nosel);
				selItaLayout.setBackgroundResource(R.drawable.nosel);
				selRussLayout.setBackgroundResource(R.drawable.nosel);
				break;
			case 2: /** French */
				selEngLayout.setBackgroundResource(R.drawable.nosel);
				selAraLayout.setBackgroundResource(R.drawable.nosel);
				selFraLayout.setBackgroundResource(R.drawable.sel);
				selSpaLayout.setBackgroundResource(R.drawable.nosel);
				selItaLayout.setBackgroundResource(R.drawable.nosel);
				selRussLayout.setBackgroundResource(R.drawable.nosel);

				break;
			case 3:  /** Spanish */
				selEngLayout.setBackgroundResource(R.drawable.nosel);
				selAraLayout.setBackgroundResource(R.drawable.nosel);
				selFraLayout.setBackgroundResource(R.drawable.nosel);
				selSpaLayout.setBackgroundResource(R.drawable.sel);
				selItaLayout.setBackgroundResource(R.drawable.nosel);
				selRussLayout.setBackgroundResource(R.drawable.nosel);

				break;
			case 4: /** Italian */
				selEngLayout.setBackgroundResource(R.drawable.nosel);
				selAraLayout.setBackgroundResource(R.drawable.nosel);
				selFraLayout.setBackgroundResource(R.drawable.nosel);
				selSpaLayout.setBackgroundResource(R.drawable.nosel);
				selItaLayout.setBackgroundResource(R.drawable.sel);
				selRussLayout.setBackgroundResource(R.drawable.nosel);
				break;
			case 5: /*Russian*/
				selEngLayout.setBackgroundResource(R.drawable.nosel);
				selAraLayout.setBackgroundResource(R.drawable.nosel);
				selFraLayout.setBackgroundResource(R.drawable.nosel);
				selSpaLayout.setBackgroundResource(R.drawable.nosel);
				selItaLayout.setBackgroundResource(R.drawable.nosel);
				selRussLayout.setBackgroundResource(R.drawable.sel);  
				break;
			}

	        // Codes 6 to 12 go to the link and hemisphere buttons.
	        tubeItaLayout.setOnTouchListener(new ButtonTouchListener(this,6));
	        paintLayout.setOnTouchListener(new ButtonTouchListener(this,7));
		    tubeLayout.setOnTouchListener(new ButtonTouchListener(this,8));
		    mailLayout.setOnTouchListener(new ButtonTouchListener(this,9));
		    faceLayout.setOnTouchListener(new ButtonTouchListener(this,10));
		    twitLayout.setOnTouchListener(new ButtonTouchListener(this,11));			    
		    northSouthLayout.setOnTouchListener(new ButtonTouchListener(this,12));
		    // English uses code 13, while Arabic through Russian use codes 0 to 4, so these codes
		    // differ from the stored langIndex values, where English is 0.
		    engLayout.setOnTouchListener(new ButtonTouchListener(this,13));
		    araLayout.setOnTouchListener(new ButtonTouchListener(this,0));
		    fraLayout.setOnTouchListener(new ButtonTouchListener(this,1));
		    spaLayout.setOnTouchListener(new ButtonTouchListener(this,2));
		    itaLayout.setOnTouchListener(new ButtonTouchListener(this,3)); 
		    russLayout.setOnTouchListener(new ButtonTouchListener(this,4)); 
	       
	}
	
	
	@Override 
	public final void onBackPressed() {
		// finish comes before startActivity, so this screen closes and a new main screen instance
		// starts, reading the saved preferences again in its onCreate.
		finish();
		Intent intent = new Intent(this,AstroTimeCompass.class);
		startActivity(intent);

    }
}
