/*
 * Read-only screen that copies string extras from the launching intent into labels and closes when
 * the back button is tapped. Harbor, minato and wharf names show "--" when their extra is empty.
 * The identity and phone labels are only overwritten when their extra is present, so otherwise the
 * layout's own text stays.
 */
package com.hh.shipmap.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;

public class IdentityInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_gang_kou)
    TextView tvGangkou;
    @BindView(R.id.tv_gang_qu)
    TextView tvGangqu;
    @BindView(R.id.tv_mao_tou)
    TextView tvMaoTou;

    @BindView(R.id.tv_login_name)
    TextView tvLoginName;

    @BindView(R.id.back_title)
    ImageView backTitle;

    @BindView(R.id.tv_identity)
    TextView tvIdentity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indentity_info);
        ButterKnife.bind(this);
        tvTitle.setText("身份信息");

        // getIntent normally returns the launching intent; the null guard only skips filling the
        // labels.
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra gives null for an absent key, and TextUtils.isEmpty treats null like
            // "", so a missing extra and an empty one both show "--".
            tvGangkou.setText(TextUtils.isEmpty(intent.getStringExtra("harborName")) ? "--" : intent.getStringExtra("harborName"));
            tvGangqu.setText(TextUtils.isEmpty(intent.getStringExtra("minatoName")) ? "--" : intent.getStringExtra("minatoName"));
            String wharfName = intent.getStringExtra("wharfName");
            if (!TextUtils.isEmpty(wharfName)) {
                // Puts a comma-separated list one item per line. For example, "A,B,C" is shown as
                // three lines A, B and C.
                wharfName = wharfName.replace(",", "\n");
                tvMaoTou.setText(wharfName);
            } else {
                tvMaoTou.setText("--");
            }

            if(!TextUtils.isEmpty(intent.getStringExtra("tag"))){
                // A tag equal to "4" selects the first label; any other non-empty tag, such as
                // "1", selects the second.
                tvIdentity.setText(TextUtils.equals(intent.getStringExtra("tag"), "4")?"港航":"码头");
            }

            if(!TextUtils.isEmpty(intent.getStringExtra("loginPhone"))){
                tvLoginName.setText(intent.getStringExtra("loginPhone"));
            }
        }

        // The lambda calls finish on this activity; there is no other way off the screen apart
        // from the system back action.
        backTitle.setOnClickListener(view -> finish());
    }
}
