/*
 * Robolectric tests of the favorites panel. Favorites marked from search results reach the backend
 * and appear in the panel. Deleting one asks for confirmation, updates the backend and leaves no
 * extra Volley network threads. Tapping a remaining row opens NameDetails2Activity. With no
 * favorites, the empty message shows over an empty list.
 */
package com.telvavo.namelists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.widget.ListView;

import com.telvavo.backend.Backend;
import com.telvavo.model.FavoritesStore;
import com.telvavo.muslimnames.MainActivity;
import com.telvavo.muslimnames.NameDetails2Activity;
import com.telvavo.muslimnames.R;
import com.telvavo.muslimnames.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    @Test
    public void listsTheDevicesFavoritesRemovesOneAfterConfirmingAndOpensDetails() {
        MainActivity main = SearchTest.search("ami");
        Screens.until(() -> Screens.text(main, R.id.status_txt).startsWith("3 Names"));
        // Volley thread count before any favorite call; matching it after the delete shows that no
        // new request queue was started.
        long threads = Screens.networkThreads();
        ListView results = main.findViewById(R.id.list);
        Screens.tap(Screens.row(results, 0, R.id.favorite_logo));
        Screens.tap(Screens.row(results, 1, R.id.favorite_logo));
        String device = FavoritesStore.getInstance().loadStoredValue(main);
        // The favorite taps are sent in the background, so the test waits until both ids are on
        // the backend.
        Screens.until(() -> Backend.favorites(device).size() == 2);

        Screens.tap(main, R.id.nav_favorite);
        ListView list = main.findViewById(R.id.list);
        Screens.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // The two tapped search rows are b6 and b7; the delete prompt below shows that b6 is Amin.
        assertEquals("[b6, b7]", FavoritesStore.getInstance().loadFavorites(main).toString());
        assertFalse(Screens.shown(main, R.id.no_favorite_layout));

        Screens.tap(Screens.row(list, 0, R.id.close_icon));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure to delete 'Amin' from your favorite list?", Screens.alertMessage());
        Screens.tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        Screens.until(() -> list.getAdapter().getCount() == 1);
        assertEquals("[b7]", Backend.favorites(device).toString());
        assertEquals(threads, Screens.networkThreads());

        Screens.tap(Screens.row(list, 0, R.id.name));
        assertEquals(NameDetails2Activity.class, Screens.next(main).getClass());
    }

    @Test
    public void noFavoritesShowsItsMessage() {
        MainActivity main = Screens.launch();
        Screens.tap(main, R.id.nav_favorite);
        // The panel fills in asynchronously, so the test waits for the empty message before
        // checking the list.
        Screens.until(() -> Screens.shown(main, R.id.no_favorite_layout));
        assertEquals(0, ((ListView) main.findViewById(R.id.list)).getAdapter().getCount());
    }
}
