/*
 * Passes any object through: String.valueOf for query and form text, unchanged into JSON.
 */
package com.gartarex.ksbk.baseprojectlib.c.a;

public class ObjectParam extends Param {
    private final Object value;

    public ObjectParam(String key, Object value) {
        super(key);
        this.value = value;
    }

    @Override
    protected Object value() {
        return value;
    }
}
