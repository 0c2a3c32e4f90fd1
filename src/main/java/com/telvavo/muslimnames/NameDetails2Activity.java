/*
 * Pager screen for name details. It shows one entry at a time from the list and search state
 * passed in by intent, and moves through them with next and previous. When the user is on the last
 * loaded entry, it fetches the next server page and appends it. It also toggles favorites through
 * the server and shares to Facebook. Progress-bar visibility acts as the busy flag that every
 * button handler checks. finish hands the updated list and state back to the caller.
 */
package com.telvavo.muslimnames;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.Request;
import com.telvavo.model.AppState;
import com.telvavo.model.FavoritesStore;
import com.telvavo.model.NameItem;
import com.telvavo.model.SearchState;
import com.telvavo.util.CommonUtils;
import com.telvavo.util.JsonKeys;

public class NameDetails2Activity extends BaseActivity  {

    /**
     * Intent keys used both to receive the starting data and to return it in finish.
     */
    public static String SEARCH_INFO_EXTRA = "SEARCH_INFO";
    public static String NAME_INFO_LIST_EXTRA = "NAME_INFO_LIST";

    /**
     * Current index, page counters, gender and letter; shared with NameDetails2PageRequest, which
     * builds its form from these fields.
     */
    SearchState searchState;
    /**
     * Replaced in onCreate by the list from the intent; later pages are appended to it.
     */
    List nameList = new ArrayList<>();
    String removeFromFavoriteText = "Remove From Favorite";

    Button addFavoriteButton;
    /**
     * Visible while a request is in flight; the handlers return early when it is visible, so only
     * one request runs at a time.
     */
    ProgressBar progressBar;

    private Button nextButton;
    private Button prevButton;

    private AdView adView;
    private com.google.android.gms.analytics.Tracker tracker;

