package app.member.api;

import java.io.IOException;

import app.auth.UserSession;

import o.Interceptor;
import o.Request;
import o.Response;

public final class TokenInterceptor implements Interceptor {
   // Adds the session token and the registration channel to every request
   public final Request addHeaders(Request request) {
      Request.Builder builder = request.newBuilder();
      builder.a("M-TOKEN", UserSession.INSTANCE.getToken());
      StringBuilder channel = new StringBuilder();
      channel.append('5');
      channel.append("");
      builder.a("app-register-channel", channel.toString());
      request = builder.build();
      return request;
   }

   public Response intercept(Interceptor.Chain chain) throws IOException {
      return chain.proceed(this.addHeaders(chain.request()));
   }
}
