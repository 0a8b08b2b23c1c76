package com.hh.shipmap.boatpay.pay.presenter;

import com.hh.shipmap.boatpay.pay.bean.InvoiceUrlBean;
import com.hh.shipmap.boatpay.pay.bean.PayBean;
import com.hh.shipmap.boatpay.pay.bean.PayListBean;
import com.hh.shipmap.boatpay.util.FileDownLoadObserver;

import java.io.File;

public interface IPayListContract {

    interface IPayListView{
        /**
         * 请求数据成功
         * @param payListBean
         */
        void onSuccess(PayListBean payListBean);

        /**
         * 获取完数据进行下一步
         * @param payBean
         */
        void onSuccessInfo(PayBean payBean);
        /**
         * type is echoed back unchanged from getInvoiceUrl, so the view can tell which request
         * this URL answers.
         */
        void onSuccessUrl(InvoiceUrlBean invoiceUrlBean,int type);
        /**
         * Receives the count returned by getNoticeNum.
         */
        void onGetNumSuccess(int num);
        /**
         * 请求数据失败
         * @param msg
         */
        void onFailed(String msg);
    }

    /**
     * Every method answers through IPayListView, except downLoadInvoice, which reports only to its
     * own observer.
     */
    interface IPayListPresener{
        /**
         * 获取数据
         * @param current
         * @param limit
         */
        void getPayList(int current, int limit);

        /**
         * 获取payinfo
         * @param id
         */
        void getPayInfo(String id);

        /**
         * 获取发票地址
         * @param id
         * @param type
         */
        void getInvoiceUrl(String id,int type);

        /**
         *
         * 请求文件流进行下载
         * @param fileUrl 请求文件的地址
         * @param destDir 存放文件的文件夹路径
         * @param fileName 下载文件存放文件名
         * @param callback
         */
        void downLoadInvoice(String fileUrl, final String destDir,final String fileName, FileDownLoadObserver<File> callback);

        /**
         * type is sent to the server unchanged; the count arrives in onGetNumSuccess.
         */
        void getNoticeNum(int type);
    }
}
