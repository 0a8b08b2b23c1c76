/*
 * Confirmation screen whose single button opens ProgressQueryActivity, passes on the "id" extra it
 * was started with, and then finishes itself so Back does not return here.
 */
package com.hh.shipmap.ui.andianrefund;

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

        // Final so the click listener can capture it; it is null when the starting intent has no
        // "id" extra.
        final String id = getIntent().getStringExtra("id");
        findViewById(R.id.btn_to_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent  = new Intent(SubmitSuccessActivity.this,ProgressQueryActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
                finish();
            }
        });
    }
}
