/*
 * Robolectric tests of both name detail screens. NameDetails2Activity steps with next and
 * previous, loads the next page, and toggles a favorite in both the device store and the backend.
 * It hands its position back to MainActivity, and its Facebook button passes the name's link to
 * the system share. NameDetailsActivity, started with a single name, toggles its favorite too.
 */
package com.telvavo.muslimnames;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.telvavo.backend.Backend;
import com.telvavo.model.FavoritesStore;
import com.telvavo.model.NameItem;
import com.telvavo.namelists.NamesListTest;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NameDetailsTest {

    /**
     * Waiting for a hidden bar and a shown button means the reply handler has run. After that, the
     * label, the local favorites and the backend's list for this device must agree.
     */
    private static void toggleFavorite(Activity details, String nameId, boolean favorite) {
        Screens.tap(details, R.id.add_favorite_button);
        Screens.until(() -> !Screens.shown(details, R.id.progressbar) && Screens.shown(details, R.id.add_favorite_button));
        assertEquals(favorite ? "Remove From Favorite" : "Add to Favorite", Screens.text(details, R.id.add_favorite_button));
        assertEquals(favorite, FavoritesStore.getInstance().loadFavorites(details).contains(nameId));
        assertEquals(favorite, Backend.favorites(FavoritesStore.getInstance().loadStoredValue(details)).contains(nameId));
    }

    @Test
    public void showsNamesInTurnLoadsTheNextPageAndHandsThePositionBack() {
        MainActivity main = NamesListTest.openBoysA();
        ListView list = main.findViewById(R.id.list);
        Screens.tap(Screens.row(list, 9, R.id.details));
        NameDetails2Activity details = (NameDetails2Activity) Screens.next(main);
        ActivityController<MainActivity> mainLife = ReflectionHelpers.getField(shadowOf(main), "controller"); // the launch's own
        // Main is paused and stopped by hand, as the system does when details covers it, so it can
        // be restarted later.
        mainLife.pause().stop();
        assertEquals("Asad", Screens.text(details, R.id.name));
        assertEquals("Meaning : Lion", Screens.text(details, R.id.meaning_txt));
        assertEquals("أسد", Screens.text(details, R.id.arabic_txt));

        Screens.tap(details, R.id.next_button);
        // The first next may start a page load; waiting for 13 names and a hidden bar keeps the
        // following taps from racing that request.
        Screens.until(() -> details.nameList.size() == 13 && !Screens.shown(details, R.id.progressbar));
        Screens.tap(details, R.id.next_button);
        assertEquals("Ashraf", Screens.text(details, R.id.name));
        Screens.tap(details, R.id.pre_button);
        Screens.tap(details, R.id.pre_button);
        assertEquals("Arif", Screens.text(details, R.id.name));

        // Arif's id is b9. It is toggled on and then off, so the test leaves no favorite behind.
        toggleFavorite(details, "b9", true);
        toggleFavorite(details, "b9", false);

        Screens.tap(details, R.id.next_button);
        // Details finishes directly. Main is then restarted, given the result and resumed, the
        // order in which a stopped activity receives a result.
        details.handleGoBackButton(null);
        mainLife.restart();
        Screens.returnResult(main, details);
        mainLife.resume();
        Screens.until(() -> !Screens.shown(main, R.id.progressbar));
        // After the result, main must show every one of the 13 rows and the full count label.
        assertEquals(13, list.getAdapter().getCount());
        assertEquals("Showing 1 to 13 of 13", Screens.text(main, R.id.status_txt));
    }

    @Test
    public void shareOnFacebookHandsTheNamesLinkToTheSystemShare() {
        MainActivity main = NamesListTest.openBoysA();
        Screens.tap(Screens.row(main.findViewById(R.id.list), 9, R.id.details));
        NameDetails2Activity details = (NameDetails2Activity) Screens.next(main);
        ArrayList<View> buttons = new ArrayList<>();
        details.getWindow().getDecorView().findViewsWithText(buttons, "Share on Facebook", View.FIND_VIEWS_WITH_TEXT);
        Screens.tap(buttons.get(0));
        // The started intent carries the actual share intent under EXTRA_INTENT, as a chooser
        // does, so the link and subject are read from there.
        Intent share = Screens.started(details).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.sample-app.example/names/asad", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Asad", share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void singleNameScreenAddsAndRemovesItsFavorite() throws Exception {
        MainActivity main = Screens.launch();
        // The name is stored in lower case; the screen must show it capitalised as Farah.
        NameItem name = new NameItem(new JSONObject("{\"id\":\"g4\",\"gender\":2,\"name\":\"farah\",\"meaning\":\"Joy, happiness\"}"));
        Intent intent = new Intent(main, NameDetailsActivity.class)
                .putExtra(NameDetailsActivity.NAME_INFO_EXTRA, name)
                .putExtra(NameDetailsActivity.IS_FAVORITE_EXTRA, false);
        Activity details = com.telvavo.host.AppLauncher.start(intent);
        assertEquals("Farah", Screens.text(details, R.id.name));
        assertEquals("Meaning : Joy, happiness", Screens.text(details, R.id.meaning_txt));

        toggleFavorite(details, "g4", true);
        toggleFavorite(details, "g4", false);
    }
}
