/*
 * Pairs a view with no callbacks and a presenter that sends page records, so reporting returns
 * nothing to the page.
 */
package com.hh.shipmap.app.net;

import com.hh.shipmap.bean.PageRecordPostBean;

public interface IPageRecordContract {

    interface IPageRecordView {

    }

    interface IPageRecordPresenter {
        /**
         * 页面记录
         */
        void pageRecordReport(PageRecordPostBean pageRecordPostBean);
    }
}
