/*
 * OkHttp interceptors that log part of each request URL to the crash reporter and can append extra
 * text to a request body.
 */
package iq.ixnolio.smartschools.extra;

import iq.ixnolio.smartschools.utils.CrashUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;

public class DefaultsDataInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        // The URL is rebuilt from its own builder with no changes, so the request that goes on
        // carries the same address.
        request = request.newBuilder().url(urlBuilder.build()).build();

        // Only URLs longer than 23 characters are logged, and only the part after the first 23;
        // for a 30-character URL the last 7 characters are sent to CrashUtils.
        if (request.url().toString().length() > 23)
            CrashUtils.crashlyticsLog(request.url().toString().substring(23));

        return chain.proceed(request);
    }


    /**
     * Builds a POST whose body is the old body followed by postBodyString, keeping the old content
     * type.
     */
    public Request interceptRequest(Request request, String postBodyString) throws IOException {

        BufferedSink sink = new Buffer();
        request.body().writeTo(sink);
        // The appended text is encoded with the platform default charset, but the combined bytes
        // are then read back as UTF-8.
        sink.writeString(postBodyString, Charset.defaultCharset());
        String postBodyToBuffer = sink.buffer().readUtf8();
        MediaType mediaType = request.body().contentType();
        RequestBody requestBody = RequestBody.create(mediaType, postBodyToBuffer);
        Request newRequest = request.newBuilder().post(requestBody).build();
        return newRequest;
    }

}
