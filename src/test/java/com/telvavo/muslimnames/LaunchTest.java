package com.telvavo.muslimnames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;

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
        String deviceId = FavoritesStore.getInstance().loadStoredValue(context);
        assertFalse(deviceId.isEmpty());
        assertEquals("#3E6B12", AppState.getInstance().getConfig().boysColor);
        assertEquals(1, AppState.getInstance().getConfig().options.interstitialStatus);

        Screens.launch();
        assertEquals(deviceId, FavoritesStore.getInstance().loadStoredValue(context));
    }

    @Test
    public void mainOpensWhenTheBackendRefusesOrCannotBeReached() {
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
}
