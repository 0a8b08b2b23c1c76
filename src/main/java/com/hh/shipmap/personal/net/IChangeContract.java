/*
 * Pairs a presenter that switches identity by an index with a view that receives success or
 * failure messages.
 */
package com.hh.shipmap.personal.net;

public interface IChangeContract {

    interface IChangeView {
        void onFailed(String msg);

        void onSuccess(String msg);
    }

    interface IChangePresenter {

        void changeTags(int index);
    }
}
