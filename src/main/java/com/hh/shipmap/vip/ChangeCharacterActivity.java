/*
 * Shows the user's current role and lets them switch between the two role codes passed in the
 * "tag" extra, "2" and "3". onCreate reads the role code and a "multipleIdentity" value from the
 * launching Intent, and the click handler depends on both, so onCreate must run before any click.
 * When multipleIdentity is 2, the switch goes straight to the presenter, which reports back
 * through onSuccess or onFailed. Otherwise a dialog offers to open the certification list for the
 * other role.
 */
package com.hh.shipmap.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.boatpay.util.CustomDialog;
import com.hh.shipmap.personal.net.ChangePresenter;
import com.hh.shipmap.personal.net.IChangeContract;

public class ChangeCharacterActivity extends BaseActivity implements IChangeContract.IChangeView {

    private IChangeContract.IChangePresenter mPresenter;
    /**
     * Role code from the Intent. Only "2" and "3" change the layout texts; any other value keeps
     * the layout's defaults and leaves the dialog without a message or confirm action.
     */
    private String mTag;
    private CustomDialog mCustomDialog;
    private TextView mTvCancel;
    private TextView mTvOk;
    private TextView mTvContent;
    /**
     * Value of the "multipleIdentity" extra, or 0 when it is absent. Only the value 2 sends the
     * role change straight to the presenter.
     */
    private int mMultipleIdentity;
    @BindView(R.id.iv_change)
    ImageView mIvChange;
    @BindView(R.id.tv_change_ch_now)
    TextView mTvChangeChNow;
    @BindView(R.id.tv_change_ch)
    TextView mTvChangeCh;
    @BindView(R.id.tv_change_ch_back)
    TextView mTvChangeChBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_character);
        ButterKnife.bind(this);
        // The presenter gets this view so it can call back onSuccess or onFailed after changeTags.
        mPresenter = new ChangePresenter(this);
        Intent intent = getIntent();
        mTag = intent.getStringExtra("tag");
        mMultipleIdentity = intent.getIntExtra("multipleIdentity", 0);

        // A tag of "2" shows the shipper image and offers the ship-owner role; "3" shows the
        // ship-owner image and offers the shipper role.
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
        // The dialog is built once here and reused on every later click on the switch button.
        mCustomDialog = new CustomDialog(this, R.style.customDialog, R.layout.dialog_layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_change_ch_back, R.id.tv_change_ch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_ch_back:
                finish();
                break;
            case R.id.tv_change_ch:
                // The requested code is the opposite of the current tag: tag "2" sends 3, and any
                // other tag sends 2.
                if (mMultipleIdentity == 2) {
                    if (mTag.equals("2")) {
                        mPresenter.changeTags(3);
                    } else {
                        mPresenter.changeTags(2);
                    }
                } else {
                    // The dialog is shown before its child views are looked up, and the views,
                    // texts and listeners are fetched and set again on every click.
                    mCustomDialog.show();
                    mTvCancel = mCustomDialog.findViewById(R.id.cancel);
                    mTvOk = mCustomDialog.findViewById(R.id.ok);
                    mTvContent = mCustomDialog.findViewById(R.id.tv_content);
                    mTvOk.setText("前往认证");
                    mTvCancel.setText("取消");
                    mTvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCustomDialog.dismiss();
                        }
                    });
                    // Confirming opens the list screen for the role the user is switching to:
                    // ShipOwnerListActivity from tag "2", ShipperListActivity from "3". This
                    // screen finishes after starting it.
                    switch (mTag) {
                        case "2":
                            mTvContent.setText("您目前尚未认证船主");
                            mTvOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mCustomDialog.dismiss();
                                    startActivity(new Intent(ChangeCharacterActivity.this, ShipOwnerListActivity.class));
                                    finish();
                                }
                            });
                            break;
                        case "3":
                            mTvContent.setText("您目前尚未认证货主");
                            mTvOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mCustomDialog.dismiss();
                                    startActivity(new Intent(ChangeCharacterActivity.this, ShipperListActivity.class));
                                    finish();
                                }
                            });
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onSuccess(String msg) {
        // A successful switch shows the server message and closes the screen.
        showToast(msg);
        finish();
    }

    @Override
    public void onFailed(String msg) {
        // A failure only shows the message and keeps the screen open so the user can try again.
        showToast(msg);
    }
}
