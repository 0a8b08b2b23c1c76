/*
 * Fetches articles for the news view. getNews sends the parameter map to the getArticleData
 * endpoint, and the BaseObserver routes a non-null result to getNewsSuccess and every failure to
 * onFailed. It mirrors NearbyPresenter.getHotArticles, sharing the same endpoint but reporting to
 * the INewsView held in its only field.
 */
package com.hh.shipmap.ui.nearby.net;

import android.util.Log;

import com.hh.shipmap.bean.ArticleBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class NewsPresenter implements INewsContract.INewsPresenter {
    private INewsContract.INewsView view;

    public NewsPresenter(INewsContract.INewsView view) {
        this.view = view;
    }

    @Override
    public void getNews(Map<String, Object> map) {
        RetrofitFactory.getInstance()
                .API()
                .getArticleData(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<ArticleBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntity<ArticleBean> t) throws Exception {
                        // A null data part produces no callback at all, so the view cannot tell it
                        // apart from a request still pending.
                        if (t.getData() != null) {
                            view.getNewsSuccess(t.getData());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ArticleBean> t) throws Exception {
                        view.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Non-network throwables reach the view as their toString and are logged
                        // under the MapPresenter tag, not NewsPresenter, so search the logs for
                        // that tag.
                        if (isNetWorkError) {
                            view.onFailed("网络异常");
                        } else {
                            view.onFailed(e.toString());
                            Log.d("MapPresenter", e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
}
