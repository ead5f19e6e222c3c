/*
 * OkHttp interceptor that rebuilds each outgoing request with a token header read from UserSession
 * and a fixed channel header, then passes it down the chain.
 */
package app.member.api;

import java.io.IOException;

import app.auth.UserSession;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class TokenInterceptor implements Interceptor {
   // Adds the session token and the registration channel to every request
   public final Request addHeaders(Request request) {
      Request.Builder builder = request.newBuilder();
      // addHeader appends rather than replaces, so a request that already carries M-TOKEN ends up
      // with two values for it.
      builder.addHeader("M-TOKEN", UserSession.getToken());
      builder.addHeader("app-register-channel", "5");
      return builder.build();
   }

   public Response intercept(Interceptor.Chain chain) throws IOException {
      return chain.proceed(this.addHeaders(chain.request()));
   }
}
