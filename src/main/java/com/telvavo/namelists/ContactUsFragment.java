/*
 * Shows the contact form and sends its three fields to the server as feedback. onStart binds the
 * submit button to SubmitClickListener, and a tap runs validateAndSubmit. That method checks name,
 * email and message in turn and stops at the first empty one with an alert. sendFeedback then
 * shows a progress dialog and queues a FeedbackRequest on the application's shared Volley queue.
 * FeedbackResponseListener or FeedbackErrorListener later dismiss the dialog through the
 * progressDialog field.
 */
package com.telvavo.namelists;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.telvavo.muslimnames.AppSettings;
import com.telvavo.muslimnames.MuslimNamesApplication;
import com.telvavo.muslimnames.R;
import com.telvavo.util.CommonUtils;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class ContactUsFragment extends BaseFragment {


    /**
     * Set to the host activity in onAttach and cleared in onDetach. The success dialog reaches it
     * to return to the dashboard.
     */
    NameListener listener;
    /**
     * Package-visible so the response and error listeners can dismiss it. Each submit replaces it
     * with a new dialog.
     */
    ProgressDialog progressDialog;




    /**
     * Reads the fields from the current view, so it can only run while the view exists.
     * TextUtils.isEmpty only rejects zero-length text, so a field holding only spaces passes.
     */
    final void validateAndSubmit() {
        String contactName = ((EditText)getView().findViewById(R.id.contact_name)).getText().toString();
        if(TextUtils.isEmpty(contactName)) {
            showAlert(AppSettings.WARNING_TITLE,
                    "Please enter your name.", true);
            return;
        }
        String contactEmail = ((EditText)getView().findViewById(R.id.contact_email)).getText().toString();
        if(TextUtils.isEmpty(contactEmail)) {
            showAlert(AppSettings.WARNING_TITLE,
                    "Please enter your email address.", true);
            return;
        }
        String contactMsg = ((EditText)getView().findViewById(R.id.contact_msg)).getText().toString();
        if(TextUtils.isEmpty(contactMsg)) {
            showAlert(AppSettings.WARNING_TITLE,
                    "Please enter your message.", true);
            return;
        }

        sendFeedback(contactName, contactEmail, contactMsg);
    }

    /**
     * Builds the request with both listeners bound to this fragment, so the reply handling can
     * reach progressDialog and the alert helpers.
     */
    private void sendFeedback(String contactName, String contactEmail, String contactMsg) {
        progressDialog = CommonUtils.createProgressDialog(getActivity(), "Please wait", "Request Processing...", false);

        FeedbackRequest request = new FeedbackRequest(this,
                Request.Method.POST,
                "https://api.service.example/device/feedback",
                new FeedbackResponseListener(this),
                new FeedbackErrorListener(this),
                contactName, contactEmail, contactMsg);

        // Uses the one queue held by the application rather than creating a queue per request.
        RequestQueue requestQueue = ((MuslimNamesApplication) getActivity().getApplication()).getRequestQueue();

        // The dialog is shown before the request is queued, so the listeners' isShowing check
        // finds it when the reply arrives.
        progressDialog.show();
        requestQueue.add(request);
    }

    /**
     * Takes no arguments, so onCreate finds nothing to read.
     */
    public static ContactUsFragment newInstance() {
        ContactUsFragment fragment = new ContactUsFragment();

        return fragment;
    }

    /**
     * Looks the button up in the current view, so it needs the view created in onCreateView.
     */
    public void bindSubmitButton() {
        getView().findViewById(R.id.mn_contact_submit).setOnClickListener(new SubmitClickListener(this));
    }

    public ContactUsFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.contact_us_fragment, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement NameListener; any other context stops with a RuntimeException.
        if (context instanceof NameListener) {
            listener = (NameListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }



    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Sets this fragment's footer to opaque white (ARGB 0xffffffff). The button is bound again
        // on every start.
        listener.setFooterColor(getTag(), 0xffffffff);

        bindSubmitButton();
    }

}
