/*
 * Posts a providerId to the "user/auth" path and reports a URL back. A successful reply is read
 * for its "url" string, which goes to the listener's onSuccessResponse. If "url" is absent, the
 * reply becomes error 1004 and goes through handleErrorResponse. That method fills in generic text
 * and passes the error on. With no listener, nothing is reported.
 */
package com.albelix.utils;

import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;

import org.json.JSONException;
import org.json.JSONObject;

public class GenericAuthWebRequest extends SLApiClient {

    /**
     * Null until a reply with a "url" field arrives.
     */
    String url;

    /**
     * The providerId is sent in the request body.
     */
    public GenericAuthWebRequest(String providerId, ResultListener listener) {
        super(listener);
        addBodyParam("providerId",providerId);
        this.httpMethodName = "POST";
    }


    @Override
    public void willSendRequest() {
        super.willSendRequest();

    }

    @Override
    public void handleSuccessResponse(JSONObject data) {
        super.handleSuccessResponse(data);

        boolean hasData = false;

        // JSONException (key absent) and NullPointerException (data null) are both caught, so a
        // bad reply reaches the error branch instead of throwing.
        try{
            this.url = data.getString("url");
            hasData = true;
        }catch (JSONException e){
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }


        // A missing "url" leaves hasData false and turns a successful HTTP reply
        // into error code 1004.
        if(hasData && this.listener != null){
            this.listener.onSuccessResponse(this,this.url);
        }else if(this.listener != null){
            // Reuses the client's own error object, keeping any title or description it already
            // has.
            this.getError().setCode(1004);
            handleErrorResponse(this.getError());
        }
    }


    @Override
    public void handleErrorResponse(MFResponseError error) {

        if (this.listener != null) {

            // Only missing fields are filled, so text already on the error wins over the generic
            // strings.
            if (!error.hasErrorTitle()) {
                error.setTitle(getErrorTitleFor(error.getCode()));
            }

            if (!error.hasErrorDescription()) {
                error.setDescription(getErrorMessageFor(error.getCode()));
            }

            this.listener.onErrorResponse(this, error);
        }
    }

    @Override
    public String getErrorMessageFor(int code) {
        // Same generic message for every error code.
        return App.instance().getString(R.string.default_unknown_error_message);
    }

    @Override
    public String getErrorTitleFor(int code) {
        // Same generic title for every error code.
        return App.instance().getString(R.string.default_unknown_error_title);
    }

    @Override
    public String getPath() {
        return "user/auth";
    }

}
