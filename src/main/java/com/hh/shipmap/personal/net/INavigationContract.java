/*
 * Pairs a presenter that loads paged messages and categories with its view. The view's two
 * onSuccess overloads differ only by argument type, and both requests share onFailed.
 */
package com.hh.shipmap.personal.net;

import com.hh.shipmap.bean.CategoryBean;
import com.hh.shipmap.bean.MessageListBean;

import java.util.List;

public interface INavigationContract {

    interface INavigationView {

        void onFailed(String msg);

        void onSuccess(MessageListBean msg);

        void onSuccess(List<CategoryBean> data);
    }

    interface INavigationPresenter {

        void getMessageList(String orderType, int pageIndex);

        void getCategory();
    }
}
