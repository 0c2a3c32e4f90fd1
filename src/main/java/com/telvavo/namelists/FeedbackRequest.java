/*
 * POST request that carries the contact form to the server as form parameters. getParams builds
 * the body from the three stored fields plus the app secret and a device id. The id is loaded from
 * FavoritesStore through the fragment's activity when Volley asks for the parameters.
 */
package com.telvavo.namelists;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;
import com.telvavo.model.FavoritesStore;
import com.telvavo.muslimnames.AppSettings;

import java.util.HashMap;
import java.util.Map;

class FeedbackRequest extends StringRequest {

    /**
     * Kept to reach an activity context for loading the device id.
     */
    final ContactUsFragment contactFragment;
    final String name;
    final String email;
    final String message;

    /**
     * Method, URL and both listeners come from the caller; ContactUsFragment.sendFeedback passes
     * POST.
     */
    FeedbackRequest(
            ContactUsFragment contactFragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener,
            String contactName, String contactEmail, String contactMsg) {

        super(method, url, listener, errorListener);

        this.contactFragment = contactFragment;
        this.name = contactName;
        this.email = contactEmail;
        this.message = contactMsg;

    }

    @Override
    protected Map<String, String> getParams()
    {
        Map<String,String> params = new HashMap<String, String>();
        params.put("appSecret", AppSettings.getInstance().getAppSecret());
        params.put("engineDeviceId", FavoritesStore.getInstance().loadStoredValue(contactFragment.getActivity()));
        // Each field is sent exactly as typed, with no trimming.
        params.put("name", name);
        params.put("email", email);
        params.put("messages", message);

        return params;
    }

}
