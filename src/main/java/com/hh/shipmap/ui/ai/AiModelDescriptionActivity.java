/*
 * Shows a static page describing the AI assistant model, with a fixed title and a back button that
 * finishes the activity.
 */
package com.hh.shipmap.ui.ai;

import android.os.Bundle;
import android.widget.TextView;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;

//AI助手大模型说明页面
public class AiModelDescriptionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they find no views.
        setContentView(R.layout.activity_ai_model_description);

        findViewById(R.id.back_title).setOnClickListener(view -> finish());
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("AI助手大模型说明");
    }

}
