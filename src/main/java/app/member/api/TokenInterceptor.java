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
      builder.addHeader("M-TOKEN", UserSession.getToken());
      StringBuilder channel = new StringBuilder();
      channel.append('5');
      channel.append("");
      builder.addHeader("app-register-channel", channel.toString());
      request = builder.build();
      return request;
   }

   public Response intercept(Interceptor.Chain chain) throws IOException {
      return chain.proceed(this.addHeaders(chain.request()));
   }
}
