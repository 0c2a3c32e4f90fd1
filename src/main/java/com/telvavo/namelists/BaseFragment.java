/*
 * Shared fragment helpers for hiding the soft keyboard and for showing a single-button alert;
 * showMessage picks the text and delegates to showAlert.
 */
package com.telvavo.namelists;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telvavo.muslimnames.AppSettings;

public class BaseFragment extends Fragment {
    public void hideKeyboard() {
        // The keyboard is closed through the focused view's window token, so nothing happens when
        // no view has focus.
        View v = getActivity().getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public void showMessage(String code, String message)  {
        // Shows message unless it is null or empty; in that case it shows code instead.
        String msg = TextUtils.isEmpty(message) ? code : message;
        showAlert(AppSettings.WARNING_TITLE, msg, true);
    }

    public void showAlert(String title, String message, boolean cancelable) {
        // Skips the dialog when the fragment is not attached to an activity.
        if (getActivity() == null) return;
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setCancelable(cancelable)
                .setMessage(message)
                .setPositiveButton("Ok", new NoOpDialogClickListener(this))
                .create().show();
    }
}
