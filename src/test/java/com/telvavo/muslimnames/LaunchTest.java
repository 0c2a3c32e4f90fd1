/*
 * Robolectric tests of start-up against the test Backend. The first launch stores a non-empty
 * device id and the config the backend sent, and a second launch keeps that id. MainActivity still
 * opens when the backend rejects the stored id or is stopped. A handshake reply lacking a response
 * object, or carrying an empty one, still leads to a main list that draws its first name.
 */
package com.telvavo.muslimnames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.telvavo.backend.Backend;
import com.telvavo.host.AppLauncher;
import com.telvavo.model.AppConfig;
import com.telvavo.model.AppState;
import com.telvavo.model.FavoritesStore;
import com.telvavo.namelists.NamesListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void installsThenOpensAndStoresWhatTheBackendSent() {
        Screens.launch();
        // Kept so the second launch can be checked to leave the stored device id unchanged.
        String deviceId = FavoritesStore.getInstance().loadStoredValue(context);
        assertFalse(deviceId.isEmpty());
        assertEquals("#3E6B12", AppState.getInstance().getConfig().boysColor);
        assertEquals(1, AppState.getInstance().getConfig().options.interstitialStatus);

        Screens.launch();
        assertEquals(deviceId, FavoritesStore.getInstance().loadStoredValue(context));
    }

    @Test
    public void mainOpensWhenTheBackendRefusesOrCannotBeReached() {
        // An id the backend does not know; the launch must still reach MainActivity and leave the
        // id as stored.
        FavoritesStore.getInstance().storeValue(context, "unknown-device");
        assertEquals(MainActivity.class, Screens.launch().getClass());
        assertEquals("unknown-device", FavoritesStore.getInstance().loadStoredValue(context));

        Backend.stop();
        Activity main;
        try {
            FavoritesStore.getInstance().storeValue(context, "");
            AppState.getInstance().setConfig(new AppConfig()); // as a new process starts, whatever ran before
            main = AppLauncher.open(AppLauncher.start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())));
            assertEquals(MainActivity.class, main.getClass());
        } finally {
            Backend.start();
        }
        NamesListTest.openBoysA((MainActivity) main);
    }

    @Test
    public void aHandshakeReplyLackingFieldsStillOpensAListThatDraws() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity main;
        Backend.stop(); // only the replies below reach the splash
        try {
            MuslimNamesActivity splash = (MuslimNamesActivity) AppLauncher.start(launch);
            Screens.started(splash); // what the failed handshake may have opened already
            // A status-0 reply with no response object must still start MainActivity.
            splash.handleResponse("{\"status\":0}");
            assertEquals(MainActivity.class.getName(), Screens.started(splash).getComponent().getClassName());

            splash = (MuslimNamesActivity) AppLauncher.start(launch);
            splash.handleResponse("{\"status\":0,\"response\":{}}");
            main = AppLauncher.open(splash);
        } finally {
            Backend.start();
        }
        // Opening the boys A list once the backend is back shows that defaults left by the partial
        // handshake still let rows draw.
        ListView list = NamesListTest.openBoysA((MainActivity) main).findViewById(R.id.list);
        assertEquals("Adam", ((TextView) Screens.row(list, 0, R.id.name)).getText().toString());
    }
}
