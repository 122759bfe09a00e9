/*
 * Subclasses supply only value(); the writers here format it, and a subclass may override one, as
 * BytesParam does for forms.
 */
package com.gartarex.ksbk.baseprojectlib.c.a;

import com.squareup.okhttp.MultipartBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One request value under a key, written into a query string, a JSON body or a multipart form.
 */
public abstract class Param {
    protected final String key;

    protected Param(String key) {
        this.key = key;
    }

    protected abstract Object value();

    public String toQueryString() {
        try {
            // Every pair ends in '&', so two params joined give a=1&b=2& with a trailing
            // ampersand; a null value is sent as the text null.
            return URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(String.valueOf(value()), "UTF-8") + "&";
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8.
            throw new IllegalStateException(e);
        }
    }

    // Several values under one key become a JSON array.
    public void putInto(JSONObject json) throws JSONException {
        json.accumulate(key, value());
    }

    public void addToForm(MultipartBuilder builder) {
        builder.addFormDataPart(key, String.valueOf(value()));
    }

    @Override
    public String toString() {
        return key + "=" + value();
    }
}
