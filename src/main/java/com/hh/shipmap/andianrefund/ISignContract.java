/*
 * Pairs the callbacks of a signing screen with a presenter. The presenter uploads image files and
 * submits a map of refund fields. The view receives the uploaded URL, the submit result or a
 * failure message.
 */
package com.hh.shipmap.andianrefund;

import com.hh.shipmap.net.BaseEntity;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface ISignContract {

    interface ISignView {

        void subImageSuccess(String url);

        void subRefundInfoSuccess(BaseEntity baseEntity);

        void onFailed(String msg);
    }

    interface ISignPresenter {

        void subImage(List<File> file);

        void subRefundInfo(Map<String,Object> map);
    }
}
