/*
 * Declares category and message list requests with their view callbacks. The argument type, a
 * category list or a message list bean, selects which onSuccess overload runs.
 */
package com.hh.shipmap.ui.personal.net;

import com.hh.shipmap.bean.CategoryBean;
import com.hh.shipmap.bean.MessageListBean;

import java.util.List;

public interface INavigationContract {

    interface INavigationView {

        void onSuccess(List<CategoryBean> categories);

        void onSuccess(MessageListBean messageListBean);

        void onFailed(String msg);
    }

    interface INavigationPresenter {

        void getCategory();

        void getMessageList(String type, int currentPage);
    }
}
