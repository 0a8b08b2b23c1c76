/*
 * Pairs a view that receives one news item, a list of about-page entries or a failure message with
 * a presenter that fetches them.
 */
package com.hh.shipmap.ui.other.net;

import com.hh.shipmap.bean.HtmlContentBean;

import java.util.List;
import java.util.Map;

public interface ILoadHtmlContract {

    interface ILoadHtmlView {
        void onFailed(String msg);

        void getNewsContentSuccess(HtmlContentBean htmlContentBean);

        void getAboutOursContentSuccess(List<HtmlContentBean> htmlContentBean);

    }

    interface ILoadHtmlPresenter {
        void getNewsContent(String newsId);

        void getAboutOursContent(Map<String, Object> map);
    }
}
