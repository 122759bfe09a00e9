package com.gartarex.ksbk.baseprojectlib.c;

import android.os.Handler;
import android.os.Looper;

import com.a.a.e;
import com.a.a.f;
import com.a.a.t;
import com.a.a.u;
import com.a.a.v;
import com.a.a.x;
import com.a.a.y;
import com.a.a.z;
import com.facebook.stetho.okhttp.StethoInterceptor;
import com.gartarex.ksbk.baseprojectlib.c.a.Param;
import com.gartarex.ksbk.baseprojectlib.d.LogUtil;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpManager {

    private static HttpManager instance;

    private v client;

    private Handler mainHandler;

    private Map<Object ,List<e>> pendingCalls = new ConcurrentHashMap<>();

    public void cancelRequests (Object tag){
        if (tag != null ){
            List<e> calls = pendingCalls.get(tag);
            if (calls != null ){
                for (e call : calls) {
                    call.a();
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

    private HttpManager() {
        client = new v();
        client.v().add(new StethoInterceptor());
        mainHandler = new Handler(Looper.getMainLooper());
    }

    private void enqueue(final x request, final ResponseCallback callback){
        final e call = client.a(request);
        final Object tag = request.g();
        if (request != tag){
            addPendingCall(tag,call);
        }
        call.a(new f() {
            @Override
            public void a(x request, IOException e) {
                notifyFailure(request,e,callback);
                removePendingCall(tag,call);
            }

            @Override
            public void a(z response) throws IOException {
                notifySuccess(response.f().string(),callback);
                removePendingCall(tag,call);
            }
        });
    }


    private void addPendingCall(Object tag,e call){
        if (tag != null){
            List<e> calls = pendingCalls.get(tag);
            if (calls == null){
                calls = new LinkedList<e>();
                calls.add(call);
                pendingCalls.put(tag,calls);
            }else {
                calls.add(call);
            }
        }
    }

    private void removePendingCall(Object tag,e call){
        if (tag != null){
            List<e> calls = pendingCalls.get(tag);
            if (calls != null){
                calls.remove(call);
            }
        }
    }

    private void notifyFailure(final x request, final Exception exception, final ResponseCallback callback){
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

    public void get(String url,RequestParams params,ResponseCallback callback){
        StringBuilder sb = new StringBuilder();
        sb.append(url).append("?");
        for (Param item : params.items) {
            sb.append(item.toQueryString());
        }
        sb.deleteCharAt(sb.length()-1);
        getRaw(sb.toString(),callback);
    }

    public void getRaw(String url,ResponseCallback callback){
        x.a_2 builder = new x.a_2();
        builder.a(url);
        enqueue(builder.a(), callback);
    }

    public RequestParams newParams() {
        return new RequestParams();
    }


    public void postJson(String url,RequestParams params,ResponseCallback callback){
        try {
            JSONObject json = new JSONObject();
            StringBuilder sb = new StringBuilder();
            for (Param item : params.items) {
                item.putInto(json);
                sb.append(item.toString()+"  \n");
            }
            LogUtil.logDebug("executeStart", sb.toString() );
            String body = params.encryptRequest(json.toString());
            y requestBody = y.a(t.a("application/json;charset=utf-8"), body);
            x.a_2 builder = new x.a_2();
            builder.a(url);
            builder.a(requestBody);
            if (params.headers != null) {
                for (String key : params.headers.keySet()) {
                    for (String val : params.headers.get(key)) {
                        builder.b(key, val);
                    }
                }
            }
            builder.a(params.getResult());
            enqueue(builder.a(), callback);
        } catch (JSONException e) {
            LogUtil.logException(e);
        }
    }


    public void postForm(String url,RequestParams params,ResponseCallback callback){
        u requestBuilder = new u().a(u.e);
        StringBuilder sb = new StringBuilder();
        for (Param item : params.items) {
            item.addToForm(requestBuilder);
            sb.append(item.toString() + "  \n");
        }
        LogUtil.logDebug("executeStart", sb.toString());
        x.a_2 builder = new x.a_2().a(url).a(requestBuilder.a());
        if (params.headers != null) {
            for (String key : params.headers.keySet()) {
                for (String val : params.headers.get(key)) {
                    builder.b(key, val);
                }
            }
        }
        builder.a(params.getResult());
        enqueue(builder.a(), callback);
    }

    public static abstract class ResponseCallback {

        public abstract void onSuccess(String body);

        public abstract void onFailure(x request, Exception e);

    }
}
