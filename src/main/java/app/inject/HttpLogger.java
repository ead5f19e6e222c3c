/*
 * Sends each OkHttp logging line to Timber at debug level under the tag "OkHttp".
 */
package app.inject;

import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

public final class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        Timber.tag("OkHttp").d(message);
    }
}
