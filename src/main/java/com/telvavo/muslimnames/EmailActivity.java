/*
 * Form that collects the user's name, their email address and the recipients, checks them, and
 * posts them as an EmailRequest on the application's shared Volley queue. handleSendEmailButton
 * validates all three fields and calls sendEmail only if every check passes. sendEmail hides the
 * button and shows the progress bar before queueing. The response and error listeners receive this
 * activity, and the view fields are looked up in onCreate before any click can reach them.
 */
package com.telvavo.muslimnames;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class EmailActivity extends BaseActivity {
	Button sendEmailButton;
	ProgressBar progressBar;
	private EditText nameEditText, yourEmailEditText, recipientsEditText;


	/**
	 * Hiding the button before queueing stops a second tap from sending again while this request
	 * is in flight.
	 */
	private void sendEmail(String name, String senderEmail, String recipients){
		EmailRequest request = new EmailRequest(this, Request.Method.POST, "https://api.app-backend.example/names/favorite/share/email", new EmailResponseListener(this), new EmailErrorListener(this), name, senderEmail, recipients);
		RequestQueue queue = ((MuslimNamesApplication) getApplication()).getRequestQueue();

		progressBar.setVisibility(View.VISIBLE);
		sendEmailButton.setVisibility(View.GONE);

		queue.add(request);
	}

	/**
	 * Only looks for an '@' anywhere in the text, so "a@" passes and "ab" fails.
	 */
	private boolean isValidEmail(String emailAddress){
		return emailAddress.contains("@");
	}
	
	private void initViews(){
		
	}
	
	public void handleGoBackButton(View view){
		this.finish();
	}
	
	public void handleSendEmailButton(View view){
		boolean cancel = false;
        View focusView = null;
        
        // Every failing field gets its own error, and focusView is overwritten each time. When
        // several fields fail, the name field gets focus, then the sender email, then the
        // recipients.
        String recipients = recipientsEditText.getText().toString();

        if (TextUtils.isEmpty(recipients)) {
        	recipientsEditText.setError("Please enter your recipient's email address.");
            focusView = recipientsEditText;
            cancel = true;
        }

        String senderEmail = yourEmailEditText.getText().toString();

        if (TextUtils.isEmpty(senderEmail) || !isValidEmail(senderEmail)) {
        	yourEmailEditText.setError("Please enter valid email address.");
            focusView = yourEmailEditText;
            cancel = true;
        }
        
        String name = nameEditText.getText().toString();
        if (TextUtils.isEmpty(name)) {
        	nameEditText.setError("Please enter your name.");
            focusView = nameEditText;
            cancel = true;
        }

        
        if (cancel) {
            // There was an error; don't send and focus the last
            // form field with an error.
            focusView.requestFocus();
        } else {
            sendEmail(name, senderEmail, recipients);
        }
	
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if(getIntent() != null){
			
		}

		setContentView(R.layout.activity_email);
		sendEmailButton = (Button) findViewById(R.id.send_email_button);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		progressBar.setVisibility(View.GONE);
		
		nameEditText = (EditText) findViewById(R.id.name_txt);
		yourEmailEditText = (EditText) findViewById(R.id.your_email_txt);
		recipientsEditText = (EditText) findViewById(R.id.email_recipients_txt);

		initViews();
	}
	
}
