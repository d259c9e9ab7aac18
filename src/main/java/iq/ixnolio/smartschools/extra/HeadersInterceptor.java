/*
 * OkHttp interceptor that adds fixed identification headers, namely user agent, platform, version
 * code, device id, instance id and build group, to every request.
 */
package iq.ixnolio.smartschools.extra;

import android.os.Build;

import iq.ixnolio.smartschools.BuildConfig;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeadersInterceptor implements Interceptor {

    public final String deviceId, instanceId;
    /**
     * Built once per interceptor. Any character other than a letter, a digit, a period, a
     * parenthesis or a semicolon becomes an underscore, so spaces turn into underscores, as in
     * 1.2_(Android_11;_...).
     */
    public final String userAgent = String.format(Locale.US, "%s (Android %s; %s; %s %s; %s)",
            BuildConfig.VERSION_NAME, Build.VERSION.RELEASE, Build.MODEL,
            Build.BRAND, Build.DEVICE, Locale.getDefault().getLanguage()).replaceAll("[^a-zA-Z0-9.();]", "_");

    public HeadersInterceptor(String deviceId, String iid) {
        this.deviceId = deviceId;
        this.instanceId = iid;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // header replaces any existing value with the same name, so these values override headers
        // set by earlier code.
        builder.header("User-Agent", userAgent)
                .header("system","android")
                .header("version",String.valueOf(BuildConfig.VERSION_CODE))
                .header("deviceId",deviceId)
                .header("iid",instanceId)
                .header("group",BuildConfig.group);
        return chain.proceed(builder.build());
    }
}
