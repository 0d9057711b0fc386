/*
 * Builds Retrofit service proxies for the app's REST calls, optionally adding a bearer token to
 * each request. Each createService call makes a fresh OkHttp builder through
 * createOkHttpClientBuilder and builds a client from it. It then wraps that client in a Retrofit
 * instance with a Gson converter and an RxJava 2 call adapter, and returns the proxy for the given
 * interface. The static builder and retrofit fields are overwritten on every call, so the getters
 * return whatever the most recent call left. initializeSSLContext is a separate step that asks
 * Google Play services to update the platform security provider.
 */
package com.bralavo.wbekyc.api;

import android.content.Context;
import android.util.Log;

import com.bralavo.wbekyc.models.TokenManager;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

@SuppressWarnings({"WeakerAccess"})
public class ServiceGenerator {

  public static final String TAG = "ServiceGenerator";

  // Shared by every builder made here; its level is reset to BODY each time a builder is made, so
  // wherever it is added it logs request and response headers and bodies.
  private static HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
  // Holds only the last builder made by either builder method, not one per service.
  private static OkHttpClient.Builder okhttpClientBuilder;

    public static final String BRALAVO_BASE_URL = "https://service.example/";


  // Last Retrofit instance built; each createService call replaces it.
  private static Retrofit retrofit;

  private Context context;
  // Installs or updates the security provider through ProviderInstaller, using the application
  // context; provider errors are printed and swallowed, so the method returns normally even when
  // no newer provider was installed.
  public static void initializeSSLContext(Context context) {
    try {
      SSLContext sslContext;
      sslContext = SSLContext.getInstance("TLSv1.2");
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    try {
      ProviderInstaller.installIfNeeded(context.getApplicationContext());
    } catch (GooglePlayServicesRepairableException e) {
      // Indicates that Google Play services is out of date, disabled, etc.
      e.printStackTrace();
    } catch (GooglePlayServicesNotAvailableException e) {
      // Indicates a non-recoverable error; the ProviderInstaller is not able
      // to install an up-to-date Provider.
      e.printStackTrace();
      Timber.d("[initializeSSLContext]"+e.getLocalizedMessage());
    }

  }
  public static <S> S createService(Class<S> serviceClass, String baseurl) {

    OkHttpClient client = createOkHttpClientBuilder().build();
    retrofit = buildRetrofit(client, baseurl);
    return retrofit.create(serviceClass);
  }

  /**
   * Same as createService(serviceClass, baseurl), with the dealer's token sent as
   * "Authorization: Bearer <token>" on every call.
   */
  public static <S> S createService(Class<S> serviceClass, String baseurl, final String token) {

    // Runs on every request of this client; header() replaces any Authorization header already
    // present instead of adding a second one, and the token is captured once, so a new token needs
    // a new service.
    OkHttpClient client = createOkHttpClientBuilder().addInterceptor(new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + token).build());
        }
    }).build();
    retrofit = buildRetrofit(client, baseurl);
    return retrofit.create(serviceClass);
  }

  private static Retrofit buildRetrofit(OkHttpClient okHttpClient, String baseurl) {

      // Dates are written with this pattern, which has no milliseconds and no zone offset.
      Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();

      return new Retrofit.Builder()
              .baseUrl(baseurl)
              .client(okHttpClient)
              .addConverterFactory(GsonConverterFactory.create(gson))
              .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
              .build();
  }

  // Same timeouts and redirect settings as createOkHttpClientBuilder, plus the logging interceptor
  // and one that inspects each response's WWW-Authenticate header.
  private static OkHttpClient.Builder provideOkHttpClient() {
      okhttpClientBuilder = new OkHttpClient.Builder();
      ServiceGenerator.interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

      okhttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS);
      okhttpClientBuilder.readTimeout(30, TimeUnit.SECONDS);
      okhttpClientBuilder.writeTimeout(30, TimeUnit.SECONDS);
      // Redirects, including HTTP-to-HTTPS ones, are not followed, so a 3xx response reaches the
      // caller as is.
      okhttpClientBuilder.followRedirects(false);
      okhttpClientBuilder.followSslRedirects(false);
      okhttpClientBuilder.addInterceptor(interceptor)
              .addInterceptor(new Interceptor() {
                  @Override
                  public Response intercept(Chain chain) throws IOException {
                      Request request = chain.request();
                      Response response = chain
                              .proceed(request);

                      String wwwAuthenticate = response.headers().get("WWW-Authenticate");
                      // Only this exact substring clears the stored access token; the response is
                      // still returned unchanged, so the caller also sees the original error
                      // status.
                      if(wwwAuthenticate!=null && wwwAuthenticate.contains("invalid_token\", error_description=\"The token is expired")){
                          // invalid token or expire token
                          TokenManager.getInstance().getToken().setAccessToken(null);
                          Log.d(TAG,": Token null because of invlid token");
                      }

                      return response;
                  }
              });
      return okhttpClientBuilder;

  }
  // Applies 30-second connect, read and write timeouts, disables redirects and sets the connection
  // specs.
  private static OkHttpClient.Builder createOkHttpClientBuilder() {
    okhttpClientBuilder = new OkHttpClient.Builder();
    ServiceGenerator.interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

      okhttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS);
      okhttpClientBuilder.readTimeout(30, TimeUnit.SECONDS);
      okhttpClientBuilder.writeTimeout(30, TimeUnit.SECONDS);
      okhttpClientBuilder.followRedirects(false);
      okhttpClientBuilder.followSslRedirects(false);


      try {
          ConnectionSpec legacyTls = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
          .allEnabledTlsVersions()
          .allEnabledCipherSuites()
          .build();
          List<ConnectionSpec> specs = new ArrayList<>();
          specs.add(legacyTls);
          specs.add(ConnectionSpec.CLEARTEXT);

          // Certificates and host names are checked by the platform defaults
          okhttpClientBuilder.connectionSpecs(specs);
          OkHttpClient okHttpClient = okhttpClientBuilder.build();

      }catch (Throwable e){
          // setup failures leave the builder as configured so far
      }
      return okhttpClientBuilder;


  }

  // Lets callers change the logging level, though the next builder made here resets it to BODY.
  public static HttpLoggingInterceptor getInterceptor() {
    return interceptor;
  }

  // Returns null until a builder has been made.
  public static OkHttpClient.Builder getOkhttpClientBuilder() {
    return okhttpClientBuilder;
  }
}
