/*
 * Runs the contact form's validation and submission when the submit button is tapped.
 * ContactUsFragment binds it again in each onStart.
 */
package com.telvavo.namelists;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

    final ContactUsFragment fragment;

    SubmitClickListener(ContactUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.validateAndSubmit();
    }

}
