/*
 * Single-entry details screen. It shows the NameItem and favorite flag passed by intent, colours
 * the view by gender from config, and toggles the favorite through a server request. The favorite
 * response and error listeners share this activity's fields. finish always reports RESULT_OK with
 * an empty intent.
 */
package com.telvavo.muslimnames;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.telvavo.model.AppState;
import com.telvavo.model.NameItem;

public class NameDetailsActivity extends BaseActivity  {

    /**
     * Intent keys for the entry to show and its starting favorite state.
     */
    public static String NAME_INFO_EXTRA = "NAME_INFO";
    public static String IS_FAVORITE_EXTRA = "IS_FAVORITE";

    NameItem nameEntry;

    /**
     * Decides both the button label and colour and which endpoint toggleFavorite calls.
     */
    boolean isFavorite;
    boolean loading = false;

    String removeFromFavoriteText = "Remove From Favorite";

    /**
     * Hidden while a favorite request is pending.
     */
    Button addFavoriteButton;

    ProgressBar progressBar;
    private com.google.android.gms.analytics.Tracker tracker;


    /**
     * Fills every field from nameEntry, or blanks the fields when it is null; the favorite button
     * reflects isFavorite.
     */
    void showName() {
        NameItem name = nameEntry;
        ImageView genderTitle = ((ImageView) findViewById(R.id.details_gender_logo));
        if(name == null) {
            genderTitle.setImageResource(R.mipmap.mn_namedetails_girls);
            ((TextView) findViewById(R.id.name)).setText("");
            ((TextView) findViewById(R.id.meaning_txt)).setText("");
            ((TextView) findViewById(R.id.arabic_txt)).setText("");
            ((TextView) findViewById(R.id.urdu_txt)).setText("");
            ((TextView) findViewById(R.id.hindi_txt)).setText("");
            ((TextView) findViewById(R.id.bangla_txt)).setText("");

        }else {
            genderTitle.setImageResource(name.genderCode == AppSettings.TYPE_SUCCESS ? R.mipmap.mn_namedetails_girls : R.mipmap.mn_namedetails_boys);
            ((TextView) findViewById(R.id.name)).setText(name.nameArabic);
            String strMeaning = "Meaning : "+ name.meaning;
            SpannableStringBuilder str = new SpannableStringBuilder(strMeaning);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            StyleSpan normalSpan = new StyleSpan(Typeface.NORMAL);
            // "Meaning :" is 9 characters, so 0..9 is bold and everything after is normal.
            str.setSpan(boldSpan, 0, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            str.setSpan(normalSpan, 9, strMeaning.length() , Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ((TextView) findViewById(R.id.meaning_txt)).setText(str);
            ((TextView) findViewById(R.id.arabic_txt)).setText(name.arabicSpelling);
            ((TextView) findViewById(R.id.urdu_txt)).setText(name.urduSpelling);
            ((TextView) findViewById(R.id.hindi_txt)).setText(name.hindiSpelling);
            ((TextView) findViewById(R.id.bangla_txt)).setText(name.banglaSpelling);

        }

        ((TextView) findViewById(R.id.name)).setTextColor(Color.parseColor((nameEntry.genderCode == AppSettings.TYPE_ERROR) ? AppState.getInstance().getConfig().boysColor : AppState.getInstance().getConfig().girlsColor));
        // A non-favorite shows the configured label; a favorite shows the remove text.
        addFavoriteButton.setText(!isFavorite ? AppState.getInstance().getConfig().favoriteLabel : removeFromFavoriteText);
        // A favorite gets a fixed grey background; a non-favorite uses the gender colour.
        addFavoriteButton.setBackgroundColor(!isFavorite ? Color.parseColor((nameEntry.genderCode == AppSettings.TYPE_ERROR) ? AppState.getInstance().getConfig().boysColor : AppState.getInstance().getConfig().girlsColor) : 0xFF666666);
    }

    private void toggleFavorite() {
        // Sends to the remove path when isFavorite is set and to the add path otherwise.
        NameDetailsFavoriteRequest request = new NameDetailsFavoriteRequest(this, Request.Method.POST, "https://api.app-backend.example/" + (isFavorite ? "names/favorite/remove" : "names/favorite/add"), new NameDetailsFavoriteResponseListener(this), new NameDetailsFavoriteErrorListener(this));
        com.android.volley.RequestQueue queue = ((MuslimNamesApplication) getApplication()).getRequestQueue();
        progressBar.setVisibility(View.VISIBLE);
        // Hiding the button while the request is pending keeps it from being tapped again, since
        // handleAddFavoriteButton has no busy check of its own.
        addFavoriteButton.setVisibility(View.GONE);
        queue.add(request);
    }

    public void handleAddFavoriteButton(View v) {
        toggleFavorite();
    }

    public void handleGoBackButton(View view) {
        finish();
    }

    @Override
    public void finish() {

        // The result intent carries no extras, so the caller learns only that the screen closed.
        Intent returnIntent = new Intent();
        setResult(RESULT_OK, returnIntent);

        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
           // nameEntry must be present, because its gender is read on the next line; the favorite
           // flag defaults to false.
           nameEntry = (NameItem) getIntent().getSerializableExtra(NAME_INFO_EXTRA);
           isFavorite = getIntent().getBooleanExtra(IS_FAVORITE_EXTRA, false);
        }

        // The theme is set before setContentView so that it applies to the inflated layout.
        if(nameEntry.genderCode == AppSettings.TYPE_ERROR)
            setTheme(R.style.Theme_AppCompat_Translucent2);

        setContentView(R.layout.activity_name_details);

        addFavoriteButton = (Button)findViewById(R.id.add_favorite_button);
        progressBar = (ProgressBar)findViewById(R.id.progressbar);
        // Starts hidden; toggleFavorite shows it.
        progressBar.setVisibility(View.GONE);

        showName();
    }

    @Override
    protected void onStart() {
        super.onStart();
        NameItem name = nameEntry;
        // The screen name is the entry name plus "Boys" or "Girls" Name Details, chosen by whether
        // genderCode equals TYPE_ERROR.
        String str = name.genderCode == AppSettings.TYPE_ERROR ?  name.nameArabic + " - Boys Name Details" : name.nameArabic + " - Girls Name Details";
        tracker = ((MuslimNamesApplication) getApplication()).getTracker();
        tracker.setScreenName(str);

        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder()
                .build());
    }
}
