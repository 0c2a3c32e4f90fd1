/*
 * Persists favorite name ids and a device identifier in one private SharedPreferences file.
 * Favorites are stored as a single string in which each id is followed by "~". Every write method
 * rebuilds that string from a list and commits it synchronously. loadFavorites is the only reader
 * and returns plain strings, and addFavorite and removeFavorite each load, change and rewrite the
 * whole list.
 */
package com.telvavo.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvavo.util.JsonKeys;

import java.util.ArrayList;
import java.util.List;

public class FavoritesStore {

    /**
     * Preference key for the joined favorites string; the device id lives in the same file under
     * JsonKeys.engineDeviceId.
     */
    private final String favoritesKey = "FAVORITE_LIST";
    /**
     * Reassigned by each write method just before its editor is opened.
     */
    private SharedPreferences preferences;


    private static FavoritesStore instance;

    public FavoritesStore() {

    }

    public static FavoritesStore getInstance() {
        if (instance == null) instance = new FavoritesStore();
        return instance;
    }


    /**
     * Returns null when no identifier has been stored yet.
     */
    public String loadStoredValue(Context context) {
        return context.getSharedPreferences("MUSLIMNAMES_PREF_FILE", Context.MODE_PRIVATE).getString(JsonKeys.engineDeviceId, null);
    }

    public void storeValue(Context context, String value) {
        preferences = context.getSharedPreferences("MUSLIMNAMES_PREF_FILE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(JsonKeys.engineDeviceId, value);

        // commit writes synchronously, so the stored value is in place when this returns.
        editor.commit();
    }

    /**
     * Stores the name field of each item; for example, items named Ali and Omar become
     * "Ali~Omar~". A null or empty list stores an empty string, which loadFavorites reads as no
     * favorites.
     */
    public void saveFavorites(Context context, List<NameItem> favorites) {
        String favoritesString = "";
        try {
            if (favorites != null && favorites.size() != 0) {
                for (NameItem item : favorites) {
                    favoritesString += item.name + "~";
                }
            }

            preferences = context.getSharedPreferences("MUSLIMNAMES_PREF_FILE", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(favoritesKey, favoritesString);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public List loadFavorites(Context context) {
        List<String> favorites = new ArrayList<String>();
        String value = context.getSharedPreferences("MUSLIMNAMES_PREF_FILE", Context.MODE_PRIVATE).getString(favoritesKey, null);

        if (value != null && !value.isEmpty()) {
            try {
                // String.split drops trailing empty strings, so "Ali~Omar~" yields two entries,
                // not three.
                for (String v : value.split("~") ) {
                    favorites.add(v);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return favorites;
    }

    public void addFavorite(Context context, String nameId) {
        try {
            List<String> favorites = loadFavorites(context);
            // i reaches favorites.size() only when no entry equals nameId ignoring case, so an id
            // already present in any letter case is not added again.
            if (favorites != null && favorites.size() > 0) {
                int i = 0;
                for (i = 0; i < favorites.size(); i++) {
                    if (favorites.get(i).equalsIgnoreCase(nameId)) {
                        break;
                    }
                }

                if (i == favorites.size()) {
                    favorites.add(nameId);
                }
            } else {
                // With nothing stored yet, the list holds just the new id.
                favorites = new ArrayList<String>();
                favorites.add(nameId);
            }

            String favoritesString = "";
            if (favorites != null && favorites.size() != 0) {
                for (String v : favorites) {
                    favoritesString += v + "~";
                }
            }
            System.out.println("Share- FavofiteId: " + favoritesString);


            preferences = context.getSharedPreferences("MUSLIMNAMES_PREF_FILE", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(favoritesKey, favoritesString);
            editor.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void removeFavorite(Context context, String nameId) {
        List<String> favorites = loadFavorites(context);

        // Removes entries equal to nameId ignoring case, then writes the remaining ids back in the
        // same "~"-terminated form.
        if (favorites != null && favorites.size() >= 0) {
            for (int i = 0; i < favorites.size(); i++) {
                if (favorites.get(i).equalsIgnoreCase(nameId)) {
                    favorites.remove(i);
                }
            }
        }

        String favoritesString = "";


        if (favorites != null && favorites.size() != 0) {
            for (String v : favorites) {
                favoritesString += v + "~";
            }
        }

        preferences = context.getSharedPreferences("MUSLIMNAMES_PREF_FILE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(favoritesKey, favoritesString);
        editor.commit();

    }

}