    /**
     * Called by NameDetails2ResponseListener after the spinner is hidden; any non-zero status or
     * parse exception leaves the list unchanged.
     */
    void parseNamesResponse(String strResponse) {

        try {
            JSONObject jsonResponse = new JSONObject(strResponse);
            int status = jsonResponse.getInt(JsonKeys.status);
            if(status == 0) {
                JSONObject jsonObjectResponse = jsonResponse.getJSONObject(JsonKeys.response);

                // Each page counter falls back to 0 when its key is absent.
                searchState.pageNo = CommonUtils.optInt(jsonObjectResponse, JsonKeys.pageNo, 0);
                searchState.pageTotal = CommonUtils.optInt(jsonObjectResponse, JsonKeys.pageTotal, 0);
                searchState.pageRecordLimit = CommonUtils.optInt(jsonObjectResponse, JsonKeys.pageRecordLimit, 0);
                searchState.totalCount = CommonUtils.optInt(jsonObjectResponse, JsonKeys.nameTotal, 0);

                JSONArray jsonArrayNameList = CommonUtils.optJSONArray(jsonObjectResponse, JsonKeys.nameList, new JSONArray());

                // Favorites come from local storage, so an item's favorite flag follows whether
                // its name is in that stored list.
                List favList = FavoritesStore.getInstance().loadFavorites(this);

                for(int i = 0; i < jsonArrayNameList.length(); i++) {
                    NameItem item = new NameItem(jsonArrayNameList.getJSONObject(i));
                    // When no stored list is returned, each item keeps the favorite value it was
                    // parsed with.
                    if(favList != null)
                        item.favorite = favList.contains(item.name) ;
                    nameList.add(item);
                }

                // loadedCount is compared with totalCount in loadNextPage to decide whether
                // another page exists.
                searchState.loadedCount = nameList.size();
                // The index is not advanced, so the same name stays on screen; the next button is
                // restyled because it is no longer the last entry, and the next tap moves forward.
                showCurrentName();
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the entry at searchState.index and colours the name, favorite button and nav buttons
     * from config by gender.
     */
    void showCurrentName() {
        NameItem name = (NameItem) nameList.get(searchState.index);
        ImageView genderTitle = ((ImageView) findViewById(R.id.details_gender_logo));
        // When the slot holds null, the fields are cleared and the method returns before any
        // styling.
        if(name == null) {
            genderTitle.setImageResource(R.mipmap.mn_namedetails_girls);
            ((TextView) findViewById(R.id.name)).setText("");
            ((TextView) findViewById(R.id.meaning_txt)).setText("");
            ((TextView) findViewById(R.id.arabic_txt)).setText("");
            ((TextView) findViewById(R.id.urdu_txt)).setText("");
            ((TextView) findViewById(R.id.hindi_txt)).setText("");
            ((TextView) findViewById(R.id.bangla_txt)).setText("");
            return;

        }else {
            // genderCode equal to TYPE_SUCCESS picks the girls image; any other value picks the
            // boys image.
            genderTitle.setImageResource(name.genderCode == AppSettings.TYPE_SUCCESS ? R.mipmap.mn_namedetails_girls : R.mipmap.mn_namedetails_boys);
            ((TextView) findViewById(R.id.name)).setText(name.nameArabic);
            String strMeaning = "Meaning : "+ name.meaning;
            SpannableStringBuilder str = new SpannableStringBuilder(strMeaning);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            StyleSpan normalSpan = new StyleSpan(Typeface.NORMAL);
            // "Meaning :" is 9 characters, so 0..9 is bold and the rest, starting at the space
            // before the meaning, is normal.
            str.setSpan(boldSpan, 0, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            str.setSpan(normalSpan, 9, strMeaning.length() , Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ((TextView) findViewById(R.id.meaning_txt)).setText(str);
            ((TextView) findViewById(R.id.arabic_txt)).setText(name.arabicSpelling);
            ((TextView) findViewById(R.id.urdu_txt)).setText(name.urduSpelling);
            ((TextView) findViewById(R.id.hindi_txt)).setText(name.hindiSpelling);
            ((TextView) findViewById(R.id.bangla_txt)).setText(name.banglaSpelling);

        }

        ((TextView) findViewById(R.id.name)).setTextColor(Color.parseColor((name.genderCode == AppSettings.TYPE_ERROR) ? AppState.getInstance().getConfig().boysColor : AppState.getInstance().getConfig().girlsColor));
        // An entry that is not a favorite shows the configured label; a favorite shows the remove
        // text.
        addFavoriteButton.setText(!(((NameItem) nameList.get(searchState.index)).favorite) ? AppState.getInstance().getConfig().favoriteLabel : removeFromFavoriteText);
        // Favorites get a fixed grey background; other entries use the gender colour.
        addFavoriteButton.setBackgroundColor(!(((NameItem) nameList.get(searchState.index)).favorite) ? Color.parseColor((name.genderCode == AppSettings.TYPE_ERROR) ? AppState.getInstance().getConfig().boysColor : AppState.getInstance().getConfig().girlsColor) : 0xFF666666);
        nextButton.setBackgroundColor(Color.parseColor((name.genderCode == AppSettings.TYPE_ERROR) ? AppState.getInstance().getConfig().boysColor : AppState.getInstance().getConfig().girlsColor));
        prevButton.setBackgroundColor(Color.parseColor((name.genderCode == AppSettings.TYPE_ERROR) ? AppState.getInstance().getConfig().boysColor : AppState.getInstance().getConfig().girlsColor));

        // Only the ends are greyed, and only as a visual cue: at the last index, next still
        // triggers a page load.
        if(searchState.index == 0)
            prevButton.setBackgroundColor(0xFFEEEEEE);
        if(searchState.index == nameList.size()-1)
            nextButton.setBackgroundColor(0xFFEEEEEE);
    }

    /**
     * Fetches the page after searchState.pageNo. It does nothing once every record is loaded or
     * while a request is pending.
     */
    private void loadNextPage() {

        // For example, loadedCount 40 with totalCount 40 means there is nothing more to fetch.
        if(searchState.loadedCount >= searchState.totalCount) {
            return;
        }

        if(progressBar.getVisibility() == View.VISIBLE)
            return;

        NameDetails2PageRequest request = new NameDetails2PageRequest(this, Request.Method.POST, "https://api.app-backend.example/names/list", new NameDetails2ResponseListener(this), new NameDetails2ErrorListener(this));
        com.android.volley.RequestQueue queue = ((MuslimNamesApplication) getApplication()).getRequestQueue();
        // The spinner is shown before queueing, so repeated taps are blocked at once by the
        // visibility checks.
        progressBar.setVisibility(View.VISIBLE);
        queue.add(request);

        String pageCode;
        // The label names the page being requested; for example, TYPE_ERROR gender, letter "A" and
        // pageNo 2 give "Boys Name A | Page : 3".
        int page = searchState.pageNo + 1;
        if(searchState.gender == AppSettings.TYPE_ERROR)
            pageCode = "Boys Name " + searchState.letter + " | Page : " + page;
        else
            pageCode = "Girls Name " + searchState.letter + " | Page : " + page;

        tracker = ((MuslimNamesApplication) getApplication()).getTracker();
        tracker.setScreenName(pageCode);

        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder()
                        .build()
        );
    }

    private void toggleFavorite() {
        // The endpoint path is chosen from the current entry's favorite flag: remove when it is
        // set, add otherwise.
        NameDetails2FavoriteRequest request = new NameDetails2FavoriteRequest(this, Request.Method.POST, "https://api.app-backend.example/" + (((NameItem) nameList.get(searchState.index)).favorite ? "names/favorite/remove" : "names/favorite/add"), new NameDetails2FavoriteResponseListener(this), new NameDetails2FavoriteErrorListener(this));
        com.android.volley.RequestQueue queue = ((MuslimNamesApplication) getApplication()).getRequestQueue();
        progressBar.setVisibility(View.VISIBLE);
        queue.add(request);
    }

    public void handleAddFavoriteButton(View v) {
        // Ignored while any request is in flight, so two toggles cannot overlap.
        if(progressBar.getVisibility() == View.VISIBLE)
            return;

        toggleFavorite();
    }

    public void handleNextButton(View v) {

        if(progressBar.getVisibility() == View.VISIBLE)
            return;

        // Only at the last loaded entry is a new page requested; otherwise the index steps forward
        // locally.
        if(searchState.index == nameList.size()-1) {
            loadNextPage();
        } else {
            searchState.index++;
            showCurrentName();
        }

    }

    public void handlePrevButton(View v) {

        if(progressBar.getVisibility() == View.VISIBLE)
            return;

        // The index never goes below 0.
        if(searchState.index == 0)
            return;
        searchState.index--;
        showCurrentName();
    }


    public void handleGoBackButton(View view) {
        if(progressBar.getVisibility() == View.VISIBLE)
            return;
        finish();
    }


    public void handleFaceBookShareButton(View v) {


        if(progressBar.getVisibility() == View.VISIBLE)
            return;

        NameItem name = (NameItem) nameList.get(searchState.index);
        ShareDialog shareDialog = new ShareDialog(this);
        // The link is shared only when the Facebook share dialog can present link content;
        // otherwise nothing happens.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentTitle(name.nameArabic).setContentDescription(name.meaning)
                    .setContentUrl(Uri.parse(name.webUrl)).build();
            shareDialog.show(linkContent);
        }
    }

    /**
     * Every exit, including the back button, returns the state and the full list, so the caller
     * sees any appended pages and the final index.
     */
    @Override
    public void finish() {

        Intent returnIntent = new Intent();
        returnIntent.putExtra(SEARCH_INFO_EXTRA, searchState);
        returnIntent.putExtra(NAME_INFO_LIST_EXTRA,(ArrayList)nameList);
        setResult(RESULT_OK, returnIntent);

        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            searchState = (SearchState) getIntent().getSerializableExtra(SEARCH_INFO_EXTRA);
            nameList = (ArrayList)getIntent().getSerializableExtra(NAME_INFO_LIST_EXTRA);
        }

        // onCreate requires both extras; the starting entry is read before layout so that its
        // gender can choose the theme.
        NameItem name = (NameItem) nameList.get(searchState.index);

        // setTheme must run before setContentView, because the theme is applied when the views are
        // inflated.
        if(name.genderCode == AppSettings.TYPE_ERROR)
            setTheme(R.style.Theme_AppCompat_Translucent2);

        setContentView(R.layout.activity_name_details2);

        addFavoriteButton = (Button)findViewById(R.id.add_favorite_button);

        nextButton = (Button)findViewById(R.id.next_button);
        prevButton = (Button)findViewById(R.id.pre_button);

        adView = (AdView) findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        // An ad is loaded only when footerStatus is 1; any other value hides the footer container.
        if(AppState.getInstance().getConfig().options.footerStatus == 1)
            adView.loadAd(adRequest);
        else {
            LinearLayout footerLayout = (LinearLayout)findViewById(R.id.ad_footer_container);
            footerLayout.setVisibility(View.GONE);
        }

        progressBar = (ProgressBar)findViewById(R.id.progressbar);
        // Starts hidden, so the busy checks pass until the first request.
        progressBar.setVisibility(View.GONE);

        showCurrentName();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Sends one screen view per start, titled with the current name and "Boys" or "Girls"
        // chosen by genderCode.
        NameItem item = (NameItem) nameList.get(searchState.index);
        String str = item.genderCode == AppSettings.TYPE_ERROR ?  item.nameArabic + " - Boys Name Details" : item.nameArabic + " - Girls Name Details";
        tracker = ((MuslimNamesApplication) getApplication()).getTracker();
        tracker.setScreenName(str);

        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder()
                .build());
    }

}
