// Plain stand-in for Huawei's HmsInstanceId (a host service this machine lacks): hands out this install's push token.
package com.huawei.hms.aaid;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    /** The same app id and scope on the same app give the same token, as a push host does for one install. */
    public String getToken(String appId, String scope) {
        String seed = context.getPackageName() + "/" + appId + "/" + scope;
        return scope + ":" + appId + ":" + UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8));
    }
}
