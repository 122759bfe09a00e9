/*
 * Holds a string; the int constructor stores decimal text, so 5 goes into JSON as "5", not as a
 * number.
 */
package com.gartarex.ksbk.baseprojectlib.c.a;

public class StringParam extends Param {
    private final String value;

    public StringParam(String key, String value) {
        super(key);
        this.value = value;
    }

    public StringParam(String key, int value) {
        this(key, String.valueOf(value));
    }

    @Override
    protected Object value() {
        return value;
    }
}
