/*
 * As text, in a query or a JSON body, the bytes become base64; in a multipart form they go as a
 * binary part.
 */
package com.gartarex.ksbk.baseprojectlib.c.a;

import android.util.Base64;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.RequestBody;

/**
 * Bytes: a file part in a form, base64 text in a query or JSON body.
 */
public class BytesParam extends Param {
    private final byte[] value;

    public BytesParam(String key, byte[] value) {
        super(key);
        this.value = value;
    }

    @Override
    protected Object value() {
        // NO_WRAP keeps the output on one line, with no newline inside a value.
        return Base64.encodeToString(value, Base64.NO_WRAP);
    }

    @Override
    public void addToForm(MultipartBuilder builder) {
        // The key doubles as the part's file name.
        builder.addFormDataPart(key, key, RequestBody.create(MediaType.parse("application/octet-stream"), value));
    }

    @Override
    public String toString() {
        return key + "=(" + value.length + " bytes)";
    }
}
