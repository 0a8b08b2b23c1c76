/*
 * Screen that switches the user between the cargo-owner and ship-owner identities. The intent's
 * "tag" gives the current identity ("2" cargo owner/forwarder, "3" shipowner/agent) and picks the
 * image and texts. "multipleIdentity" decides what the switch button does. With both identities it
 * asks ChangePresenter to change tags and then waits for onSuccess or onFailed. Otherwise it opens
 * a dialog that leads to the authentication screen for the missing identity. On success the new
 * tag is saved to preferences and the screen closes.
 */
package com.hh.shipmap.ui.vip;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.boatpay.util.CustomDialog;
import com.hh.shipmap.ui.personal.net.ChangePresenter;
import com.hh.shipmap.ui.personal.net.IChangeContract;
import com.hh.shipmap.ui.vip.newvip.NewCargoOwnerAuthActivity;
import com.hh.shipmap.ui.vip.newvip.NewShipOwnerAuthActivity;
import com.hh.shipmap.util.PreferencesUtil;

public class ChangeCharacterActivity extends BaseActivity implements IChangeContract.IChangeView {

    @BindView(R.id.iv_change)
    ImageView mIvChange;
    @BindView(R.id.tv_change_ch_now)
    TextView mTvChangeChNow;
    @BindView(R.id.tv_change_ch)
    TextView mTvChangeCh;
    @BindView(R.id.tv_change_ch_back)
    TextView mTvChangeChBack;
    /**
     * Current identity code from the intent, kept as a string. It is compared with "2" and "3"
     * both when drawing the screen and when choosing the target identity.
     */
    private String mTag;
    // 2: both identities are available, so the switch needs no authentication
    private int mMultipleIdentity;
    /**
     * Created once in onCreate and reused. The cancel, OK and content views below are looked up
     * from it on each switch attempt made without both identities.
     */
    private CustomDialog mCustomDialog;
    private TextView mTvCancel;
    private TextView mTvOk;
    private TextView mTvContent;
    private IChangeContract.IChangePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_character);
        ButterKnife.bind(this);
        mPresenter = new ChangePresenter(this);
        Intent intent = getIntent();
        mTag = intent.getStringExtra("tag");
        // Defaults to 0 when the extra is absent, which sends the switch button down the
        // authentication-dialog path.
        mMultipleIdentity = intent.getIntExtra("multipleIdentity", 0);
        switch (mTag) {
            case "2":
                mIvChange.setImageResource(R.mipmap.change_shipper);
                mTvChangeChNow.setText("您当前的身份是“货主/货代”");
                mTvChangeCh.setText("切换为“船东/船代”身份");
                break;
            case "3":
                mIvChange.setImageResource(R.mipmap.change_ship_owner);
                mTvChangeChNow.setText("您当前的身份是“船东/船代”");
                mTvChangeCh.setText("切换为“货主/货代”身份");
                break;
            default:
                break;
        }
        mCustomDialog = new CustomDialog(this, R.style.customDialog, R.layout.dialog_layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_change_ch, R.id.tv_change_ch_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_ch:
                // With both identities the request goes straight to the presenter with the
                // opposite code. For example, tag "2" sends 3, and any other tag sends 2.
                if (mMultipleIdentity == 2) {
                    if (mTag.equals("2")) {
                        mPresenter.changeTags(3);
                    } else {
                        mPresenter.changeTags(2);
                    }
                } else {
                    // The dialog is shown before its views are looked up so that its layout is in
                    // place. Listeners set here replace those from any earlier click.
                    mCustomDialog.show();
                    mTvCancel = (TextView) mCustomDialog.findViewById(R.id.cancel);
                    mTvOk = (TextView) mCustomDialog.findViewById(R.id.ok);
                    mTvContent = (TextView) mCustomDialog.findViewById(R.id.tv_content);
                    mTvOk.setText("前往认证");
                    mTvCancel.setText("取消");
                    mTvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCustomDialog.dismiss();
                        }
                    });
                    switch (mTag) {
                        case "2":
                            mTvContent.setText("您目前尚未认证船主");
                            mTvOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Finishing after starting the authentication screen removes
                                    // this screen from the back stack, so leaving authentication
                                    // does not return here.
                                    startActivity(new Intent(ChangeCharacterActivity.this, NewShipOwnerAuthActivity.class));
                                    mCustomDialog.dismiss();
                                    finish();
                                }
                            });
                            break;
                        case "3":
                            mTvContent.setText("您目前尚未认证货主");
                            mTvOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(ChangeCharacterActivity.this, NewCargoOwnerAuthActivity.class));
                                    mCustomDialog.dismiss();
                                    finish();
                                }
                            });
                            break;
                    }
                }
                break;
            case R.id.tv_change_ch_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String message) {
        // Only a recognised tag is flipped before saving: "3" stores 2 and "2" stores 3. The
        // stored value is an int, while mTag stays a string.
        if (TextUtils.equals(mTag, "3") || TextUtils.equals(mTag, "2")) {
            PreferencesUtil.getInstance().saveParam("tag", TextUtils.equals(mTag, "3") ? 2 : 3);
        }
        showToast(message);
        finish();
    }

    @Override
    public void onFailed(String message) {
        // On failure the screen stays open so the user can try again; only the message is shown.
        showToast(message);
    }
}
