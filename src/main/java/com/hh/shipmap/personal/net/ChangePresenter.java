/*
 * Asks the server to switch identity to the given index and reports the outcome to one
 * IChangeView. A 200 response code passes the server message to onSuccess; any other code, or a
 * stream error, goes to onFailed.
 */
package com.hh.shipmap.personal.net;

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
    public void changeTags(int index) {
        RetrofitFactory.getInstance().API()
                .switchIdentity(index)
                .compose(RxSchedulers.<BaseEntity>io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 200) {
                            mIChangeView.onSuccess(baseEntity.getMsg());
                        } else {
                            mIChangeView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The raw exception message is passed without a prefix.
                        // Throwable.getMessage may return null, so onFailed can receive null here.
                        mIChangeView.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
