/*
 * Keeps one lazily created ApiService and lets other code build extra service interfaces with
 * create. Every client built there uses fixed timeouts and an interceptor that adds the stored
 * login token. Retrofit parses JSON with Gson and returns RxJava2 Observables. Base URLs come from
 * server.properties, which setting re-reads on each call.
 */
package com.hh.shipmap.net;

import android.text.TextUtils;

import com.hh.shipmap.util.PreferencesUtil;

import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例。接口地址取自 server.properties 的 api.base.url；登录后的 token 放在请求头 X-Access-Token。
 */
public class RetrofitFactory {
    private static RetrofitFactory instance;
    private final ApiService apiService;

    private RetrofitFactory() {
        apiService = create(ApiService.class, "api.base.url");
    }

    /** 按 server.properties 中 baseUrlKey 指向的地址创建接口 */
    public static <S> S create(Class<S> service, String baseUrlKey) {
        // Each create call builds its own OkHttpClient, so services made here don't share
        // connection pools.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    // Read on every request, so a login or logout takes effect without rebuilding
                    // the client.
                    String token = (String) PreferencesUtil.getInstance().getParam("token", "");
                    // No header is added when the token is empty, and a header the request already
                    // set is left as it is.
                    if (!TextUtils.isEmpty(token) && chain.request().header("X-Access-Token") == null) {
                        builder.header("X-Access-Token", token);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(setting(baseUrlKey))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    /**
     * synchronized so two threads calling at once cannot each build an instance.
     */
    public static synchronized RetrofitFactory getInstance() {
        if (instance == null) {
            instance = new RetrofitFactory();
        }
        return instance;
    }

    public ApiService API() {
        return apiService;
    }

    /** 读取 server.properties 中的一项设置 */
    public static String setting(String key) {
        Properties properties = new Properties();
        // The leading slash resolves the file from the classpath root. The file is opened again on
        // every call.
        try (InputStream in = RetrofitFactory.class.getResourceAsStream("/server.properties")) {
            // If the resource is absent, the stream is null and load throws. The catch turns that
            // into IllegalStateException.
            properties.load(in);
        } catch (Exception e) {
            throw new IllegalStateException("server.properties missing", e);
        }
        // null when the key is not in the file.
        return properties.getProperty(key);
    }
}
