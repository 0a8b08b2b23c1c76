package com.hh.shipmap.boatpay.net;

/**
 * 与主接口相同的线程切换：io_main()。
 */
public class RxSchedulers extends com.hh.shipmap.net.RxSchedulers {
}
