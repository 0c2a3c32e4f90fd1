/*
 * Shared base activity that gives each screen one way to show a modal alert with a single Ok
 * button.
 */
package com.telvavo.muslimnames;

import android.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

public class BaseActivity extends AppCompatActivity {

    public void showMessage(String warning, String error) {
        // Prefers the error text whenever it is non-empty; for example, ("w", "") shows "w", while
        // ("w", "e") shows "e".
        String message = !TextUtils.isEmpty(error) ? error : warning;
        showAlert(AppSettings.WARNING_TITLE, message, true);
    }

    public void showAlert(String titleText, String messageText, boolean isTypeError) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setTitle(titleText);
        // The dialog can be dismissed with back or an outside tap only when isTypeError is true.
        builder1.setCancelable(isTypeError);
        builder1.setMessage(messageText);
        builder1.setPositiveButton(
                "Ok",
                new OkClickListener(this));

        AlertDialog alert11 = builder1.create();

        alert11.show();
    }
}
