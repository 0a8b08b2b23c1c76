/*
 * Shows a table of which kinds of personal data are collected, for one of four categories chosen
 * by the integer "type" extra of the launching intent. onCreate sets the title from the type,
 * builds the rows with addData and hands them to a vertical RecyclerView through
 * PersonInfoListAdapter. The collected or not-collected status of some rows is read from saved
 * preferences or from the location permission, once, during onCreate.
 */
package com.hh.shipmap.ui.personal;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.UserInfoListBean;
import com.hh.shipmap.ui.personal.adapter.PersonInfoListAdapter;
import com.hh.shipmap.util.PreferencesUtil;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.rv_info)
    RecyclerView rvInfo;

    private PersonInfoListAdapter adapter;

    @Override
    protected void onCreate(Bundle savebundle) {
        super.onCreate(savebundle);
        setContentView(R.layout.activity_personal_info_list);
        ButterKnife.bind(this);

        backTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalInfoListActivity.this.finish();
            }
        });

        // A missing extra gives 0, which keeps the layout's own title but still lists the device
        // rows, since addData treats every value other than 1, 2 and 3 as the device category.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            tvTitle.setText("身份资料信息");
        } else if (type == 2) {
            tvTitle.setText("认证信息");
        } else if (type == 3) {
            tvTitle.setText("使用信息");
        } else if (type == 4) {
            tvTitle.setText("设备信息");
        }

        List<UserInfoListBean> mlist = addData(type);
        adapter = new PersonInfoListAdapter(mlist);
        rvInfo.setLayoutManager(new LinearLayoutManager(this));
        rvInfo.setAdapter(adapter);
    }

    /**
     * Returns a header row followed by the rows for the category; each row holds name, purpose,
     * scenario and status in that order.
     */
    private List<UserInfoListBean> addData(int type) {
        List<UserInfoListBean> mlist = new ArrayList<>();
        //第一个都加入标题初始化
        mlist.add(new UserInfoListBean("信息名称", "使用目的", "使用场景", "收集情况"));
        String collected = "已收集";
        String notCollected = "未收集";
        if (type == 1) {
            mlist.add(new UserInfoListBean("收集号码", "注册账号、登录", "首次注册创建账号、使用第三方账号登录", collected));
            mlist.add(new UserInfoListBean("地区", "资料信息补充", "用户自行编辑资料、APP基于该信息进行内容推荐", collected));
            // The casts need the stored values to be text; an empty or missing value marks the row
            // as not collected.
            mlist.add(new UserInfoListBean("头像", "对外展示", "用户自行编辑资料", TextUtils.isEmpty((CharSequence) PreferencesUtil.getInstance().getParam("photo", "")) ? notCollected : collected));
            mlist.add(new UserInfoListBean("名字(昵称)", "创建账号、对外展示", "用户自行编辑资料", TextUtils.isEmpty((CharSequence) PreferencesUtil.getInstance().getParam("userName", "")) ? notCollected : collected));
        } else if (type == 2) {
            // Identity rows count as collected only when the stored idAuth is exactly 2; the
            // default 0 or any other value gives not collected.
            mlist.add(new UserInfoListBean("姓名", "实名认证，发布货盘", "货主在找船找货发布货盘", (Integer) PreferencesUtil.getInstance().getParam("idAuth", 0) == 2 ? collected : notCollected));
            mlist.add(new UserInfoListBean("身份证号", "实名认证，发布货盘", "货主在找船找货发布货盘", (Integer) PreferencesUtil.getInstance().getParam("idAuth", 0) == 2 ? collected : notCollected));
        } else if (type == 3) {
            // Checked against the current grant, so revoking location permission changes this row
            // the next time the screen is opened.
            mlist.add(new UserInfoListBean("位置信息", "使用基于位置的服务", "使用基于位置的服务，在每次进入APP时定位一次", XXPermissions.isGranted(PersonalInfoListActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) ? collected : notCollected));
            mlist.add(new UserInfoListBean("音频信息", "制作导航语音", "货主在找船找货发布货盘", notCollected));
        } else {
            mlist.add(new UserInfoListBean("硬件型号", "安全保障、推荐信息等", "用户每次使用船佳宝APP时", collected));
            mlist.add(new UserInfoListBean("操作系统", "安全保障、推荐信息等", "用户每次使用船佳宝APP时", collected));
            mlist.add(new UserInfoListBean("唯一标识码IMEI", "安全保障、推荐信息等", "用户每次使用船佳宝APP时", collected));
            mlist.add(new UserInfoListBean("MAC地址", "安全保障、推荐信息等", "用户每次使用船佳宝APP时", collected));
            mlist.add(new UserInfoListBean("电信运营商", "安全保障、推荐信息等", "用户每次使用船佳宝APP时", collected));
        }
        return mlist;
    }

}
