/*
 * Builds the HTTP stack. provideOkHttpClient makes the client, and each of the three service
 * methods builds a fresh Retrofit on that client with a Gson converter and an RxJava3 adapter,
 * then creates one API interface. provideLoggingInterceptor routes its output through HttpLogger.
 * The Dagger factories in this package call these methods through INSTANCE.
 */
package app.inject;

import app.member.api.MemberApi;
import app.member.api.TokenInterceptor;
import app.member.api.WeiBoService;
import app.member.api.WeChatApi;

import com.google.gson.Gson;

import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule {
   public static final NetworkModule INSTANCE = new NetworkModule();

   // The base URLs can be pointed elsewhere (e.g. a local server) with the system properties
   // wolegou.api.url and wolegou.wechat.url; they default to the real servers.
   public final MemberApi provideApiService(OkHttpClient client, Gson gson) {
      // Retrofit requires the base URL to end in "/" so that relative endpoint paths resolve
      // beneath it; a URL set through the property override must keep that trailing slash.
      Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
      retrofitBuilder.client(client);
      retrofitBuilder.baseUrl(System.getProperty("wolegou.api.url", "https://backend.example/api/wlg/"));
      retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
      // createWithScheduler(io) makes each returned Observable subscribe on the io scheduler by
      // default, so callers need not add subscribeOn for the network call.
      retrofitBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()));
      return retrofitBuilder.build().create(MemberApi.class);
   }

   public final WeChatApi provideWeiXinService(OkHttpClient client, Gson gson) {
      Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
      retrofitBuilder.client(client);
      retrofitBuilder.baseUrl(System.getProperty("wolegou.wechat.url", "https://api.weixin.qq.com/sns/"));
      retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
      retrofitBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()));
      return retrofitBuilder.build().create(WeChatApi.class);
   }

   public final WeiBoService provideWeiBoService(OkHttpClient client, Gson gson) {
      Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
      retrofitBuilder.client(client);
      // Unlike the other two services, this base URL has no system-property override.
      retrofitBuilder.baseUrl("https://api.weibo.com/2/");
      retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
      retrofitBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()));
      return retrofitBuilder.build().create(WeiBoService.class);
   }

   public final HttpLoggingInterceptor provideLoggingInterceptor() {
      HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLogger());
      // BODY level logs request and response lines, headers and full bodies.
      interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
      return interceptor;
   }

   // Only the signature interceptor is added; the logging interceptor is not attached.
   public final OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor, TokenInterceptor signatureInterceptor) {
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      builder.addInterceptor(signatureInterceptor);
      return builder.build();
   }
}
