/*
 * Fetches about-page and news content through the shared Retrofit API and hands the results to the
 * view it was built with. Each request is composed with RxSchedulers.io_main and consumed by an
 * anonymous BaseObserver. Its success, code-error and failure callbacks each make exactly one view
 * call: the success callback when the body code is 200, otherwise onFailed with the server
 * message, a fixed network-error text or a general failure text. The presenter keeps no state
 * besides the view reference, so each result reaches the view independently.
 */
package com.hh.shipmap.ui.other.net;

import android.util.Log;

import com.hh.shipmap.bean.HtmlContentBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

import java.util.List;
import java.util.Map;

public class LoadHtmlPresenter implements ILoadHtmlContract.ILoadHtmlPresenter {

    /**
     * Receives every result; it is held for the presenter's lifetime and never cleared in this
     * class.
     */
    private ILoadHtmlContract.ILoadHtmlView view;

    public LoadHtmlPresenter(ILoadHtmlContract.ILoadHtmlView view
    ) {
        this.view = view;
    }

    @Override
    public void getAboutOursContent(Map<String, Object> map) {
        // The map goes to the API unchanged, so the caller decides which keys it carries.
        RetrofitFactory
                .getInstance()
                .API()
                .getAboutOursContent(map)
                .compose(RxSchedulers.<BaseEntity<List<HtmlContentBean>>>io_main())
                .subscribe(new BaseObserver<List<HtmlContentBean>>() {

                    @Override
                    protected void onSuccess(BaseEntity<List<HtmlContentBean>> t) throws Exception {
                        // A delivered response counts as success only when its body code is 200;
                        // any other code sends the server's msg to onFailed instead.
                        if (t.getCode() == 200)
                            view.getAboutOursContentSuccess(t.getData());
                        else
                            view.onFailed(t.getMsg());
                    }

                    // On the error-code path, the server message is forwarded to the view as it
                    // is.
                    @Override
                    protected void onCodeError(BaseEntity<List<HtmlContentBean>> t) throws Exception {
                        view.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Network errors show a fixed message; other failures are logged and
                        // reported to the view with a general message.
                        if (isNetWorkError)
                            view.onFailed("网络异常");
                        else {
                            // The exception is only logged at debug level; the view gets the
                            // general text, not the exception's.
                            Log.d("ShipInfoPresenter", "e:" + e);
                            view.onFailed("请求失败");
                        }
                    }

                    // Adds nothing to the base completion handling.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    @Override
    public void getNewsContent(String newsId) {
        // Fetches one news item by id and yields a single bean, not a list.
        RetrofitFactory
                .getInstance()
                .API()
                .getNewsContent(newsId)
                .compose(RxSchedulers.<BaseEntity<HtmlContentBean>>io_main())
                .subscribe(new BaseObserver<HtmlContentBean>() {

                    @Override
                    protected void onSuccess(BaseEntity<HtmlContentBean> t) throws Exception {
                        // This is the same 200 rule: for example, a body with code 500 and msg "x"
                        // makes the view receive onFailed("x").
                        if (t.getCode() == 200)
                            view.getNewsContentSuccess(t.getData());
                        else
                            view.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<HtmlContentBean> t) throws Exception {
                        view.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // As above, a non-network failure is logged and reported to the view.
                        if (isNetWorkError)
                            view.onFailed("网络异常");
                        else {
                            Log.d("ShipInfoPresenter", "e:" + e);
                            view.onFailed("请求失败");
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
}
