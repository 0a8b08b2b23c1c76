/*
 * Runs sign-in by phone number and code. The user types a mobile number, asks for a code, types
 * the code and agrees to the protocol, and the fragment then hands a parameter map to
 * LoginPresenter. The presenter answers through the ILoginView callbacks: onSuccessCode when a
 * code was sent, onFirstSuccess for an account that still needs a name, onSuccess with a token, or
 * onFailed. One TimeCount countdown locks the get-code button for 60 seconds and is cancelled when
 * the view is destroyed or a first login moves on. The isSelect flag decides whether a login tap
 * goes straight to the presenter or through the privacy popup first.
 */
package com.hh.shipmap.ui.login.change;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hh.shipmap.R;
import com.hh.shipmap.app.MainActivity;
import com.hh.shipmap.app.MainApp;
import com.hh.shipmap.base.BaseFragment;
import com.hh.shipmap.ui.login.NameActivity;
import com.hh.shipmap.ui.login.net.ILoginContract;
import com.hh.shipmap.ui.login.net.LoginPresenter;
import com.hh.shipmap.ui.other.ProtocolWebActivity;
import com.hh.shipmap.util.PreferencesUtil;
import com.hh.shipmap.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class NewPhoneLoginFragment extends BaseFragment implements ILoginContract.ILoginView{
    /**
     * Builds the fragment with an empty arguments bundle, so callers pass no state through it.
     */
    public static NewPhoneLoginFragment newInstance() {

        Bundle args = new Bundle();
        NewPhoneLoginFragment fragment = new NewPhoneLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.et_login_number)
    EditText etLoginNumber;
    @BindView(R.id.et_login_code)
    EditText etLoginCode;
    @BindView(R.id.tv_login_phone_getcode)
    TextView tvLoginPhoneGetcode;
    @BindView(R.id.tv_login_phone)
    TextView tvLoginPhone;
    @BindView(R.id.tv_forgetpw_normal)
    TextView tvForgetpwNormal;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.iv_protocol)
    ImageView ivProtocol;
    /**
     * Handle returned by ButterKnife.bind. onDestroyView must call unbind on it exactly once,
     * because the binding throws if it is unbound twice.
     */
    Unbinder unbinder;

    /**
     * Becomes true once the user agrees to the protocol, either through the icon toggle or the
     * popup's allow button. Only a true value lets a login tap skip the popup.
     */
    boolean isSelect =  false;

    private ILoginContract.ILoginPresenter mPresenter;
    /**
     * Shared by the get-code click and onSuccessCode. A new instance is made for each created view
     * and is cancelled in onDestroyView.
     */
    private TimeCount mTimeCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_new_phone_login, container, false);
         unbinder   = ButterKnife.bind(this, v);

        // Prefills the number field with the loginName that onSuccess saved and puts the cursor
        // after its last character.
        if (PreferencesUtil.getInstance().getParam("loginName","") != "") {
            etLoginNumber.setText(PreferencesUtil.getInstance().getParam("loginName","") + "");
            etLoginNumber.setSelection(etLoginNumber.getText().length());
        }
        // Creating the timer does not start it. start() is called only after a valid number is
        // entered or a code request succeeds.
        mTimeCount = new TimeCount(60000, 1000);
        // The presenter gets this fragment as its view, so its results come back through the
        // callbacks further down.
        mPresenter = new LoginPresenter(this , getActivity());
        return v;
    }

    @OnClick({R.id.tv_login_phone_getcode,
            R.id.tv_login_phone,
            R.id.tv_forgetpw_normal,
            R.id.tv_register,
            R.id.iv_protocol ,
            R.id.tv_protocol,
            R.id.tv_privacy_protocol})
    public void OnCLickView(View v ) {
        switch (v.getId()) {
            case R.id.tv_login_phone_getcode:

                // The number is checked as typed but sent trimmed, and the button locks before the
                // request returns. An invalid number only shows a toast and leaves the button
                // active.
                if (StringUtils.isMobileNumber(etLoginNumber.getText().toString())) {
                    mTimeCount.start();

                    mPresenter.getCode(etLoginNumber.getText().toString().trim(),4);
                } else {
                    Toast.makeText(getContext(), "请输入正确号码", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.tv_login_phone:

                // Only emptiness is checked for the code. A non-empty code either logs in directly
                // or, when the protocol is not yet agreed, opens the privacy popup, whose allow
                // button then logs in.
                if (etLoginCode.getText().length() == 0) {
                    Toast.makeText(getContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
                } else {
                    if(!isSelect){
                        showPrivacyPop();
                    }else{
                        toLogin();
                    }
                }

                break;
            case R.id.tv_forgetpw_normal:
                startActivity(new Intent(getActivity(), NewForgetPswActivity.class));
                break;

            case R.id.tv_register:
                startActivity(new Intent(getActivity(), NewRegisterActivity.class));
                break;
            case R.id.iv_protocol:
                // Flips the flag and the icon together so the two never disagree.
                isSelect =  !isSelect ;
                if(isSelect){
                    ivProtocol.setImageResource(R.mipmap.ic_protocol_select);
                }else{
                    ivProtocol.setImageResource(R.mipmap.ic_protocol_normal);
                }
                break;
            // Both protocol links open the same web activity and differ only in the "type" extra:
            // 2 here and 1 for tv_protocol.
            case R.id.tv_privacy_protocol:
            {
                Intent intent = new Intent(getActivity(), ProtocolWebActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
            break;
            case R.id.tv_protocol:
            {
                Intent intent = new Intent(getActivity(), ProtocolWebActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
            break;
        }
    }

    /**
     * Sends the trimmed number and code with loginType 5 and loginSource 2. onSuccess later stores
     * the same loginType 5.
     */
    private void toLogin() {
        Map<String ,Object> map = new ArrayMap<>();

        map.put("loginName",etLoginNumber.getText().toString().trim());
        map.put("code",etLoginCode.getText().toString().trim());
        map.put("loginType",5);
        map.put("loginSource",2);
        mPresenter.login(map);

    }

    /**
     * 隐私政策
     */
    private void showPrivacyPop() {

        // A popup is built fresh on each login tap made without agreement. Only onAllow leads to a
        // request. It records agreement and updates the icon before calling toLogin, so later taps
        // skip the popup.
        PrivacyHintPop privacyHintPop = new PrivacyHintPop(getActivity(), new PrivacyHintPop.OnClickListener() {
            @Override
            public void onAllow() {
                isSelect = true ;
                ivProtocol.setImageResource(R.mipmap.ic_protocol_select);
                toLogin();
            }
        });
        privacyHintPop.setPopupWindowFullScreen(false);
        privacyHintPop.setPopupGravity(Gravity.CENTER);
        privacyHintPop.showPopupWindow();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound views, and cancel stops the timer whose ticks write to
        // tvLoginPhoneGetcode.
        unbinder.unbind();
        if(mTimeCount != null){
            mTimeCount.cancel();
        }
    }

    /**
     * Inner class so it can reach the fragment's get-code button, the only view it touches.
     */
    class TimeCount extends CountDownTimer {


        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickable is set to false on every tick, which keeps the button locked for the whole
            // countdown.
            tvLoginPhoneGetcode.setClickable(false);
            // Shows whole seconds by integer division: 42700 ms left shows "(42S) ".
            tvLoginPhoneGetcode.setText("(" + millisUntilFinished / 1000 + "S) ");
        }

        @Override
        public void onFinish() {
            // Restores the button with a retry label once the 60 seconds run out.
            tvLoginPhoneGetcode.setText("重新获取");
            tvLoginPhoneGetcode.setClickable(true);
        }
    }
    @Override
    public void onSuccessCode(String msg) {
        Toast.makeText(getActivity(), "验证码获取成功！", Toast.LENGTH_SHORT).show();
        mTimeCount.start();
    }

    @Override
    public void onFirstSuccess(String msg) {
        // A first login goes to NameActivity without finishing this activity, so Back returns
        // here. NameActivity completes the account of the number kept under "userNumber".
        PreferencesUtil.getInstance().saveParam("userNumber", etLoginNumber.getText().toString().trim());
        startActivity(new Intent(getActivity() , NameActivity.class));
        // This fragment stays behind NameActivity, so the countdown is stopped here rather than
        // left running.
        if(mTimeCount != null){
            mTimeCount.cancel();
        }
    }

    @Override
    public void onSuccess(String token) {

        // The agreement flag, token, loginType 5 and trimmed number are all saved before
        // MainActivity starts. The saved loginName is what onCreateView prefills next time.
        PreferencesUtil.getInstance().saveParam("isAgreeProtocol", "2");

        Toast.makeText(getContext() , "登录成功"  , Toast.LENGTH_SHORT).show();
        MobclickAgent.onProfileSignIn(etLoginNumber.getText().toString().trim());
        PreferencesUtil.getInstance().saveParam("token" , token);
        PreferencesUtil.getInstance().saveParam("loginType" , 5);
        PreferencesUtil.getInstance().saveParam("loginName" , etLoginNumber.getText().toString().trim());
        // initSDK runs after MainActivity is launched and before this activity finishes. Finishing
        // removes the login screen, so Back does not return to it.
        startActivity(new Intent(getActivity(),MainActivity.class));
        ((MainApp)getActivity().getApplication()).initSDK() ;
        getActivity().finish();

    }

    @Override
    public void onFailed(String msg) {
        // Shows the presenter's message as is. The countdown, if running, keeps going.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
