/*
 * Robolectric test that counts log lines tagged AdView, Tracker and InterstitialAd. Opening the
 * boys A list must log one banner load and the splash, dashboard and first-page views. After
 * scrolling to the end and opening the first name, it checks the page counters, three interstitial
 * loads and the details view, and that the footer ad stays hidden when footerStatus is 0.
 */
package com.telvavo.muslimnames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.telvavo.model.AppState;
import com.telvavo.namelists.NamesListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsAndTrackingTest {

    @Test
    public void bannerInterstitialCountsAndScreenViews() {
        // The shared AppState singleton keeps these page counters across activities, so they are
        // zeroed before the list opens.
        AppState.getInstance().currentPage = 0;
        AppState.getInstance().totalPages = 0;
        MainActivity main = NamesListTest.openBoysA();
        assertEquals(1, Screens.logged("AdView", "loadAd"));
        assertEquals(1, Screens.logged("Tracker", "Splash Screen"));
        assertTrue(Screens.logged("Tracker", "Dashboard Screen") > 0);
        assertEquals(1, Screens.logged("Tracker", "Boys Name A | Page : 1"));

        NamesListTest.scrollToEnd(main, "Showing 1 to 13 of 13");
        assertEquals(1, AppState.getInstance().totalPages);

        AppState.getInstance().getConfig().options.footerStatus = 0;
        Screens.tap(Screens.row((ListView) main.findViewById(R.id.list), 0, R.id.name));
        NameDetails2Activity details = (NameDetails2Activity) Screens.next(main);
        assertEquals(1, AppState.getInstance().currentPage);
        assertEquals(3, Screens.logged("InterstitialAd", "loadAd"));
        assertEquals(1, Screens.logged("Tracker", "Adam - Boys Name Details"));
        assertFalse(Screens.shown(details, R.id.ad_footer_container));
    }
}
