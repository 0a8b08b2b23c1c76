/*
 * Pairs a presenter that edits profile fields and requests a code for a phone number with its
 * view. The view keeps onSuccessCode separate from onSuccess and onFailed.
 */
package com.hh.shipmap.personal.net;

import java.util.Map;

public interface IUpdateContract {

    interface IUpdateView {

        void onSuccess(String msg);

        void onSuccessCode(String msg);

        void onFailed(String msg);
    }

    interface IUpdatePresenter {

        void updatePhoto(String url);

        void updateName(String name);

        void updatePhone(String phone, String code);

        void updateAddress(Map<String, Object> map);

        void updateSignature(String signature);

        void updateTags(int tags);

        void getCode(String phone,int isAliPay);

    }
}
