/*
 * Robolectric tests of the contact form reached from the drawer. A filled form reaches the backend
 * as one feedback record, shows a thank-you alert naming the sender, and its OK button returns to
 * the dashboard. An empty name, email or message each raises its own alert and sends nothing.
 */
package com.telvavo.namelists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;

import com.telvavo.backend.Backend;
import com.telvavo.muslimnames.MainActivity;
import com.telvavo.muslimnames.R;
import com.telvavo.muslimnames.DashboardTest;
import com.telvavo.muslimnames.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    private static MainActivity contactUs() {
        MainActivity main = Screens.launch();
        Screens.tap(main, R.id.nav_contact_us);
        return main;
    }

    private static void submit(MainActivity main, String name, String email, String message) {
        ((EditText) main.findViewById(R.id.contact_name)).setText(name);
        ((EditText) main.findViewById(R.id.contact_email)).setText(email);
        ((EditText) main.findViewById(R.id.contact_msg)).setText(message);
        Screens.tap(main, R.id.mn_contact_submit);
    }

    @Test
    public void sendsTheFeedbackAndOkReturnsToTheDashboard() {
        MainActivity main = contactUs();
        submit(main, "Omar", "omar@example.org", "Salaam");
        // The thank-you alert appears only after the backend answers, so the test polls for it
        // instead of reading it at once.
        Screens.until(() -> "Thank you, Omar. We have received your message.".equals(Screens.alertMessage()));
        // Reads the latest record, since earlier tests may have added entries to the backend's
        // static feedback list.
        Backend.Feedback feedback = Backend.feedback.get(Backend.feedback.size() - 1);
        assertEquals("Omar omar@example.org Salaam", feedback.name + " " + feedback.email + " " + feedback.messages);

        Screens.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(DashboardTest.shownFragment(main) instanceof DashboardFragment);
    }

    @Test
    public void formChecksEachFieldInTurn() {
        MainActivity main = contactUs();
        // Counted first, so the final check proves that none of the three incomplete submits
        // reached the backend.
        int sent = Backend.feedback.size();
        submit(main, "", "omar@example.org", "Salaam");
        assertEquals("Please enter your name.", Screens.alertMessage());
        submit(main, "Omar", "", "Salaam");
        assertEquals("Please enter your email address.", Screens.alertMessage());
        submit(main, "Omar", "omar@example.org", "");
        assertEquals("Please enter your message.", Screens.alertMessage());
        assertEquals(sent, Backend.feedback.size());
    }
}
