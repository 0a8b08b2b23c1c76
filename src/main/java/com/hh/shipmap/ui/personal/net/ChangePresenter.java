/*
 * Asks the server to switch the user's identity to the given tags value and reports the result to
 * the view supplied at construction. A response code of 200 sends the server message to onSuccess.
 * Any other code, or a transport error, goes to onFailed.
 */
package com.hh.shipmap.ui.personal.net;

import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ChangePresenter implements IChangeContract.IChangePresenter {
    private IChangeContract.IChangeView mIChangeView;

    public ChangePresenter(IChangeContract.IChangeView mIChangeView) {
        this.mIChangeView = mIChangeView;
    }

    @Override
    public void changeTags(int tags) {
        RetrofitFactory.getInstance().API()
                .switchIdentity(tags)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity response) {
                        if (response.getCode() == 200) {
                            mIChangeView.onSuccess(response.getMsg());
                        } else {
                            mIChangeView.onFailed(response.getMsg());
                        }
                    }

                    // Transport errors are reported to the view through onFailed.
                    @Override
                    public void onError(Throwable e) {
                        // The exception's own message is passed as is, so a Throwable created
                        // without a message reaches the view as null.
                        mIChangeView.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
