/*
 * Shows the signed-in user's name, phone number and avatar and lets them enter an email address to
 * request an export of their personal information. onCreate binds the views, then asks
 * PersonInfoPresenter for the user, who comes back through the onSuccess(UserBean) callback of the
 * view contract. The export button only checks the address locally against REGEX_EMAIL and then
 * shows a notice; this class sends no request for the export. The views must be bound before the
 * presenter is created, since that callback writes into them.
 */
package com.hh.shipmap.ui.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.IntegralInfoBean;
import com.hh.shipmap.bean.UserBean;
import com.hh.shipmap.bean.VersionBean;
import com.hh.shipmap.ui.personal.net.IPersonalInfoContract;
import com.hh.shipmap.ui.personal.net.PersonInfoPresenter;

import java.util.regex.Pattern;

public class PersonalInfoExportActivity extends BaseActivity implements IPersonalInfoContract.IPersonalInfoView {
    public static final String REGEX_EMAIL = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";//邮箱正则


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_personal_info_head)
    ImageView ivHead;
    @BindView(R.id.tv_personal_info_name)
    TextView tvName;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.et_email)
    EditText etEMail;

    private PersonInfoPresenter presenter;

    @Override
    protected void onCreate(Bundle savebundle) {
        super.onCreate(savebundle);
        setContentView(R.layout.activity_personal_info_export);
        ButterKnife.bind(this);
        tvTitle.setText("个人信息浏览与导出");
        presenter = new PersonInfoPresenter(this);
        presenter.getUserInfo();
    }

    @OnClick({R.id.back_title, R.id.btn_export})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.btn_export:
                // An empty field gets its own prompt rather than the format error.
                if (etEMail.getText().length() == 0) {
                    Toast.makeText(this, "请输入邮箱", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!isEmail(etEMail.getText().toString())) {
                    Toast.makeText(this, "邮箱格式错误!", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(this, "客服将在7个工作日内将个人信息文件发送到您的邮箱！", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onSuccess(UserBean data) {
        if (data == null) {
            return;
        }
        // A null name shows a placeholder, while an empty string is shown as it is.
        if (data.getName() == null) {
            tvName.setText("--");
        } else {
            tvName.setText("" + data.getName());
        }
        if (!TextUtils.isEmpty(data.getMobile())) {
            tvPhoneNum.setText(data.getMobile());
        }
        Glide.with(this).load(data.getPhoto()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHead);
    }

    public static boolean isEmail(String email) {
        return Pattern.matches(REGEX_EMAIL, email);
    }

    @Override
    public void onSuccess(String data, int code, String message) {

    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void getIntegralSuccess(IntegralInfoBean bean) {

    }

    @Override
    public void onSuccessAppUpdate(VersionBean data) {

    }


    @Override
    public void onSuccessAvatar(String data) {

    }

    @Override
    public void onFailedVip(String data) {

    }
}
