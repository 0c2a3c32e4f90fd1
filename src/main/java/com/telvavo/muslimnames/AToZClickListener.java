/*
 * Click handler for the letter views of the A-to-Z picker: it returns the tapped view's tag string
 * to the caller under SELECTED_CHAR with RESULT_OK, then closes the picker.
 */
package com.telvavo.muslimnames;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class AToZClickListener implements View.OnClickListener {
    final AToZActivity activity;
    AToZClickListener(AToZActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v)
    {
        Intent returnIntent = new Intent();
        // The tag must be a String, because the cast fails for any other tag type; this string is
        // the letter handed back to the caller.
        returnIntent.putExtra(AToZActivity.SELECTED_CHAR, (String) v.getTag());
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }
}
