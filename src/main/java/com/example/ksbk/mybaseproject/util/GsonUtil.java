/*
 * Builds a Gson that writes null fields explicitly and handles String with its own adapter.
 * Reading turns a JSON null into an empty string, while writing turns a null String into a JSON
 * null. So a null String field that is written and then read back comes out as "".
 */
package com.example.ksbk.mybaseproject.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class GsonUtil {
    public static Gson createGson() {
        return new GsonBuilder()
                .serializeNulls()
                .registerTypeAdapterFactory(new NullSafeStringAdapterFactory())
                .create();
    }

    public static class NullSafeStringAdapterFactory<T> implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<T> rawType = (Class<T>) type.getRawType();
            // Returning null lets Gson fall through to its other factories for every type that is
            // not exactly String.
            if (rawType != String.class)
                return null;
            return (TypeAdapter<T>) new NullSafeStringAdapter();
        }
    }

    public static class NullSafeStringAdapter extends TypeAdapter {
        @Override
        public Object read(JsonReader in) throws IOException {
            return readString(in);
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            writeString(out, (String) value);
        }


        public String readString(JsonReader reader) throws IOException {
            // The null token must be consumed with nextNull before returning; otherwise the reader
            // stays on it and the next read fails.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return "";
            }
            return reader.nextString();
        }

        public void writeString(JsonWriter writer, String value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.value(value);
        }
    }
}
