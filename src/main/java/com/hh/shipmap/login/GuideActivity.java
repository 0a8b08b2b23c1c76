/*
 * Shows a four-page onboarding carousel of local images in a non-looping ConvenientBanner, with a
 * next button and an enter button. currentPosition is shared by the next button, which advances it
 * and scrolls, and the page listener, which overwrites it with the selected page so that swipes
 * keep it in step. Reaching the last page swaps the next button and the dot indicator for the
 * enter button. The enter button opens NewMainActivity, stores an isGuide flag and closes the
 * guide.
 */
package com.hh.shipmap.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.hh.shipmap.R;
import com.hh.shipmap.app.NewMainActivity;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.util.PreferencesUtil;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {
    private ArrayList<Integer> arrayList;
    @BindView(R.id.convenient_banner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.btn_enter)
    Button btnEnter;
    @BindView(R.id.tv_next)
    Button tvNext;
    /**
     * Index of the page on screen; it starts at 0 to match the banner's first page.
     */
    int currentPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        initView();
        initGuidePage();
        // The index is incremented before scrolling. Once page 3 has been selected this button is
        // GONE, so it cannot push the index past the last page.
        tvNext.setOnClickListener(view->{
            currentPosition++;
            convenientBanner.setCurrentItem(currentPosition,true);
        });
    }

    private void initView() {
        // The order here is the page order, and four entries make index 3 the last page tested in
        // onPageSelected.
        arrayList = new ArrayList<>();
        arrayList.add(R.mipmap.img_guide1);
        arrayList.add(R.mipmap.img_guide2);
        arrayList.add(R.mipmap.img_guide3);
        arrayList.add(R.mipmap.img_guide4);
    }

    private void initGuidePage() {
        // setPages pairs the holder factory with arrayList, and each page binds one resource id
        // from that list.
        convenientBanner.setPages(new CBViewHolderCreator()
                {
                    @Override
                    public LocalImageHolderView createHolder(View itemView)
                    {
                        return new LocalImageHolderView(itemView);
                    }
                    // The layout named here must contain iv_guide_page, which LocalImageHolderView
                    // looks up.
                    @Override
                    public int getLayoutId()
                    {
                        return R.layout.item_guide_page;
                    }
                }, arrayList)
                //设置指示器位置（左、中、右）
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPointViewVisible(true)
                .setCanLoop(false)
                .setOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        currentPosition = position;
                        // 3 is the last index of the four images, so this constant must change
                        // whenever entries are added to or removed from arrayList.
                        if (position == 3) {
                            btnEnter.setVisibility(View.VISIBLE);
                            convenientBanner.setPointViewVisible(false);
                            tvNext.setVisibility(View.GONE);
                        } else {
                            // This branch restores the normal controls when the user swipes back
                            // from the last page.
                            btnEnter.setVisibility(View.GONE);
                            convenientBanner.setPointViewVisible(true);
                            tvNext.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @OnClick(R.id.btn_enter)
    public void onViewClicked() {
        startActivity(new Intent(this, NewMainActivity.class));
        // The flag is saved after the next screen has been started, then finish() removes the
        // guide so Back does not return to it.
        PreferencesUtil.getInstance().saveParam("isGuide","1");
        finish();
    }

    /**
     * Holds one page's ImageView. initView must run before updateUI, because updateUI uses the
     * mImageView that initView sets.
     */
    public class LocalImageHolderView extends Holder<Integer>
    {
        private ImageView mImageView;

        public LocalImageHolderView(View itemView)
        {
            super(itemView);
        }

        @Override
        protected void initView(View itemView)
        {
            mImageView = (ImageView) itemView.findViewById(R.id.iv_guide_page);
            // FIT_XY stretches each guide image to fill the page, ignoring its aspect ratio.
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        @Override
        public void updateUI(Integer data)
        {
            mImageView.setImageResource(data);
        }
    }
}
