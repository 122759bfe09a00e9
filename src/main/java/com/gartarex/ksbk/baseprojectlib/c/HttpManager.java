/*
 * Keeps one shared OkHttp client that sends GET, JSON POST and multipart form POST requests built
 * from RequestParams. Each outcome is reported to a ResponseCallback on the main thread. Calls
 * made with an explicit tag are recorded in pendingCalls, so cancelRequests can cancel every call
 * under that tag, and each finished call removes itself from its list. JSON bodies pass through
 * RequestParams.encryptRequest before sending, while replies are delivered as raw text to the
 * callback that RequestParams wraps around the caller's.
 */
package com.gartarex.ksbk.baseprojectlib.c;

import android.os.Handler;
import android.os.Looper;

import com.facebook.stetho.okhttp.StethoInterceptor;
import com.gartarex.ksbk.baseprojectlib.c.a.Param;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpManager {

    private static HttpManager instance;

    private OkHttpClient client;

    private Handler mainHandler;

    /**
     * Maps each tag to the calls still running under it; lists are emptied as calls finish, but a
     * tag's entry stays until cancelRequests removes it.
     */
    private Map<Object ,List<Call>> pendingCalls = new ConcurrentHashMap<>();

    /**
     * Cancels every call recorded under tag and then forgets the tag; a null tag does nothing.
     */
    public void cancelRequests (Object tag){
        if (tag != null ){
            List<Call> calls = pendingCalls.get(tag);
            if (calls != null ){
                for (Call call : calls) {
                    call.cancel();
                }
            }
            pendingCalls.remove(tag);
        }
    }

    public static HttpManager getInstance() {
        if (instance == null){
            synchronized (HttpManager.class){
                if (instance == null){
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * The Stetho network interceptor exposes traffic to debugging tools; the handler bound to the
     * main looper is the one that notifyFailure and notifySuccess post to.
     */
    private HttpManager() {
        client = new OkHttpClient();
        client.networkInterceptors().add(new StethoInterceptor());
        mainHandler = new Handler(Looper.getMainLooper());
    }

    private void enqueue(final Request request, final ResponseCallback callback){
        final Call call = client.newCall(request);
        final Object tag = request.tag();
        // OkHttp 2 gives a request itself as its tag when none, or null, was set, so only
        // explicitly tagged requests are tracked for cancellation.
        if (request != tag){
            addPendingCall(tag,call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                notifyFailure(request,e,callback);
                removePendingCall(tag,call);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                if (response.isSuccessful()) {
                    notifySuccess(response.body().string(),callback);
                } else {
                    response.body().close();
                    notifyFailure(response.request(),new IOException("HTTP " + response.code()),callback);
                }
                removePendingCall(tag,call);
            }
        });
    }


    /**
     * Groups calls per tag; the first call under a tag creates its list.
     */
    private void addPendingCall(Object tag,Call call){
        if (tag != null){
            List<Call> calls = pendingCalls.get(tag);
            if (calls == null){
                calls = new LinkedList<Call>();
                calls.add(call);
                pendingCalls.put(tag,calls);
            }else {
                calls.add(call);
            }
        }
    }

    private void removePendingCall(Object tag,Call call){
        if (tag != null){
            List<Call> calls = pendingCalls.get(tag);
            if (calls != null){
                calls.remove(call);
            }
        }
    }

    /**
     * Posts to the main thread so callers can update UI; a null callback is skipped.
     */
    private void notifyFailure(final Request request, final Exception exception, final ResponseCallback callback){
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null){
                    callback.onFailure(request,exception);
                }
            }
        });
    }

    private void notifySuccess(final String body, final ResponseCallback callback){
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(body);
                }
            }
        });
    }

    /**
     * Appends each item's query form to url plus "?", then drops the last character, which with no
     * items is the "?" itself; headers and tag are then copied from params.
     */
    public void get(String url,RequestParams params,ResponseCallback callback){
        StringBuilder sb = new StringBuilder();
        sb.append(url).append("?");
        for (Param item : params.items) {
            sb.append(item.toQueryString());
        }
        sb.deleteCharAt(sb.length()-1);
        Request.Builder builder = new Request.Builder().url(sb.toString());
        for (String key : params.headers.keySet()) {
            for (String val : params.headers.get(key)) {
                builder.addHeader(key, val);
            }
        }
        enqueue(builder.tag(params.getTag()).build(), callback);
    }

    /**
     * Plain GET with no params, headers or tag, so it is never tracked and cancelRequests cannot
     * reach it.
     */
    public void getRaw(String url,ResponseCallback callback){
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        enqueue(builder.build(), callback);
    }

    public RequestParams newParams() {
        return new RequestParams();
    }


    /**
     * Each item writes itself into one JSON object, which encryptRequest may replace with Base64
     * ciphertext. Headers are copied only after that call, so the "key" header it adds is sent. On
     * a JSONException nothing is sent and the callback is never called.
     */
    public void postJson(String url,RequestParams params,ResponseCallback callback){
        try {
            JSONObject json = new JSONObject();
            StringBuilder sb = new StringBuilder();
            for (Param item : params.items) {
                item.putInto(json);
                sb.append(item.toString()+"  \n");
            }
            LogUtil.log("executeStart", sb.toString() );
            String body = params.encryptRequest(json.toString());
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body);
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            builder.post(requestBody);
            if (params.headers != null) {
                for (String key : params.headers.keySet()) {
                    for (String val : params.headers.get(key)) {
                        builder.addHeader(key, val);
                    }
                }
            }
            builder.tag(params.getTag());
            enqueue(builder.build(), callback);
        } catch (JSONException e) {
            LogUtil.logException(e);
        }
    }


    /**
     * Sends items as multipart form data without encryption, copying headers and tag the same way
     * postJson does.
     */
    public void postForm(String url,RequestParams params,ResponseCallback callback){
        MultipartBuilder requestBuilder = new MultipartBuilder().type(MultipartBuilder.FORM);
        StringBuilder sb = new StringBuilder();
        for (Param item : params.items) {
            item.addToForm(requestBuilder);
            sb.append(item.toString() + "  \n");
        }
        LogUtil.log("executeStart", sb.toString());
        Request.Builder builder = new Request.Builder().url(url).post(requestBuilder.build());
        if (params.headers != null) {
            for (String key : params.headers.keySet()) {
                for (String val : params.headers.get(key)) {
                    builder.addHeader(key, val);
                }
            }
        }
        builder.tag(params.getTag());
        enqueue(builder.build(), callback);
    }

    /**
     * Both methods are invoked on the main thread through mainHandler.
     */
    public static abstract class ResponseCallback {

        public abstract void onSuccess(String body);

        public abstract void onFailure(Request request, Exception e);

    }
}
