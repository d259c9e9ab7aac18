// Stands in for ExoPlayer's DefaultHttpDataSourceFactory(String, TransferListener), which the served 2.19.1 no longer has.
package com.google.android.exoplayer2.upstream;

import java.util.Map;

/** Hands each call on to the served DefaultHttpDataSource.Factory, set up with the user agent and the listener. */
public final class DefaultHttpDataSourceFactory implements HttpDataSource.Factory {
    private final DefaultHttpDataSource.Factory factory;

    public DefaultHttpDataSourceFactory(String userAgent, TransferListener listener) {
        factory = new DefaultHttpDataSource.Factory().setUserAgent(userAgent).setTransferListener(listener);
    }

    @Override
    public HttpDataSource createDataSource() {
        return factory.createDataSource();
    }

    @Override
    public HttpDataSource.Factory setDefaultRequestProperties(Map<String, String> defaultRequestProperties) {
        factory.setDefaultRequestProperties(defaultRequestProperties);
        return this;
    }
}
