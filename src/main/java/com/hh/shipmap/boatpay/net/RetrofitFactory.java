/*
 * Lazily builds one ApiService for the lock-fee base URL and hands the same instance to every
 * caller.
 */
package com.hh.shipmap.boatpay.net;

/**
 * 船闸缴费接口的 Retrofit 单例，地址取自 server.properties 的 boatpay.base.url。
 */
public class RetrofitFactory {
    private static RetrofitFactory instance;
    private final ApiService apiService;

    private RetrofitFactory() {
        apiService = com.hh.shipmap.net.RetrofitFactory.create(ApiService.class, "boatpay.base.url");
    }

    /**
     * synchronized so two threads calling first at once build only one instance.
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
}
