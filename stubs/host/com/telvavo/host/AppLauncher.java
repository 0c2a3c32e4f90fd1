// The start: Robolectric, the app's host here, launches the app as a device's launcher does
// (mvn test -Pstart), with the backend stand-in answering on this machine.
package com.telvavo.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavo.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    /** Launches the app through the manifest's launcher intent and returns the screen the splash opens. */
    public static Activity launch() {
        Backend.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return open(start(intent));
    }

    /** Starts the activity that an intent names, as the system does. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Always builds a new instance, resumed at once. Android may instead reuse a running
            // one for singleTop or clear-top.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the app run until the activity starts another one, then starts that one. */
    public static Activity open(Activity from) {
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) == null) {
            idle();
        }
        Activity activity = start(next);
        idle();
        return activity;
    }

    /** Runs what is due on the main looper, giving the network threads a moment. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            TextView text = (TextView) view;
            System.out.printf("  %s #%06X%n", text.getText(), text.getCurrentTextColor() & 0xFFFFFF);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void start() {
        for (String start : new String[] {"First start", "Later start"}) {
            Activity shown = launch();
            System.out.println(start + ", shown: " + shown.getClass().getName());
            printTexts(shown.getWindow().getDecorView());
        }
    }
}
