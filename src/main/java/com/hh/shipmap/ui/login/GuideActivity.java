/*
 * Runs a one-time introduction: three full-screen images are shown in a non-looping banner, and a
 * button that appears on the last page stores the guide flag, opens MainActivity and closes this
 * screen. onCreate binds the views, then fills the image list, then builds the banner. That order
 * matters because the banner pages and the last-page check both read the list.
 */
package com.hh.shipmap.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.hh.shipmap.R;
import com.hh.shipmap.app.MainActivity;
import com.hh.shipmap.util.PreferencesUtil;

import java.util.ArrayList;

public class GuideActivity extends FragmentActivity {

    @BindView(R.id.convenient_banner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.btn_enter)
    Button btnEnter;
    @BindView(R.id.tv_next)
    Button tvNext;
    /**
     * Drawable ids, one per page, in display order; the last-page test uses its size.
     */
    private ArrayList<Integer> arrayList;
    int currentPosition=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        initView();
        initGuidePage();
    }

    private void initView() {
        arrayList = new ArrayList<>();
        arrayList.add(R.mipmap.img_guide1);
        arrayList.add(R.mipmap.img_guide2);
        arrayList.add(R.mipmap.img_guide3);
    }

    private void initGuidePage() {

        // Each page inflates item_guide_page and is wrapped in a LocalImageHolderView, which
        // receives that page's Integer drawable id.
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new GuideActivity.LocalImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_guide_page;
            }
        }, arrayList).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setPointViewVisible(true)
                .setCanLoop(false)
                .setOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        currentPosition=position;
                        // With three images, selecting position 2 hides the indicator dots and
                        // shows tvNext. Selecting 0 or 1 does the reverse, so swiping back from
                        // the end hides the button again.
                        if (position==arrayList.size()-1){
                            convenientBanner.setPointViewVisible(false);
                            tvNext.setVisibility(View.VISIBLE);
                        }else{
                            tvNext.setVisibility(View.GONE);
                            convenientBanner.setPointViewVisible(true);
                        }

                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int state) {

                    }
                });
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // Stores "1" under "isGuide" before opening MainActivity; finish() removes this screen so
        // Back does not return to it.
        PreferencesUtil.getInstance().saveParam("isGuide","1");
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Inner holder for one banner page; its ImageView is looked up in initView and reused by
     * updateUI.
     */
    public class LocalImageHolderView extends Holder<Integer> {
        private ImageView mImageView;

        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            mImageView = (ImageView) itemView.findViewById(R.id.iv_guide_page);
            // Center-crop fills the page with the image and crops the edges when the aspect ratios
            // differ.
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        @Override
        public void updateUI(Integer data) {
            mImageView.setImageResource(data);
        }
    }
}
