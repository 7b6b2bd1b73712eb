/*
 * Two Robolectric tests share the static got field through callbacks. One sends data over a
 * Flutter channel and expects it back in didReceiveResponse. The other runs a local HTTP server
 * and expects GenericAuthWebRequest to deliver its reply to onSuccessResponse.
 */
package com.albelix.utils;

import static org.junit.Assert.*;

import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.sun.net.httpserver.HttpServer;
import io.flutter.embedding.engine.FlutterEngineCache;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class JobsTest implements SLApiClient.ResultListener<String> {
    /**
     * Written by both BookingView and onSuccessResponse, so each test relies on its own callback
     * overwriting it before the assert.
     */
    static String got;

    public static class BookingView extends FlutterViewPresentable {
        public void didReceiveResponse(String method, Object arguments) {
            got = method + " " + arguments;
        }
    }

    public void onSuccessResponse(SLApiClient client, String url) {
        got = url;
    }

    public void onErrorResponse(SLApiClient client, MFResponseError error) {}

    @Test
    public void sentDataComesBackFromDart() {
        BookingView view = new BookingView();
        view.channelName = FlutterConstants.dataBus;
        view.addChannelListeners(view);
        view.sendData(FlutterConstants.MethodChannel.spotBooking, 7);
        assertEquals("spot-booking 7", got);
        assertNotNull(FlutterEngineCache.getInstance().get("FE-BookingView"));
    }

    @Test
    public void signInRequestGetsProviderUrl() throws Exception {
        // Stand-in sign-in backend: the url made from the posted providerId.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/user/auth", exchange -> {
            // Reads the first token of the body and keeps the text inside the last :"..." pair, so
            // {"providerId":"github"} becomes {"url":"/login/github"}.
            byte[] reply = new Scanner(exchange.getRequestBody()).next().replaceAll(".*:\"(.*)\".*", "{\"url\":\"/login/$1\"}").getBytes();
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        SLApiClient.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // sendRequest runs on this thread, so got is already set when the assert runs.
        new GenericAuthWebRequest("github", this).sendRequest();
        assertEquals("/login/github", got);
    }
}
