/*
 * Robolectric tests for sharing favourites from the favourites tab: sending them by email, showing
 * the web link to open in a browser or copy, and passing the link to the system share for
 * Facebook. favorites() opens the tab on a fresh launch and waits for the empty-favourites layout.
 * link() builds the web address that every share is expected to carry from the device id in
 * FavoritesStore. fill() enters the email form and taps send without waiting.
 */
package com.telvavo.namelists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.telvavo.backend.Backend;
import com.telvavo.model.FavoritesStore;
import com.telvavo.muslimnames.EmailActivity;
import com.telvavo.muslimnames.MainActivity;
import com.telvavo.muslimnames.R;
import com.telvavo.muslimnames.Screens;
import com.telvavo.muslimnames.WebLinkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareFavoritesTest {

    private MainActivity favorites() {
        MainActivity main = Screens.launch();
        Screens.tap(main, R.id.nav_favorite);
        Screens.until(() -> Screens.shown(main, R.id.no_favorite_layout));
        return main;
    }

    private String link(Activity activity) {
        // The expected address is the fixed base with the stored device id appended after the last
        // slash.
        return "https://www.sample-app.example/favorites/" + FavoritesStore.getInstance().loadStoredValue(activity);
    }

    private static void fill(Activity email, String name, String sender, String recipients) {
        ((EditText) email.findViewById(R.id.name_txt)).setText(name);
        ((EditText) email.findViewById(R.id.your_email_txt)).setText(sender);
        ((EditText) email.findViewById(R.id.email_recipients_txt)).setText(recipients);
        Screens.tap(email, R.id.send_email_button);
    }

    @Test
    public void emailsTheFavoritesThenCloses() {
        MainActivity main = favorites();
        Screens.tap(main, R.id.email_button);
        Activity email = Screens.next(main);
        fill(email, "Omar", "omar@example.org", "sara@example.org");
        // The email screen finishing is taken as the end of the send.
        Screens.until(email::isFinishing);
        // The newest record is compared as one joined string, so a mismatch shows all three fields
        // at once.
        Backend.SharedEmail sent = Backend.sharedEmails.get(Backend.sharedEmails.size() - 1);
        assertEquals("Omar omar@example.org sara@example.org", sent.fullName + " " + sent.emailSender + " " + sent.emailRecipient);
    }

    @Test
    public void emailFormChecksEachField() {
        // Starts the email form directly, using the launched main screen as the context, without
        // going through the favourites tab.
        Activity email = com.telvavo.host.AppLauncher.start(new Intent(Screens.launch(), EmailActivity.class));
        // The count from before the send, checked at the end so that an invalid form records no
        // email.
        int sent = Backend.sharedEmails.size();
        // An empty name, a sender address without an @ and empty recipients should each give their
        // field an error.
        fill(email, "", "omar.example.org", "");
        assertNotNull(((EditText) email.findViewById(R.id.name_txt)).getError());
        assertEquals("Please enter valid email address.", ((EditText) email.findViewById(R.id.your_email_txt)).getError().toString());
        assertNotNull(((EditText) email.findViewById(R.id.email_recipients_txt)).getError());
        // The send button is still shown, so the form stayed open.
        assertTrue(Screens.shown(email, R.id.send_email_button));
        assertEquals(sent, Backend.sharedEmails.size());
    }

    @Test
    public void webLinkOpensInABrowserOrIsCopied() {
        MainActivity main = favorites();
        Screens.tap(main, R.id.weblink_button);
        Activity web = Screens.next(main);
        assertEquals(link(main), Screens.text(web, R.id.weblink));
        Screens.tap(web, R.id.weblink);
        Intent browser = Screens.started(web);
        // Tapping the link starts a VIEW intent whose data is the link itself.
        assertEquals(Intent.ACTION_VIEW + " " + link(main), browser.getAction() + " " + browser.getData());

        Screens.tap(main, R.id.weblink_button);
        web = Screens.next(main);
        ((WebLinkActivity) web).handleCopyLinkButton(null);
        ClipboardManager clipboard = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link(main), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying the link also closes the web-link screen.
        assertTrue(web.isFinishing());
    }

    @Test
    public void facebookShareHandsTheLinkToTheSystemShare() {
        MainActivity main = favorites();
        Screens.tap(main, R.id.facebook_button);
        // The started intent wraps the real share intent under EXTRA_INTENT, as a chooser made
        // with Intent.createChooser does, so the test reads the share from there.
        Intent share = Screens.started(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(link(main), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("My favourite Muslim names", share.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
