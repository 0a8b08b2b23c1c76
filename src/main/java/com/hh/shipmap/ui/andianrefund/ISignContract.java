/*
 * Pairs a presenter that uploads image files and submits a refund id with a signature URL with a
 * view that receives the URL, the result or a failure message.
 */
package com.hh.shipmap.ui.andianrefund;

import com.hh.shipmap.net.BaseEntity;

import java.io.File;
import java.util.List;

public interface ISignContract {
    interface ISignPresenter{
        void subImage(List<File> images);
        void subRefundInfo(String refundId, String signUrl);
    }

    interface ISignView{
        void subImageSuccess(String url);
        void subRefundInfoSuccess(BaseEntity baseEntity);
        void onFailed(String failed);
    }
}
