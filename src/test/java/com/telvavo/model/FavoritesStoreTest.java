/*
 * Robolectric test of FavoritesStore on the application context. Adding ignores an id that differs
 * only in case, removing matches regardless of case, and saving a list of items replaces
 * everything stored.
 */
package com.telvavo.model;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FavoritesStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final FavoritesStore store = FavoritesStore.getInstance();

    @Test
    public void addsOnceRemovesAndLoads() throws Exception {
        assertEquals("[]", store.loadFavorites(context).toString());
        store.addFavorite(context, "b1");
        store.addFavorite(context, "g2");
        store.addFavorite(context, "B1");
        assertEquals("[b1, g2]", store.loadFavorites(context).toString());

        store.removeFavorite(context, "G2");
        assertEquals("[b1]", store.loadFavorites(context).toString());

        // saveFavorites stores the items' ids in list order, g5 then b3, and the earlier b1 no
        // longer appears afterwards.
        store.saveFavorites(context, Arrays.asList(new NameItem(new JSONObject("{\"id\":\"g5\"}")), new NameItem(new JSONObject("{\"id\":\"b3\"}"))));
        assertEquals("[g5, b3]", store.loadFavorites(context).toString());
    }
}
