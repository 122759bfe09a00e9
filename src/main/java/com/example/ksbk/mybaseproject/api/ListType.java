/*
 * Describes the generic type ArrayList<T> at runtime, so Gson can build a list of the given
 * element type despite erasure; there is no owner type.
 */
package com.example.ksbk.mybaseproject.api;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class ListType implements ParameterizedType  {

        private Type type;

        public ListType(Type type) {
            this.type = type;
        }
        @Override
        public Type[] getActualTypeArguments() {
            return new Type[] { type };
        }

        @Override
        public Type getOwnerType() {
            return null;
        }

        @Override
        public Type getRawType() {
            return ArrayList.class;
        }
}
