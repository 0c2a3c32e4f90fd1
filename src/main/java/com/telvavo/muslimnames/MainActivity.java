/*
 * Hosts the navigation drawer, an action bar with favourite and search icons, a footer banner ad
 * and an interstitial ad, and swaps screens into fragment_holder. Fragments call back through
 * NameListener. countAdTrigger increments a counter in the shared AppState and preloads the
 * interstitial, and showInterstitialIfDue shows it once that counter reaches a threshold from the
 * server config, then resets the counter. Index 1 uses currentPage against interstitialDetailsInt;
 * index 2 uses totalPages against interstitialScrollInt. AppState's config must already be set
 * when these callbacks run, since they read getConfig().options directly.
 */
package com.telvavo.muslimnames;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvavo.model.AppState;
import com.telvavo.namelists.ContactUsFragment;
import com.telvavo.namelists.DashboardFragment;
import com.telvavo.namelists.FavoriteListFragment;
import com.telvavo.namelists.NameListener;
import com.telvavo.namelists.SearchFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends BaseActivity
implements NavigationView.OnNavigationItemSelectedListener, NameListener {

	/**
	 * At most one of these icons shows its active image, set by showFavorites or showSearch.
	 */
	private ImageView searchIcon, favoriteIcon;
	private LinearLayout adFooterContainer;
	private AdView adView;
	private InterstitialAd interstitialAd;
	/**
	 * Request reused by countAdTrigger to reload the interstitial; it is assigned near the end of
	 * onCreate.
	 */
	AdRequest adRequest;

	/**
	 * replace removes whatever fragment fragment_holder holds, so one screen shows at a time;
	 * forBoys selects the boys' dashboard.
	 */
	private void showDashboardFragment(boolean forBoys){
		getSupportFragmentManager().beginTransaction().replace(R.id.fragment_holder, DashboardFragment.newInstance(forBoys), "DashboardFragment").commit();
	}

	private void openWebsite(){
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppState.getInstance().getConfig().websiteUrl));
		startActivity(browserIntent);
	}

	private void showContactUsFragment(){
		getSupportFragmentManager().beginTransaction().replace(R.id.fragment_holder, ContactUsFragment.newInstance(), "ContactUS").commit();
	}

	@Override
	public void showDashboard(String title) {
		System.out.println("Tag: "+title);
		showDashboardFragment(false);
	}

	@Override
	public void countAdTrigger(String tag, int index) {
		//Trigger Ads
		if(index == 1){
			AppState.getInstance().currentPage += 1;
		}
		else if(index == 2){
			AppState.getInstance().totalPages += 1;
		}
		if(AppState.getInstance().getConfig().options.interstitialStatus == 1 && interstitialAd != null){
			interstitialAd.loadAd(adRequest);
		}
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		// Handle navigation view item clicks here.
		int id = item.getItemId();

		// Both icons are reset first so that showFavorites or showSearch can mark their own icon
		// active afterwards; the other items leave both inactive.
		favoriteIcon.setImageResource(R.mipmap.mn_header_favorite);
		searchIcon.setImageResource(R.mipmap.mn_header_search);

		if (id == R.id.nav_dashboard) {
			showDashboardFragment(false);
		} else if (id == R.id.nav_boys_names) {
			showDashboardFragment(true);
		} else if (id == R.id.nav_girls_names) {
			showDashboardFragment(false);
		} else if (id == R.id.nav_favorite) {
			this.showFavorites();
		} else if (id == R.id.nav_name_search) {
			this.showSearch();
		} else if (id == R.id.nav_web) {
			openWebsite();
		} else if (id == R.id.nav_contact_us) {
			showContactUsFragment();
		}

		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawer.closeDrawer(GravityCompat.START);
		// Returning true shows the item as selected in the drawer.
		return true;
	}

	@Override
	public void showInterstitialIfDue(String tag, int index) {
		if(index == 1){
			if(AppState.getInstance().currentPage >= AppState.getInstance().getConfig().options.interstitialDetailsInt){
				if(AppState.getInstance().getConfig().options.interstitialStatus == 1 && interstitialAd != null && interstitialAd.isLoaded()){
					interstitialAd.show();
				}
				AppState.getInstance().currentPage = 0;
			}
		}
		else if(index == 2){
			if(AppState.getInstance().totalPages >= AppState.getInstance().getConfig().options.interstitialScrollInt){
				if(AppState.getInstance().getConfig().options.interstitialStatus == 1 && interstitialAd != null && interstitialAd.isLoaded()){
					interstitialAd.show();
				}
				AppState.getInstance().totalPages = 0;
			}
		}
	}

	@Override
	public void setFooterColor(String tag, int color) {
		adFooterContainer.setBackgroundColor(color);
	}

	@Override
	public void showFavorites() {
		favoriteIcon.setImageResource(R.mipmap.mn_header_favorite_active);
		searchIcon.setImageResource(R.mipmap.mn_header_search);

		getSupportFragmentManager().beginTransaction().replace(R.id.fragment_holder, new FavoriteListFragment(), "FavoriteListFragment").commit();
	}

	@Override
	public void showSearch() {
		searchIcon.setImageResource(R.mipmap.mn_header_search_active);
		favoriteIcon.setImageResource(R.mipmap.mn_header_favorite);

		getSupportFragmentManager().beginTransaction().replace(R.id.fragment_holder, new SearchFragment(), "SearchFragment").commit();
	}

	public void handleNavHeader(View v){
		openWebsite();
	}

	@Override
	public void onBackPressed() {
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		if (drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		android.support.v7.app.ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setIcon(R.mipmap.mn_header_mn);

		actionBar = getSupportActionBar();
		// 0x10: show the custom view
		actionBar.setDisplayOptions(actionBar.getDisplayOptions() | 0x10);

		// Both icons are built from the action bar's themed context so they take its styling; they
		// sit in one horizontal container that becomes the bar's custom view.
		favoriteIcon = new ImageView(actionBar.getThemedContext());
		favoriteIcon.setScaleType(ImageView.ScaleType.CENTER);
		favoriteIcon.setImageResource(R.mipmap.mn_header_favorite);
		favoriteIcon.setContentDescription("Favorites");
		// Right and vertically centred gravity pins the icons to the end of the bar.
		android.support.v7.app.ActionBar.LayoutParams params = new android.support.v7.app.ActionBar.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		favoriteIcon.setLayoutParams(params);

		searchIcon = new ImageView(actionBar.getThemedContext());
		searchIcon.setScaleType(ImageView.ScaleType.CENTER);
		searchIcon.setImageResource(R.mipmap.mn_header_search);
		searchIcon.setContentDescription("Search");
		params = new android.support.v7.app.ActionBar.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		searchIcon.setLayoutParams(params);

		LinearLayout linearLayout = new LinearLayout(actionBar.getThemedContext());
		linearLayout.setLayoutParams(new android.support.v7.app.ActionBar.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
		linearLayout.setOrientation(LinearLayout.HORIZONTAL); 
		linearLayout.addView(favoriteIcon);
		linearLayout.addView(searchIcon);

		actionBar.setCustomView(linearLayout);

		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		// The toggle links the toolbar's home button to the drawer; syncState sets its icon to
		// match the drawer's current state.
		android.support.v7.app.ActionBarDrawerToggle toggle = new android.support.v7.app.ActionBarDrawerToggle(
				this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		drawer.setDrawerListener(toggle);
		toggle.syncState();
		NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);

		// Passing null keeps each menu icon in its own colours instead of one tint.
		navigationView.setItemIconTintList(null);

		navigationView.setNavigationItemSelectedListener(this);
		showDashboardFragment(false);

		searchIcon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showSearch();
			}
		});

		favoriteIcon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showFavorites();
			}
		});

		findViewById(R.id.credit_section).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openWebsite();
			}
		});
		adFooterContainer = (LinearLayout) findViewById(R.id.ad_footer_container);
		adView = (AdView) findViewById(R.id.ad_view);
		// Banner request with the emulator registered as a test device.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		// If the config or its options are missing, reading footerStatus throws
		// NullPointerException, and the footer container is hidden instead. A footerStatus other
		// than 1 leaves the container visible with no ad loaded.
		try{
			if(AppState.getInstance().getConfig().options.footerStatus == 1){
				adView.loadAd(adRequest);
			}
		}
		catch(NullPointerException e){
			adFooterContainer.setVisibility(View.GONE);
		}



		interstitialAd = new InterstitialAd(this);
		// The interstitial ad unit id comes from the native settings library.
		interstitialAd.setAdUnitId(AppSettings.getInstance().getInterstitialAdUnitId());

		// Kept in the field so countAdTrigger can reuse it for later reloads.
		this.adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		// A missing config is ignored here and leaves the interstitial unloaded until
		// countAdTrigger finds interstitials enabled.
		try{
			if(AppState.getInstance().getConfig().options.interstitialStatus == 1){
				interstitialAd.loadAd(this.adRequest);
			}
		}
		catch(NullPointerException e){}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	/** Called when leaving the activity */
	@Override
	public void onDestroy() {
		// Each banner lifecycle call is guarded because adView is only assigned in onCreate.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		item.getItemId();

		return super.onOptionsItemSelected(item);
	}

	/** Called when leaving the activity */
	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	/** Called when returning to the activity */
	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

}
