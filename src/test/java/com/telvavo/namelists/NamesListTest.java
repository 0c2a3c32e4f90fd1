/*
 * Robolectric tests that drive the names list on MainActivity: the boys' and girls' tabs, the
 * letter pages and the "Showing x to y of z" status, paging on scroll, changing the letter through
 * AToZActivity, marking favourites, opening details, and the no-connection and refused-request
 * screens. Every test begins with openBoysA, which leaves the boys' list for A showing its first
 * page. scrollToEnd is the shared way to ask for the next page.
 */
package com.telvavo.namelists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.telvavo.backend.Backend;
import com.telvavo.host.AppLauncher;
import com.telvavo.model.FavoritesStore;
import com.telvavo.model.SearchState;
import com.telvavo.muslimnames.AToZActivity;
import com.telvavo.muslimnames.MainActivity;
import com.telvavo.muslimnames.NameDetails2Activity;
import com.telvavo.muslimnames.R;
import com.telvavo.muslimnames.Screens;
import com.telvavo.widget.ScrollListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NamesListTest {

    public static MainActivity openBoysA() {
        // Launches the app fresh, then opens the boys' A list on the screen that the launch
        // returns.
        return openBoysA(Screens.launch());
    }

    public static MainActivity openBoysA(MainActivity main) {
        Screens.tap(main, R.id.boys_tab);
        Screens.tap(main.findViewById(R.id.letter_holder_layout).findViewWithTag("A"));
        // A status of 1 to 10 of 13 means the first page holds ten of the thirteen boys' A names,
        // so a second page is still to come.
        Screens.until(() -> Screens.text(main, R.id.status_txt).equals("Showing 1 to 10 of 13"));
        return main;
    }

    public static void scrollToEnd(MainActivity main, String status) {
        ListView list = main.findViewById(R.id.list);
        // Selecting the last index brings the final row into view, which is what asks the list for
        // its next page. The caller passes the status text it expects once that page has arrived.
        list.setSelection(list.getCount() - 1);
        Screens.until(() -> Screens.text(main, R.id.status_txt).equals(status));
    }

    @Test
    public void listsALetterPageByPageAndByGender() {
        MainActivity main = openBoysA();
        // Counted after the first load. The equality check at the end requires that the page-2
        // load and the girls' list leave the number of network threads unchanged.
        long threads = Screens.networkThreads();
        assertEquals("A", Screens.text(main, R.id.letter));
        scrollToEnd(main, "Showing 1 to 13 of 13");
        // Rows 0 to 9 come from page one, so row 10 is the first row of page two. Finding "Ashraf"
        // there shows that page two was added after page one rather than replacing it.
        assertEquals("Ashraf", ((com.telvavo.model.NameItem) ((ListView) main.findViewById(R.id.list)).getAdapter().getItem(10)).nameArabic);

        Screens.tap(main, R.id.girls_tab);
        Screens.until(() -> Screens.text(main, R.id.status_txt).equals("Showing 1 to 3 of 3"));
        assertEquals(threads, Screens.networkThreads());
    }

    @Test
    public void aTabTappedWhileTheNextPageLoadsShowsOnlyThatTab() {
        MainActivity main = openBoysA();
        ScrollListView list = main.findViewById(R.id.list);
        // Passes first visible row 0 with 10 rows visible out of 10, and 0 + 10 = 10 puts the last
        // row in view.
        list.onScroll(list, 0, 10, 10); // the bottom reached: the boys' page 2 is on its way
        Screens.tap(main, R.id.girls_tab);
        Screens.until(() -> !Screens.shown(main, R.id.progressbar));
        // Checked once the progress bar is gone. If the late boys' page had been added to the
        // girls' list, the count would not read 3 of 3.
        assertEquals("Showing 1 to 3 of 3", Screens.text(main, R.id.status_txt));
    }

    @Test
    public void changesLetterMarksFavoritesAndOpensDetails() {
        MainActivity main = openBoysA();
        ListView list = main.findViewById(R.id.list);

        Screens.tap(main, R.id.dropdown_iv);
        Activity aToZ = Screens.next(main);
        assertEquals(AToZActivity.class, aToZ.getClass());
        Screens.tap(aToZ.findViewById(R.id.atoz_layout).findViewWithTag("I"));
        // Hands the letter picked in AToZActivity back to the main screen, which then reloads the
        // list for I.
        Screens.returnResult(main, aToZ);
        Screens.until(() -> Screens.text(main, R.id.status_txt).equals("Showing 1 to 2 of 2"));
        assertEquals("Starting with I", Screens.text(main, R.id.txt));

        Screens.tap(Screens.row(list, 1, R.id.favorite_logo));
        Screens.until(() -> FavoritesStore.getInstance().loadFavorites(main).contains("b17"));
        assertEquals("[b17]", Backend.favorites(FavoritesStore.getInstance().loadStoredValue(main)).toString());

        Screens.tap(Screens.row(list, 1, R.id.name));
        Activity details = Screens.next(main);
        SearchState state = (SearchState) details.getIntent().getSerializableExtra(NameDetails2Activity.SEARCH_INFO_EXTRA);
        // The index passed to the details screen matches the tapped row, 1.
        assertEquals(1, state.index);
        assertEquals("Idris", Screens.text(details, R.id.name));
    }

    @Test
    public void pagingStopsAtTheTotal() {
        MainActivity main = openBoysA();
        scrollToEnd(main, "Showing 1 to 13 of 13");
        // A second scroll once all 13 names are showing must not ask for a further page.
        scrollToEnd(main, "Showing 1 to 13 of 13");
        // Runs the work still pending on the main looper before the tracker log is counted.
        AppLauncher.idle();
        // Page 2 is logged once and page 3 never, so paging stops at the total.
        assertEquals(1, Screens.logged("Tracker", "Boys Name A | Page : 2"));
        assertEquals(0, Screens.logged("Tracker", "Boys Name A | Page : 3"));
    }

    @Test
    public void noConnectionShowsNoInternetUntilTryAgainWorks() {
        MainActivity main = openBoysA();
        Backend.stop();
        try {
            Screens.tap(main, R.id.girls_tab);
            Screens.until(() -> Screens.shown(main, R.id.no_internet_layout));
        } finally {
            // Restarting in finally brings the server back even if the wait above fails, so try
            // again can succeed.
            Backend.start();
        }
        Screens.tap(main, R.id.try_again_button);
        Screens.until(() -> Screens.text(main, R.id.status_txt).equals("Showing 1 to 3 of 3"));
        assertFalse(Screens.shown(main, R.id.no_internet_layout));
    }

    @Test
    public void backendRefusalIsShownAsItsMessage() {
        MainActivity main = openBoysA();
        // Replaces the stored device id with one the backend never issued, so the favourite
        // request is refused.
        FavoritesStore.getInstance().storeValue(main, "unknown-device");
        Screens.tap(Screens.row(main.findViewById(R.id.list), 0, R.id.favorite_logo));
        Screens.until(() -> "Your device is not registered. Please restart the app.".equals(Screens.alertMessage()));
        // The refused add must not leave the name stored as a favourite on the device.
        assertTrue(FavoritesStore.getInstance().loadFavorites(main).isEmpty());
    }
}
