/*
 * Declares profile update requests for name, tags, phone with code, signature, photo and address,
 * along with the view callbacks. A separate onSuccessCode callback exists alongside onSuccess.
 */
package com.hh.shipmap.ui.personal.net;

import java.util.Map;

public interface IUpdateContract {
    interface IUpdateView {

        void onSuccessCode(String data);

        void onSuccess(String data);

        void onFailed(String msg);
    }

    interface IUpdatePresenter {
        void updateName(String name);

        void getCode(String mobile, int type);

        void updateTags(int tags);

        void updatePhone(String mobile, String code);

        void updateSignature(String signature);

        void updatePhoto(String photo);

        void updateAddress(Map<String, Object> map);
    }

}
