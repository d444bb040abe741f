package com.mibetra.baichuan.network;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;

/**
 * Static wrappers around one shared ObjectMapper. IOExceptions are rethrown unchanged; toJson and
 * fromJson declare them, as their callers' catches expect.
 */
public final class JsonHelper {
    private static final ObjectMapper mapper;

    static {
        mapper = new ObjectMapper();
        // Dates use millisecond precision and a numeric zone offset such as +0800.
        mapper.setDateFormat(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
        // Unknown JSON properties are skipped, so extra fields in the input do not make parsing
        // fail.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // A single value where an array is expected fails instead of being wrapped in an array.
        mapper.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, false);
        // Objects with no serializable properties are written as {} instead of throwing.
        mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
    }

    private JsonHelper() {
    }

    public static final String toJson(Object value) throws IOException {
        try {
            return mapper.writeValueAsString(value);
        } catch (IOException e) {
            // rethrow always throws. This throw only satisfies the compiler.
            throw JsonHelper.<RuntimeException>rethrow(e);
        }
    }

    public static final void writeJson(OutputStream out, Object value) {
        try {
            mapper.writeValue(out, value);
        } catch (IOException e) {
            throw JsonHelper.<RuntimeException>rethrow(e);
        }
    }

    /**
     * @param json
     *            JSON string
     * @param objectClass
     *            Object type class
     * @return Deserialized object from JSON, or null for a null string
     */
    public static final <T> T fromJson(String json, Class<T> objectClass) throws IOException {
        try {
            if (json != null) {
                return mapper.readValue(json, objectClass);
            } else {
                return null;
            }
        } catch (IOException e) {
            throw JsonHelper.<RuntimeException>rethrow(e);
        }
    }

    /**
     * TypeReference keeps generic types such as List<Foo> that a Class cannot express.
     */
    public static final <T> T readJsonStream(InputStream in, TypeReference<T> typeReference) {
        try {
            return mapper.readValue(in, typeReference);
        } catch (IOException e) {
            throw JsonHelper.<RuntimeException>rethrow(e);
        }
    }

    // Passes the checked exception on unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
