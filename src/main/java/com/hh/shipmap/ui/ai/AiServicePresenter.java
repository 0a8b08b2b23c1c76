/*
 * Sends the AI chat page's three server requests and passes their results to its view: a question
 * with a session id, a speech-synthesis token fetch, and a prompt initialisation. Each request
 * goes through RxSchedulers.io_main into a BaseObserver, which splits outcomes into onSuccess,
 * onCodeError and onFailure with a network-error flag. Server error codes always reach
 * view.onFailed with the server's message. initPrompt sends nothing to the view on success and
 * reports only network failures.
 */
package com.hh.shipmap.ui.ai;

import android.util.ArrayMap;
import android.util.Log;

import com.hh.shipmap.bean.AiAnswerEntity;
import com.hh.shipmap.bean.AliTTSBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

import java.util.List;

//ai对话页面数据处理
public class AiServicePresenter implements IAiServiceContract.IAiServicePresenter {
    private IAiServiceContract.IAiServiceView view;

    public AiServicePresenter(IAiServiceContract.IAiServiceView view) {
        this.view = view;
    }

    @Override
    public void queryAiAnswer(String text, String sessionId) {
        // The keys "text" and "sessionId" are the field names the getAiAnswer request carries.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("text", text);
        map.put("sessionId", sessionId);

        RetrofitFactory.getInstance().API().getAiAnswer(map).compose(RxSchedulers.io_main()).subscribe(new BaseObserver<List<AiAnswerEntity>>() {
            @Override
            protected void onSuccess(BaseEntity<List<AiAnswerEntity>> result) throws Exception {
                view.getAiAnswerSuccess(result.getData());
            }

            @Override
            protected void onCodeError(BaseEntity<List<AiAnswerEntity>> baseEntity) throws Exception {
                view.onFailed(baseEntity.getMsg());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // Network errors and other failures both produce a message to the view.
                if (isNetWorkError) {
                    view.onFailed("网络异常");
                } else {
                    view.onFailed("请求失败");
                }
            }
        });
    }

    @Override
    public void getAliTtsToken() {
        RetrofitFactory.getInstance().API().getAliTtsToken("https://api.example/msg/msgVoice/getToken").compose(RxSchedulers.io_main()).subscribe(new BaseObserver<AliTTSBean>() {
            @Override
            protected void onSuccess(BaseEntity<AliTTSBean> result) throws Exception {
                // A result with null data produces no callback. With non-null data, only codes 200
                // and 500 call the view, so any other code leaves the view with no reply.
                if (result.getData() != null) {
                    if (result.getCode() == 200) {
                        view.getAliTtsTokenSuccess(result.getData());
                    } else if (result.getCode() == 500) {
                        view.onFailed(result.getMsg());
                    }
                }
            }

            @Override
            protected void onCodeError(BaseEntity<AliTTSBean> baseEntity) throws Exception {
                view.onFailed(baseEntity.getMsg());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isNetWorkError) {
                    view.onFailed("网络异常");
                } else {
                    // Only non-network failures are logged, under the tag "HomePresenter".
                    Log.d("HomePresenter", e.toString());
                    view.onFailed("请求失败");
                }
            }
        });
    }

    @Override
    public void initPrompt(int operate, String sessionId) {
        // Nothing reaches the view on success, and the result body is not read.
        RetrofitFactory.getInstance().API().initPrompt(operate, sessionId).compose(RxSchedulers.io_main()).subscribe(new BaseObserver<Object>() {
            @Override
            protected void onSuccess(BaseEntity<Object> result) throws Exception {

            }

            @Override
            protected void onCodeError(BaseEntity<Object> baseEntity) throws Exception {
                view.onFailed(baseEntity.getMsg());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // Non-network failures are dropped here, so the view hears of this call only
                // through network errors or server error codes.
                if (isNetWorkError) {
                    view.onFailed("网络异常");
                }
            }
        });
    }

}
