/*
 * Couples the identity change request with its success and failure callbacks on the view.
 */
package com.hh.shipmap.ui.personal.net;

public interface IChangeContract {
    interface IChangeView {
        void onSuccess(String msg);

        void onFailed(String msg);
    }

    interface IChangePresenter {
        void changeTags(int tags);
    }
}
