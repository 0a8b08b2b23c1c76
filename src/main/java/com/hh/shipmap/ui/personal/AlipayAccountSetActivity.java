/*
 * Lets the user enter or edit an Alipay account and a real name, prefilled from the launching
 * intent, and submits them through BindPayAccountPresenter. Save checks that both fields are
 * filled, then builds the request map. When the presenter reports success, the screen shows a
 * toast and closes; a failure shows the presenter's message as a toast.
 */
package com.hh.shipmap.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.PayAccountInfoBean;
import com.hh.shipmap.ui.personal.net.BindPayAccountPresenter;
import com.hh.shipmap.ui.personal.net.IBindPayAccountContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//支付宝账户设置
public class AlipayAccountSetActivity extends BaseActivity implements View.OnClickListener, IBindPayAccountContract.IBindPayAccountView {

    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_set_default)
    TextView tvSetDefault;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.et_alipay)
    EditText etAlipay;
    @BindView(R.id.et_name)
    EditText etName;

    private BindPayAccountPresenter bindPayAccountPresenter;
    /**
     * Account id taken from the intent; when it is null or empty, no id is sent.
     */
    private String mId;
    private String name;
    private String account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay_account_set);
        ButterKnife.bind(this);
        tvTitle.setText("支付宝账户设置");
        backTitle.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        bindPayAccountPresenter = new BindPayAccountPresenter(this);
        Intent intent = getIntent();
        // Any of the three extras may be absent; the fields then start empty and no id is sent.
        mId = intent.getStringExtra("id");
        name = intent.getStringExtra("name");
        account = intent.getStringExtra("account");
        etName.setText(name);
        etAlipay.setText(account);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_title:
                finish();
                break;
            // There is no break here, but control only falls into the empty default branch.
            case R.id.btn_save:
                submit();
            default:
                break;
        }
    }

    private void submit() {
        // The account is checked before the name, so when both are empty only the account prompt
        // shows.
        if(TextUtils.isEmpty(etAlipay.getText())){
            ToastUtil.getInstance()._short(this, "请输入支付宝账号");
            return;
        }
        if(TextUtils.isEmpty(etName.getText())){
            ToastUtil.getInstance()._short(this, "请输入真实姓名");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The id is included only when one came with the intent; for example, mId "7" adds id "7"
        // next to the type, account and realName keys.
        if(!TextUtils.isEmpty(mId)){
            map.put("id", mId);
        }
        // A fixed type value is sent with every submit from this screen.
        map.put("type", 2);
        map.put("account", etAlipay.getText().toString());
        map.put("realName", etName.getText().toString());
        bindPayAccountPresenter.bindPayAccount(map);
    }


    /**
     * Left empty, because this screen only issues bind requests.
     */
    @Override
    public void getPayAccountSuccess(List<PayAccountInfoBean> list) {

    }

    /**
     * The server message is ignored; a fixed toast is shown and the screen closes.
     */
    @Override
    public void bindPayAccountSuccess( String message) {
        ToastUtil.getInstance()._short(AlipayAccountSetActivity.this, "绑定成功！");
        finish();
    }

    @Override
    public void removePayAccountSuccess(String message) {

    }

    @Override
    public void onFailed(String desc) {
        ToastUtil.getInstance()._short(AlipayAccountSetActivity.this, desc);
    }
}
