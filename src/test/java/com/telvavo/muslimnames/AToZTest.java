/*
 * Robolectric test of the A-to-Z letter screen opened from the boys A list. It checks five key
 * rows in the boys key colour. Tapping Q must finish with RESULT_OK and the letter under
 * SELECTED_CHAR. Pressing back must finish with RESULT_CANCELED and no result intent.
 */
package com.telvavo.muslimnames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.LinearLayout;

import com.telvavo.namelists.NamesListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AToZTest {

    @Test
    public void aKeyReturnsItsLetterAndBackReturnsNothing() {
        MainActivity main = NamesListTest.openBoysA();
        Screens.tap(main, R.id.dropdown_iv);
        Activity keyboard = Screens.next(main);
        LinearLayout rows = keyboard.findViewById(R.id.atoz_layout);
        assertEquals(5, rows.getChildCount());
        assertEquals(main.getColor(R.color.boysKeyBGColor), DashboardTest.background(rows.findViewWithTag("Q")));

        Screens.tap(rows.findViewWithTag("Q"));
        assertEquals(Activity.RESULT_OK, shadowOf(keyboard).getResultCode());
        assertEquals("Q", shadowOf(keyboard).getResultIntent().getStringExtra(AToZActivity.SELECTED_CHAR));

        // Tapping the title text is expected to open the letter screen again, as the dropdown
        // arrow did.
        Screens.tap(main, R.id.txt);
        keyboard = Screens.next(main);
        keyboard.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(keyboard).getResultCode());
        assertNull(shadowOf(keyboard).getResultIntent());
    }
}
