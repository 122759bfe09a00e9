/*
 * Describes one request fluently: URL, headers, query or body items, a cancellation tag and
 * optional encryption. get, postJson and postForm first ask the optional ResultHandler for a
 * value, kept in extra, then hand this object to HttpManager with a CallbackWrapper. The wrapper
 * decrypts a successful body and reports the outcome to the handler and then to the caller's
 * callback. Of the three senders, only postJson leads to encryptRequest, which stores the session
 * key that decryptResponse needs.
 */
package com.gartarex.ksbk.baseprojectlib.c;

import com.gartarex.ksbk.baseprojectlib.AppConfig;
import com.gartarex.ksbk.baseprojectlib.a.AesHelper;
import com.gartarex.ksbk.baseprojectlib.a.RsaHelper;
import com.gartarex.ksbk.baseprojectlib.c.a.BytesParam;
import com.gartarex.ksbk.baseprojectlib.c.a.ObjectParam;
import com.gartarex.ksbk.baseprojectlib.c.a.Param;
import com.gartarex.ksbk.baseprojectlib.c.a.StringParam;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.squareup.okhttp.Request;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class RequestParams {

    String url;

    /**
     * Several values per name are kept, and each is sent as a separate header line.
     */
    Map<String,List<String>> headers = new HashMap<>();

    List<Param> items = new ArrayList<>();

    /**
     * Null leaves the call untracked, because HttpManager records only calls whose tag was set.
     */
    private Object tag = null;

    boolean encrypted = false;

    ResultHandler provider;

    /**
     * Taken fresh from provider.provide() before each send and handed back to provider.handle with
     * the outcome.
     */
    Object extra;

    /**
     * Raw AES key from the last encryptRequest. It stays null if encryption never ran, and then
     * the decrypt in decryptResponse fails and passes the body through unchanged.
     */
    String sessionKey;

    public RequestParams setUrl(String url){
        this.url = url;
        return this;
    }

    /**
     * Each value becomes its own item under the same key, so a key with three values is sent three
     * times.
     */
    public RequestParams addStringParam(String key,String...values){
        for (String value : values) {
            items.add(new StringParam(key ,value));
        }
        return this;
    }

    public RequestParams addIntParam(String key,int...values){
        for (int value : values) {
            items.add(new  StringParam(key ,  value) );
        }
        return this;
    }

    public RequestParams addParam(String key, Object...values){
        for (Object value : values) {
            items.add(new  ObjectParam(key ,  value) );
        }
        return this;
    }

    /**
     * All values go into one JSONArray held by a single item, unlike the other adders, which add
     * one item per value.
     */
    public RequestParams addJsonArray(String key, String... values){
        JSONArray jsonArray = new JSONArray();
        for (String value : values) {
            jsonArray.put(value);
        }
        addParam(key,jsonArray);
        return this;
    }

    public RequestParams addJsonArray(String key, int... values){
        JSONArray jsonArray = new JSONArray();
        for (int value : values) {
            jsonArray.put(value);
        }
        return addParam(key,jsonArray);
    }

    public RequestParams addBytesParam(String key, byte[]... values){
        for (byte[] value : values) {
            items.add(new BytesParam(key, value));
        }
        return this;
    }

    public Object getTag(){
        return this.tag;
    }

    public void setProvider(ResultHandler provider){
        this.provider = provider;
    }

    public RequestParams withTag(Object tag){
        this.tag = tag;
        return this;
    }

    public void get(HttpManager.ResponseCallback callback){
        if ( provider!= null){
            extra = provider.provide();
        }
        HttpManager.getInstance().get(url,this,new CallbackWrapper(callback));
    }

    public void postJson(HttpManager.ResponseCallback callback){
        if ( provider!= null){
            extra = provider.provide();
        }
        HttpManager.getInstance().postJson(url,this,new CallbackWrapper(callback));
    }

    public void postForm(HttpManager.ResponseCallback callback){
        if ( provider!= null){
            extra = provider.provide();
        }
        HttpManager.getInstance().postForm(url,this,new CallbackWrapper(callback));
    }

    public void setEncrypted(boolean encrypted){
        this.encrypted = encrypted;
    }


    public  interface ResultHandler {

        Object provide();

        void handle(Object result,RequestParams params, boolean success, String message);

    }

    /**
     * Appends rather than replaces, so reusing the object for a second encrypted post leaves two
     * "key" values.
     */
    public RequestParams addHeader(String key, String... values) {
        if (headers.get(key) == null){
            headers.put(key,new ArrayList<String>());
        }
        headers.get(key).addAll(Arrays.asList(values));
        return this;
    }


    public String decryptResponse(String val){
        return encrypted ? AesHelper.decrypt(sessionKey,val) : val;
    }

    // Encrypts the body with a random AES key and sends that key RSA-encrypted in the "key" header.
    public String encryptRequest(String val){
        // With encryption off the text passes through. Otherwise any exception, including an empty
        // body or a null map from a failed AES step, turns the body into an empty string.
        if (encrypted){
            try {
                Map<String,String> map = AesHelper.encryptWithRandomKey(val);
                sessionKey = map.get("key");

                // The encrypted key is URL-encoded because Base64 output may contain '+', '/', '='
                // and line breaks.
                addHeader("key", URLEncoder.encode(RsaHelper.encryptWithPublicKey(map.get("key"), AppConfig.RSA_PUBLIC_KEY), "UTF-8"));
                val = map.get("date");
            } catch (Exception e) {
                LogUtil.logException(e);
                val = "";
            }
        }
        return val;
    }

    private class CallbackWrapper extends HttpManager.ResponseCallback {
        HttpManager.ResponseCallback delegate;

        public CallbackWrapper(HttpManager.ResponseCallback callback) {
            this.delegate = callback;
        }

        /**
         * The handler and the callback run only when a callback was supplied; the handler gets the
         * exception message, which may be null.
         */
        @Override
        public void onFailure(Request request, Exception exception) {
            if (delegate != null){
                if ( provider!= null){
                    provider.handle(extra,RequestParams.this,false,exception.getMessage());
                }
                delegate.onFailure(request,exception);
            }
        }


        /**
         * Decryption happens before both the handler and the callback, so each gets the plaintext,
         * or the raw body if decryption failed.
         */
        @Override
        public void onSuccess(String body) {
            if (delegate != null){
                body = decryptResponse(body);
                if ( provider!= null){
                    provider.handle(extra,RequestParams.this,true,body);
                }
                delegate.onSuccess(body);
            }
        }
    }

}
