package iq.ixnolio.smartschools.extra;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

/**
 * OkHttp interceptor that logs each request's URL, connection and headers, plus the body when it
 * is form-encoded, and then logs the response code and how long the call took.
 */
public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        long t1 = System.nanoTime();
        // chain.connection can be null, depending on where the interceptor is installed, and then
        // the log shows null.
        Log.i("request ", String.format("Sending request %s on %s%n%s",
                request.url(), chain.connection(), request.headers()));

        // log the request
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (request.body() != null) {
            // Only FormBody bodies are read and logged; JSON, multipart and other bodies are
            // skipped.
            if (request.body() instanceof FormBody) {
                BufferedSink sink = Okio.buffer(Okio.sink(out));
                request.body().writeTo(sink);
                String postBodyToBuffer = sink.buffer().readUtf8();
                Log.i("request ", "body for " + request.url() + " = " + postBodyToBuffer);
            }
        }

        Response response = chain.proceed(request);
        // The time covers the whole rest of the chain, including network time and any later
        // interceptors.
        long t2 = System.nanoTime();

        // The nanosecond difference is divided by one million to give milliseconds; for example,
        // 2,500,000 ns prints as 2.5ms.
        Log.i("response :", String.format("Received response for %s in %.1fms%n %d",
                response.request().url(), (t2 - t1) / 1e6d, response.code()));
        return response;
    }
}
