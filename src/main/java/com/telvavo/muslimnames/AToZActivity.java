/*
 * Shows a keypad of letter keys from A to Z, coloured for boys or girls according to the IS_BOY
 * intent extra. onCreate reads that flag before setContentView so the boys theme can take effect,
 * then buildKeyboard fills atoz_layout with four rows of six keys and a last row holding Y and Z.
 * Each key carries its letter as both its text and its tag, and passes clicks to
 * AToZClickListener. isBoy must be set before buildKeyboard runs, because every colour choice
 * reads it.
 */
package com.telvavo.muslimnames;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.telvavo.util.CommonUtils;
import com.telvavo.widget.SquareTextView;

public class AToZActivity extends BaseActivity{
	/**
	 * Intent extra key for the gender flag that onCreate reads; SELECTED_CHAR is a second extra
	 * key declared beside it.
	 */
	public static String IS_BOY = "IS_BOY";
	public static String SELECTED_CHAR = "SELECTED_CHAR";
	/**
	 * Stays false when the intent or the extra is missing, which gives the girls' colours.
	 */
	private boolean isBoy = false;
	/**
	 * Builds one key; size is in dp and becomes the key height in pixels, e.g. size 45 on a
	 * density-2 screen gives a 90 px tall key. The letter is stored as the tag so it can be read
	 * back from the view alone.
	 */
	private SquareTextView createKeyView(int size, String letter, int colorId){
		SquareTextView keyView  = new SquareTextView(this);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)CommonUtils.dpToPx(40, this), (int)CommonUtils.dpToPx(40, this), 1);
		// These margins are raw pixels, unlike the dp-converted sizes around them.
		params.setMargins(10, 10, 10, 10);
		params.height = (int)CommonUtils.dpToPx(size, this);
		params.weight = (int)CommonUtils.dpToPx(size, this);
        keyView.setLayoutParams(params);
        keyView.setTextColor(Color.WHITE);
        keyView.setGravity(Gravity.CENTER);
        keyView.setBackgroundColor(colorId);
        keyView.setTypeface(null, Typeface.BOLD);
        keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
        keyView.setText(letter);
        keyView.setTag(letter);
        keyView.setOnClickListener(new AToZClickListener(this));
        return keyView;
	}

    private void initKeyboard(){
        buildKeyboard();
	}

	private void buildKeyboard(){
		int boysBaseColor = R.color.boysTabSeletedColor, boysKeyBG=R.color.boysKeyBGColor;
		int girlBaseColor = R.color.girlsTabSeletedColor, girlsKeyBG=R.color.girlsKeyBGColor;

		//Screen size in dp
		DisplayMetrics dm = getResources().getDisplayMetrics();
		float screenHeight = dm.heightPixels/dm.density;
		float screenWidth = dm.widthPixels/dm.density;
		System.out.println("Height: "+screenHeight+" width: "+screenWidth);

		float padding = 20; //padding

		float cancelWidth = (isBoy)? 70: 70;

		// Usable width is the screen width in dp minus 70 for the close area and 20 for padding,
		// e.g. 360 - 70 - 20 = 270 on a 360 dp wide screen.
		float usableWidth = screenWidth-cancelWidth-padding;
		// The cast binds to usableWidth before the division, so this is integer division; 271.5
		// becomes 271, and 271 / 6 = 45.
		int fitWidth = (int)usableWidth/6;
		System.out.println("usableWidth: "+usableWidth+" fitWidth: "+fitWidth);

		LinearLayout cancelLayout = (LinearLayout) findViewById(R.id.close_layout);
		cancelLayout.setBackgroundColor(ContextCompat.getColor(this, (isBoy)? R.color.boysTabSeletedColor: R.color.girlsTabSeletedColor));

		LinearLayout atozLayout = (LinearLayout) findViewById(R.id.atoz_layout);
		atozLayout.setBackgroundColor(ContextCompat.getColor(this, (isBoy)? R.color.boysTabSeletedColor: R.color.girlsTabSeletedColor));

        // Clearing first stops keys from being added twice if the keyboard is rebuilt on the same
        // layout.
        atozLayout.removeAllViews();

        //Add AToZ button
        for(short i=0; i<4; i++){
        	LinearLayout linearLayout = new LinearLayout(this);
    		LayoutParams llp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    		linearLayout.setLayoutParams(llp);
    		linearLayout.setOrientation(LinearLayout.HORIZONTAL); // set the direction
    		linearLayout.setGravity(Gravity.CENTER);
    		linearLayout.setBackgroundColor(ContextCompat.getColor(this, (isBoy)? R.color.boysTabSeletedColor: R.color.girlsTabSeletedColor));

	        for(short j=0; j<6; j++){
	        	linearLayout.addView(createKeyView(fitWidth, String.valueOf(Character.toChars((int)(65+i*6+j))), ContextCompat.getColor(this, (isBoy)? R.color.boysKeyBGColor: R.color.girlsKeyBGColor)));
	        }
	        atozLayout.addView(linearLayout);
        }

        //Add YZ row
        LinearLayout linearLayout = new LinearLayout(this);
		LayoutParams llp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		linearLayout.setLayoutParams(llp);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL); // set the direction

		linearLayout.setGravity(Gravity.CENTER);
		linearLayout.setBackgroundColor(ContextCompat.getColor(this, (isBoy)? boysBaseColor: girlBaseColor));

		linearLayout.addView(createKeyView(fitWidth, "Y", ContextCompat.getColor(this,(isBoy)? R.color.boysKeyBGColor: R.color.girlsKeyBGColor)));
		linearLayout.addView(createKeyView(fitWidth, "Z", ContextCompat.getColor(this,(isBoy)? boysKeyBG: girlsKeyBG)));


		atozLayout.addView(linearLayout);
	}
	
	public void handleClickOnLink(View view){}
	
	public void handleGoBackButton(View view){
		this.finish();
	}
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        if(getIntent() != null){
        	isBoy = getIntent().getBooleanExtra(IS_BOY, false);
        }
        
        // The theme has to be set before setContentView to apply to the inflated views; girls keep
        // the activity's default theme.
        if(isBoy){
        	this.setTheme(R.style.Theme_AppCompat_Translucent2);
        }
        
        setContentView(R.layout.activity_atoz);
        
        initKeyboard();

    }
	

}
