/*
 * Exercises HttpManager against a local HttpServer that records the last request and answers with
 * a fixed JSON body. Each test builds RequestParams through params(), sends them, and waits in
 * awaitCallback. That method idles the main looper and sleeps briefly until the shared callback
 * sets reply or failure. The server handler runs on its own thread; it stores the request fields
 * and may then block on the release latch. That latch lets the cancel test cancel a call the
 * server has received but not yet answered. Tests that send twice reset reply or failure first,
 * since awaitCallback stops at the first value that is not null.
 */
package com.gartarex.ksbk.baseprojectlib.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.squareup.okhttp.Request;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpManagerTest {

    private HttpServer server;
    private String proxyHost;
    /**
     * Written on the server thread and read on the test thread, hence volatile. They hold only the
     * latest request.
     */
    private volatile String method, act, contentType, query, body;
    /**
     * Counted down once a request arrives. Only the cancel test waits on it.
     */
    private final CountDownLatch received = new CountDownLatch(1);
    /**
     * A count of 0 lets the handler answer at once. The cancel test swaps in a count of 1 to hold
     * the reply back.
     */
    private volatile CountDownLatch release = new CountDownLatch(0);
    private volatile int status = 200;
    private String reply;
    private Exception failure;

    @Before
    public void startServer() throws IOException {
        proxyHost = System.clearProperty("http.proxyHost");
        // Port 0 takes any free port, and params() reads the one chosen.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", (HttpExchange ex) -> {
            method = ex.getRequestMethod();
            act = ex.getRequestHeaders().getFirst("act");
            contentType = ex.getRequestHeaders().getFirst("Content-Type");
            query = ex.getRequestURI().getRawQuery();
            body = read(ex.getRequestBody());
            received.countDown();
            try {
                // Returns at once when the count is 0. Otherwise it waits up to five seconds for
                // the test to release it.
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            byte[] out = "{\"errCode\":0}".getBytes(StandardCharsets.UTF_8);
            // Only the status differs between tests; the body is always this JSON.
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        // Frees a handler that is still waiting, so its thread does not sit out the five-second
        // wait.
        release.countDown();
        server.stop(0);
        if (proxyHost != null) System.setProperty("http.proxyHost", proxyHost);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Reads until the stream reports no more bytes.
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toString("UTF-8");
    }

    private RequestParams params() {
        return HttpManager.getInstance().newParams()
                .setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .addHeader("act", "goods/goods_list");
    }

    private final HttpManager.ResponseCallback callback = new HttpManager.ResponseCallback() {
        @Override
        public void onSuccess(String b) {
            reply = b;
        }

        @Override
        public void onFailure(Request request, Exception e) {
            failure = e;
        }
    };

    private void awaitCallback() throws InterruptedException {
        // Runs at most 500 rounds of about 10 ms, some five seconds in all. Each round runs queued
        // main-looper work, so a callback posted to the main thread is delivered here.
        for (int i = 0; i < 500 && reply == null && failure == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void sendsJsonBodyFormAndQueryWithTheActHeader() throws Exception {
        // addIntParam with two values and addJsonArray give different JSON. id becomes the string
        // array ["1","2"], while goods_number becomes the number array [3].
        params().addStringParam("name", "鞋").addIntParam("id", 1, 2).addJsonArray("goods_number", 3)
                .postJson(callback);
        awaitCallback();
        assertEquals("{\"errCode\":0}", reply);
        assertEquals("POST", method);
        assertEquals("goods/goods_list", act);
        assertTrue(contentType.startsWith("application/json"));
        JSONObject json = new JSONObject(body);
        assertEquals("鞋", json.getString("name"));
        assertEquals("[\"1\",\"2\"]", json.getJSONArray("id").toString());
        assertEquals("[3]", json.getJSONArray("goods_number").toString());

        // Reset so awaitCallback waits for this request instead of stopping on the old reply.
        reply = null;
        params().addStringParam("nickname", "小明").addBytesParam("headimgurl", new byte[]{1, 2, 3}).postForm(callback);
        awaitCallback();
        assertTrue(contentType.startsWith("multipart/form-data"));
        assertTrue(body.contains("name=\"nickname\"") && body.contains("小明"));
        // The byte parameter is sent as a file part named after its key.
        assertTrue(body.contains("name=\"headimgurl\"; filename=\"headimgurl\""));

        reply = null;
        params().addStringParam("q", "a b").addIntParam("last_number", 10).get(callback);
        awaitCallback();
        assertEquals("GET", method);
        assertEquals("goods/goods_list", act);
        // The space is sent as +, and the parameters keep the order they were added in.
        assertEquals("q=a+b&last_number=10", query);
        assertNull(failure);
    }

    @Test
    public void errorStatusFailsAndAnUndecryptableReplyIsHandedOnAsItCame() throws Exception {
        status = 500;
        params().get(callback);
        awaitCallback();
        assertNull(reply);
        // A 500 status reaches onFailure as an IOException and never reaches onSuccess.
        assertTrue(failure instanceof IOException);

        // an encrypted request answered in plain text
        status = 200;
        failure = null;
        RequestParams encrypted = params();
        encrypted.setEncrypted(true);
        encrypted.get(callback);
        awaitCallback();
        // The reply is not encrypted, yet it reaches onSuccess unchanged.
        assertEquals("{\"errCode\":0}", reply);
    }

    @Test
    public void cancelRequestsStopsTheCallsOfThatTag() throws Exception {
        // Holds the handler, so the call is still open when it is cancelled.
        release = new CountDownLatch(1);
        Object screen = new Object();
        params().withTag(screen).get(callback);
        // Cancel only after the server has the request, so the cancel cuts an open call.
        assertTrue(received.await(5, TimeUnit.SECONDS));
        HttpManager.getInstance().cancelRequests(screen);
        awaitCallback();
        // Released only after the callback, so no reply can land before the cancel is seen.
        release.countDown();
        assertNull(reply);
        // The cancelled call ends in onFailure with an IOException.
        assertTrue(failure instanceof IOException);
    }
}
