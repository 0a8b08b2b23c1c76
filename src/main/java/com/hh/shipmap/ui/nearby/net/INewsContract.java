/*
 * Pairs a news presenter taking a parameter map with a view receiving articles or a failure text.
 */
package com.hh.shipmap.ui.nearby.net;

import com.hh.shipmap.bean.ArticleBean;

import java.util.Map;

public interface INewsContract {

    interface INewsView {

        void getNewsSuccess(ArticleBean bean);

        void onFailed(String e);

    }

    interface INewsPresenter {

        void getNews(Map<String, Object> map);

    }
}
