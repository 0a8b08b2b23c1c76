/*
 * Shows a menu whose four rows each open PersonalInfoListActivity with a different integer "type"
 * extra, so one list screen serves four categories. ButterKnife binds the title view and sends
 * clicks from the back button and the four rows to onClickView. That method either finishes this
 * activity or builds an intent for the list screen and starts it.
 */
package com.hh.shipmap.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;

public class CollectPersonalInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_personal);
        // Binding has to follow setContentView, because the views it looks up only exist once the
        // layout is inflated, and tvTitle is used on the next line.
        ButterKnife.bind(this);
        tvTitle.setText("个人信息收集清单");
    }

    /**
     * Every listed id reaches this one method, so the switch on view.getId() is what tells the
     * rows apart. An id added here without its own case does nothing when clicked.
     */
    @OnClick({R.id.ll_use_info, R.id.ll_user_info, R.id.ll_equipment_info, R.id.ll_identity_info, R.id.back_title})
    public void onClickView(View view) {
        // Stays null on the back path; only the four row cases create an intent.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.back_title:// 返回
                this.finish();
                break;
            case R.id.ll_user_info://用户个人信息收集清单
                intent = new Intent(this, PersonalInfoListActivity.class);
                // Row to type mapping used by the cases below: user info 1, identity 2, usage 3,
                // equipment 4. The list screen receives only this number under the key "type".
                intent.putExtra("type", 1);
                this.startActivity(intent);
                break;
            case R.id.ll_identity_info://用户认证个人信息收集清单
                intent = new Intent(this, PersonalInfoListActivity.class);
                intent.putExtra("type", 2);
                this.startActivity(intent);
                break;
            case R.id.ll_use_info://用户使用功能时个人信息收集清单
                intent = new Intent(this, PersonalInfoListActivity.class);
                intent.putExtra("type", 3);
                this.startActivity(intent);
                break;
            case R.id.ll_equipment_info://用户设备信息收集清单
                intent = new Intent(this, PersonalInfoListActivity.class);
                intent.putExtra("type", 4);
                this.startActivity(intent);
                break;
        }
    }
}
