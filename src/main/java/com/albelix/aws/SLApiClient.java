/*
 * Runs one JSON HTTP call: sendRequest calls willSendRequest, opens baseUrl plus getPath, writes
 * any body parameters as one JSON object, and records the status in the error object. A 200 reply
 * is parsed and passed to handleSuccessResponse, while any other status or any exception goes to
 * handleErrorResponse.
 */
package com.albelix.aws;

import com.albelix.api.MFResponseError;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Scanner;

public abstract class SLApiClient {
    public interface ResultListener<T> {
        void onSuccessResponse(SLApiClient client, T result);
        void onErrorResponse(SLApiClient client, MFResponseError error);
    }

    /**
     * Static, so every client shares it, and it is joined to getPath with no separator, so a
     * baseUrl ending in / needs a path without a leading /.
     */
    public static String baseUrl;
    protected ResultListener listener;
    protected String httpMethodName = "GET";
    private final HashMap<String, Object> bodyParams = new HashMap<>();
    private final MFResponseError error = new MFResponseError();

    public SLApiClient(ResultListener listener) {
        this.listener = listener;
    }

    public void addBodyParam(String key, Object value) {
        bodyParams.put(key, value);
    }

    public MFResponseError getError() {
        return error;
    }

    public void willSendRequest() {}
    public void handleSuccessResponse(JSONObject data) {}

    public abstract void handleErrorResponse(MFResponseError error);
    public abstract String getErrorMessageFor(int code);
    public abstract String getErrorTitleFor(int code);
    public abstract String getPath();

    public void sendRequest() {
        willSendRequest();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + getPath()).openConnection();
            connection.setRequestMethod(httpMethodName);
            if (!bodyParams.isEmpty()) {
                connection.setDoOutput(true);
                connection.getOutputStream().write(new JSONObject(bodyParams).toString().getBytes());
            }
            // If opening, the method set or the body write throws first, the code keeps its
            // earlier value, 0 on a fresh client.
            error.setCode(connection.getResponseCode());
            if (error.getCode() == 200) {
                // The \\A delimiter makes next() return the whole stream, and a body that is not a
                // JSON object throws and ends in handleErrorResponse despite the 200.
                handleSuccessResponse(new JSONObject(new Scanner(connection.getInputStream()).useDelimiter("\\A").next()));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        handleErrorResponse(error);
    }
}
