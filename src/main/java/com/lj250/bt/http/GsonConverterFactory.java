/*
 * Supplies Retrofit's request and response converters from one Gson instance. The response
 * converter reads the body once as text, parses it first into the ResultResponse envelope to test
 * its code, and throws ApiException with the server's code and message when isCodeInvalid holds;
 * otherwise it parses the same text again into the requested type. The request converter writes a
 * value as UTF-8 JSON. ApiClient registers it after the scalars converter, so it handles the types
 * that converter does not take.
 */
package com.lj250.bt.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson based converter factory; a response whose code is invalid is turned into an {@link ApiException}.
 */
public class GsonConverterFactory extends Converter.Factory {

    /**
     * Create an instance using a default {@link Gson} instance for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static GsonConverterFactory create() {
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON and decoding from JSON (when
     * no charset is specified by a header) will use UTF-8.
     */
    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        // A null Gson is rejected here, when the factory is created, rather than on the first
        // conversion.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                       Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                        Annotation[] annotations, Retrofit retrofit) {
        // The adapter matches the declared return type, for example ResultResponse<List<String>>,
        // so generic data is parsed with its full type.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;
        private final Charset charset = Charset.forName("UTF-8");

        GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody body) throws IOException {
            // string() uses up the body, so the text is kept and parsed twice from memory instead
            // of reading the stream again.
            String response = body.string();
            //先判断对象
            ResultResponse resultResponse = gson.fromJson(response, ResultResponse.class);
            if (resultResponse.isCodeInvalid()) {
                // The body is closed before throwing; the exception then reaches the subscriber
                // through RxJava's onError.
                body.close();
                throw new ApiException(resultResponse.code, resultResponse.message);
            }

            MediaType mediaType = body.contentType();
            // Uses the charset from Content-Type, or UTF-8 when none is given; the text is encoded
            // and decoded with the same charset, so the round trip keeps its characters.
            Charset charset = mediaType != null ? mediaType.charset(this.charset) : this.charset;
            ByteArrayInputStream inputStream = new ByteArrayInputStream(response.getBytes(charset));
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, charset);
            JsonReader jsonReader = gson.newJsonReader(inputStreamReader);
            // The finally block closes the body even when the adapter throws, for example a
            // JsonSyntaxException, which ResultSubscriber reports with code 9100.
            try {
                return adapter.read(jsonReader);
            } finally {
                body.close();
            }
        }
    }

    final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;
        private final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
        private final Charset charset = Charset.forName("UTF-8");

        GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            Buffer buffer = new Buffer();
            OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), charset);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing the JsonWriter flushes the OutputStreamWriter into the Buffer; without it,
            // bytes could stay in the writer and the body would be empty or cut short.
            jsonWriter.close();
            return RequestBody.create(mediaType, buffer.readByteString());
        }
    }
}
