package com.telvavo.muslimnames;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.telvavo.backend.Backend;
import com.telvavo.model.AppState;
import com.telvavo.model.FavoritesStore;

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
        try {
            FavoritesStore.getInstance().storeValue(context, "");
            assertEquals(MainActivity.class, Screens.launch().getClass());
        } finally {
            Backend.start();
        }
    }
}
