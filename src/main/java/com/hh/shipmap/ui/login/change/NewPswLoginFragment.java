/*
 * Runs sign-in by account and password. The user enters an account and password, can show or hide
 * the password, and must agree to the protocol through the icon or the privacy popup before
 * toLogin hands a parameter map to LoginPresenter. The presenter answers through the ILoginView
 * callbacks. onSuccess stores the token and account and opens MainActivity, onFailed and
 * onFirstSuccess only show the message, and onSuccessCode does nothing. isSelect gates the popup
 * and isPswOpen tracks whether the password is shown; both start false in each new instance.
 */
package com.hh.shipmap.ui.login.change;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.hh.shipmap.ui.login.net.ILoginContract;
import com.hh.shipmap.ui.login.net.LoginPresenter;
import com.hh.shipmap.ui.other.ProtocolWebActivity;
import com.hh.shipmap.util.PreferencesUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class NewPswLoginFragment extends BaseFragment implements ILoginContract.ILoginView{

    public static NewPswLoginFragment newInstance() {

        Bundle args = new Bundle();
        NewPswLoginFragment fragment = new NewPswLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.et_login_account)
    EditText etLoginAccount;
    @BindView(R.id.et_login_pw_account)
    EditText etLoginPwAccount;
    @BindView(R.id.iv_check_psw)
    ImageView ivCheckPsw;
    @BindView(R.id.tv_forgetpw_normal)
    TextView tvForgetpwNormal;
    @BindView(R.id.tv_login_normal)
    TextView tvLoginNormal;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.iv_protocol)
    ImageView ivProtocol;
    Unbinder unbinder;

    /**
     * Agreement flag. While it is false, a login tap opens the privacy popup instead of sending
     * the request.
     */
    public boolean isSelect =  false;
    /**
     * Starts false to match the password mask that onCreateView applies.
     */
    private boolean isPswOpen = false ;

    private ILoginContract.ILoginPresenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_psw_login, container, false);
        unbinder = ButterKnife.bind(this, v);

        // Prefills the account field with the loginName that onSuccess saved and puts the cursor
        // at its end.
        if (PreferencesUtil.getInstance().getParam("loginName","") != "") {
            etLoginAccount.setText(PreferencesUtil.getInstance().getParam("loginName","") + "");
            etLoginAccount.setSelection(etLoginAccount.getText().length());
        }

        mPresenter = new LoginPresenter(this , getActivity());

        // Masks the password from the start, matching isPswOpen being false.
        etLoginPwAccount.setTransformationMethod(PasswordTransformationMethod.getInstance());
        return v;
    }

    @OnClick({R.id.iv_check_psw ,
            R.id.tv_forgetpw_normal,
            R.id.iv_protocol,
            R.id.tv_register,
            R.id.tv_login_normal,
            R.id.tv_protocol,
            R.id.tv_privacy_protocol})
    public void onClickView(View v) {
        switch (v.getId()) {

            case R.id.iv_check_psw:
                // When open, the password shows as plain text through
                // HideReturnsTransformationMethod. When closed, it is masked again, and the icon
                // follows the same flag.
                isPswOpen = !isPswOpen ;

                if(isPswOpen){ivCheckPsw.setImageResource(R.mipmap.ic_psw_open);
                }else{  ivCheckPsw.setImageResource(R.mipmap.ic_psw_close);}
                etLoginPwAccount.setTransformationMethod(isPswOpen ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Swapping the transformation method moves the cursor, so it is put back after the
                // last character.
                etLoginPwAccount.setSelection(etLoginPwAccount.getText().length());
                break;
            case R.id.tv_forgetpw_normal:
                startActivity(new Intent(getActivity(), NewForgetPswActivity.class));
                break;
            case R.id.tv_register:
                startActivity(new Intent(getActivity(), NewRegisterActivity.class));
                break;
            case R.id.iv_protocol:
                isSelect =  !isSelect ;
                if(isSelect){  ivProtocol.setImageResource(R.mipmap.ic_protocol_select);
                }else{
                    ivProtocol.setImageResource(R.mipmap.ic_protocol_normal);
                }
                break;
            case R.id.tv_login_normal:
                // The account is checked before the password, and the checks stop at the first
                // empty field. With both filled, isSelect decides between the popup and a direct
                // toLogin.
                if(TextUtils.isEmpty(etLoginAccount.getText())){
                    Toast.makeText(getContext() , "请输入账号" , Toast.LENGTH_SHORT).show();
                }else if(TextUtils.isEmpty(etLoginPwAccount.getText())){
                    Toast.makeText(getContext() , "请输入密码" , Toast.LENGTH_SHORT).show();
                }else {
                    if(!isSelect){
                        showPrivacyPop();
                    }else{
                        toLogin();
                    }
                }
                break;

            // Both links open the same web activity and differ only in the "type" extra: 2 here
            // and 1 for tv_protocol.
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
     * Sends the account and password exactly as typed, without trimming, with loginType 3 and
     * loginSource 2. onSuccess saves the account trimmed, along with loginType 3.
     */
    private void toLogin() {
        Map<String ,Object> map = new ArrayMap<>();
        map.put("loginName",etLoginAccount.getText().toString());
        map.put("password",etLoginPwAccount.getText().toString());
        map.put("loginType",3);
        map.put("loginSource",2);
        mPresenter.login(map);
    }

    /**
     * 隐私政策
     */
    private void showPrivacyPop() {

        // Built fresh on each login tap made without agreement. Allowing records agreement and
        // updates the icon, then logs in, so later taps skip the popup.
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
        // Only the bindings are released, since this fragment has no countdown to cancel.
        unbinder.unbind();
    }

    @Override
    public void onSuccessCode(String msg) {

    }

    @Override
    public void onFirstSuccess(String msg) {
        // There is no name step here: a first-login result only shows the presenter's message, and
        // the user stays on this screen.
        Toast.makeText(getContext() , msg , Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String token) {
        // The agreement flag, loginType 3, token and trimmed account are saved before MainActivity
        // starts.
        PreferencesUtil.getInstance().saveParam("isAgreeProtocol", "2");

        Toast.makeText(getContext() , "登录成功"  , Toast.LENGTH_SHORT).show();
        MobclickAgent.onProfileSignIn(etLoginAccount.getText().toString().trim());
        PreferencesUtil.getInstance().saveParam("loginType" , 3);
        PreferencesUtil.getInstance().saveParam("token" , token);
        PreferencesUtil.getInstance().saveParam("loginName" , etLoginAccount.getText().toString().trim());

        // initSDK runs after MainActivity is launched, and finish then removes the login screen so
        // Back does not return to it.
        startActivity(new Intent(getActivity(),MainActivity.class));
        ((MainApp)getActivity().getApplication()).initSDK() ;
        getActivity().finish();
    }

    @Override
    public void onFailed(String msg) {
        Toast.makeText(getContext() , msg , Toast.LENGTH_SHORT).show();
    }
}
