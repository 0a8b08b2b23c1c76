/*
 * Static screen with a back button and a row that passes a fixed number to toCallPhone, inherited
 * from BaseActivity. Views are found with findViewById directly, because this class uses no
 * ButterKnife binding.
 */
package com.hh.shipmap.ui.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;

public class LogoutAccountActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginout_account);
        findViewById(R.id.back_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The qualified this is needed because a bare this inside the anonymous listener
                // would refer to the listener.
                LogoutAccountActivity.this.finish();
            }
        });

        ((TextView)findViewById(R.id.tv_title)).setText("注销账号");

        // Every tap passes the same literal number; nothing on this screen changes it.
        findViewById(R.id.rl_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toCallPhone("400-000-0000");
            }
        });


    }
}
