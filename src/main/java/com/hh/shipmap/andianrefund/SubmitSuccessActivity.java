/*
 * Shows the submission-success screen; its one button opens ProgressQueryActivity with the "id"
 * extra this screen was started with, then closes this screen.
 */
package com.hh.shipmap.andianrefund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;

public class SubmitSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_success);
        // Read once here and captured by the click listener; if the extra is absent, null is
        // forwarded as the "id" extra.
        final String id = getIntent().getStringExtra("id");
        findViewById(R.id.btn_to_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SubmitSuccessActivity.this, ProgressQueryActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                finish();
            }
        });
    }
}
