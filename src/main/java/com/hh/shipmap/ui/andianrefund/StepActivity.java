/*
 * Shows one zoomable image: either the bundled step guide or a notice image fetched from the
 * server, chosen by the "type" extra. Type 1, also the default, loads R.mipmap.ic_step directly.
 * Any other value creates AnDianHomePresenter and calls getSignImg(10). getSignImgSuccess then
 * downloads the image with Glide to a file and gives its path to SubsamplingScaleImageView. The
 * other IAnDianRefundView callbacks are left empty.
 */
package com.hh.shipmap.ui.andianrefund;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.AuthInfoBean;
import com.hh.shipmap.bean.SkinInfoBean;
import com.hh.shipmap.ui.andianrefund.net.AnDianHomePresenter;
import com.hh.shipmap.ui.andianrefund.net.IAnDianHomeContract;

import java.io.File;

public class StepActivity extends BaseActivity implements IAnDianHomeContract.IAnDianRefundView {

    private SubsamplingScaleImageView scaleImageView;
    /**
     * Only created when type is not 1; it stays null for the step guide.
     */
    private AnDianHomePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step);

        int type = getIntent().getIntExtra("type", 1);  // 1：操作步骤  其他：退款公告
        TextView tvTitle = findViewById(R.id.tv_title);
        View back = findViewById(R.id.back_title);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        scaleImageView = (SubsamplingScaleImageView) findViewById(R.id.imageView);

        if (type == 1) {
            scaleImageView.setImage(ImageSource.resource(R.mipmap.ic_step));
            tvTitle.setText("操作步骤");
        } else {
            tvTitle.setText("退款公告");
            presenter = new AnDianHomePresenter(this,this);
            presenter.getSignImg(10); //退款公告
        }

    }

    @Override
    public void getAuthInfoSuccess(AuthInfoBean result) {

    }

    @Override
    public void getAuthInfoFailed(String value) {

    }

    @Override
    public void queryRefundStateSuccess(String info) {

    }

    @Override
    public void queryRefundStateFail(String value) {

    }

    @Override
    public void getSignImgSuccess(SkinInfoBean skinInfo) {
        // Both flags must equal 1; otherwise the image view stays empty.
        if (skinInfo.getEnableOpen() == 1 && skinInfo.getEnableTime()== 1){ //启用状态且未过期

            // The image is downloaded as a File, not a Bitmap, so the view can decode it from disk
            // by path.
            Glide.with(this).download(skinInfo.getUrl())
                    .into(new SimpleTarget<File>() {
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // A failed download is only logged; the screen keeps its title and a
                            // blank image.
                            Log.e(TAG, "onLoadFailed: +加载失败");
                        }

                        @Override
                        public void onResourceReady( File resource, Transition<? super File> transition) {
                            scaleImageView.setImage(ImageSource.uri(resource.getAbsolutePath()));
                            // Allows zooming in up to ten times.
                            scaleImageView.setMaxScale(10);
                        }
                    });
        }
    }
}
