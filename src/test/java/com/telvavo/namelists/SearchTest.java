/*
 * Robolectric tests for name search. The search helper opens the search layout on a fresh launch,
 * types the key into the first box and taps its button. One test runs from a search that finds
 * nothing to a second search from the other box, then marks a result as a favourite and opens its
 * details. The other test checks that an empty key is turned away.
 */
package com.telvavo.namelists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.telvavo.model.FavoritesStore;
import com.telvavo.model.NameItem;
import com.telvavo.muslimnames.MainActivity;
import com.telvavo.muslimnames.NameDetails2Activity;
import com.telvavo.muslimnames.R;
import com.telvavo.muslimnames.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Returns right after the tap without waiting for results, so each caller checks the outcome
     * it expects itself.
     */
    public static MainActivity search(String key) {
        MainActivity main = Screens.launch();
        Screens.tap(main, R.id.search_layout_some);
        ((EditText) main.findViewById(R.id.search_edit)).setText(key);
        Screens.tap(main, R.id.search_button);
        return main;
    }

    @Test
    public void findsNamesFromEitherBoxMarksFavoritesAndOpensDetails() {
        MainActivity main = search("zzz");
        Screens.until(() -> Screens.shown(main, R.id.no_search_result_layout));
        // The no-result message repeats the key inside curly quotation marks.
        assertEquals("No Names Found For “zzz”", Screens.text(main, R.id.text_1));

        ((EditText) main.findViewById(R.id.search_edit_2)).setText("ami");
        Screens.tap(main, R.id.search_button_2);
        Screens.until(() -> Screens.shown(main, R.id.main_layout));
        // "ami" matches three names, and the status text quotes the key as the no-result message
        // does.
        assertEquals("3 Names Matched “ami”", Screens.text(main, R.id.status_txt));
        ListView list = main.findViewById(R.id.list);
        assertEquals("Amin", ((NameItem) list.getAdapter().getItem(0)).nameArabic);

        // Row 2 is the third match, and marking it stores the id g2.
        Screens.tap(Screens.row(list, 2, R.id.favorite_logo));
        Screens.until(() -> FavoritesStore.getInstance().loadFavorites(main).contains("g2"));

        Screens.tap(Screens.row(list, 2, R.id.name));
        Activity details = Screens.next(main);
        assertEquals(NameDetails2Activity.class, details.getClass());
        assertEquals("Amina", Screens.text(details, R.id.name));
        // The details button offers removal, so the details screen reflects the favourite just
        // marked on the list.
        assertEquals("Remove From Favorite", Screens.text(details, R.id.add_favorite_button));
    }

    @Test
    public void anEmptyKeyIsRefused() {
        MainActivity main = search("");
        assertEquals("Please type search keyword.", Screens.alertMessage());
        // After the alert, the main layout stays on screen and no search is run.
        assertTrue(Screens.shown(main, R.id.main_layout));
    }
}
