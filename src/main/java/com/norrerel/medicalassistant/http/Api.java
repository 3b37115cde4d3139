/*
 * Builds the single Retrofit ApiService on Url.BASE_URL. It uses Gson for bodies and RxJava for
 * calls that return Observables. An OkHttp interceptor adds the saved token header to every
 * request.
 */
package com.norrerel.medicalassistant.http;

import com.norrerel.medicalassistant.MyApplication;
import com.norrerel.medicalassistant.utils.SharedPreConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one ApiService on Url.BASE_URL; each request carries the saved login token in the
 * "token" header.
 */
public class Api {
    private static ApiService apiService;

    /**
     * Synchronized so that two threads calling at once cannot each build a client. The first call
     * builds the service, and later calls return the same instance.
     */
    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // The token is read on every request, not once at build time, so a
                            // newly saved token takes effect without rebuilding the service.
                            String token = SharedPreConfig.getInstance().getValueByKey(MyApplication.context(), "token");
                            // header replaces any token header already on the request instead of
                            // adding a second one.
                            Request request = chain.request().newBuilder().header("token", token).build();
                            return chain.proceed(request);
                        }
                    })
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(Url.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }

    /**
     * Only delegates, so it returns the same instance as getApiService.
     */
    public static ApiService getDefault() {
        return getApiService();
    }
}
