package com.telvavo.muslimnames;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;
import com.telvavo.host.AppLauncher;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** What the tests do as a user does: launch the app, wait for its answers, tap, read the screen. */
public final class Screens {

    private Screens() {
    }

    public static MainActivity launch() {
        return (MainActivity) AppLauncher.launch();
    }

    /**
     * Up to 500 idle passes, each letting posted work and replies run. Fails if the condition
     * never holds, so it must become true without further taps.
     */
    public static void until(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            AppLauncher.idle();
        }
        fail("The app did not get there in time");
    }

    /**
     * Idles after each click so work the click posts has run before the next check.
     */
    public static void tap(View view) {
        view.performClick();
        AppLauncher.idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The view with that id in the list's row at that position. */
    public static View row(ListView list, int position, int id) {
        // Builds a fresh row view with no recycled view, so it is not one of the list's on-screen
        // children.
        return list.getAdapter().getView(position, null, list).findViewById(id);
    }

    /** The activity the app asked the system to start, now started. */
    public static Activity next(Activity from) {
        return AppLauncher.open(from);
    }

    /** Hands a finished activity's result back to the activity that started it. */
    public static void returnResult(Activity parent, Activity child) {
        // Uses the child's own intent as the request, plus its result code and data. Idles so the
        // parent has handled it on return.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppLauncher.idle();
    }

    public static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    public static String alertMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null when no dialog has been shown yet.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    /** Volley's network threads alive now, in all the request queues the app has started. */
    public static long networkThreads() {
        // Counts threads across every queue in the process, so a test can tell whether new queues
        // were started.
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread instanceof NetworkDispatcher).count();
    }

    public static long logged(String tag, String message) {
        // Only exact message matches are counted.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(message)).count();
    }
}
