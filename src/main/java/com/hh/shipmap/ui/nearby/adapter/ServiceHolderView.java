/*
 * Banner page holder for one service entry. initView looks up the child views, and updateUI fills
 * them for each item: a rounded, center-cropped image sized from the screen width, the name, the
 * description, and a wrapping flex row of up to six area labels. The labels are drawn by
 * ServiceLabelAdapter with this holder's skin flag. The context and skin flag come from the
 * constructor and are reused on every update.
 */
package com.hh.shipmap.ui.nearby.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.ServiceListBean;
import com.hh.shipmap.util.DensityUtil;
import com.hh.shipmap.util.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class ServiceHolderView extends Holder<ServiceListBean> {
    private ImageView ivService;
    private TextView tvServiceName;
    private TextView tvDec;
    private RecyclerView rvLabel;
    private Context context;
    private  boolean mIsSkin;

    /**
     * The context is kept because updateUI needs it for Glide, the screen width and the layout
     * manager.
     */
    public ServiceHolderView(View view, Context context,boolean isSkin) {
        super(view);
        this.context = context;
        mIsSkin = isSkin;
    }

    /**
     * These fields are filled once per holder, and updateUI uses them on every item.
     */
    @Override
    protected void initView(View view) {
        ivService = view.findViewById(R.id.iv_service);
        tvServiceName = view.findViewById(R.id.tv_service_name);
        tvDec = view.findViewById(R.id.tv_service_dec);
        rvLabel = view.findViewById(R.id.rv_service_label);

    }

    @Override
    public void updateUI(ServiceListBean data) {
        // The image is center-cropped first and then rounded with GlideRoundTransform.
        RequestOptions requestOptions = new RequestOptions().centerCrop().transform(new GlideRoundTransform(context, 5));
        Glide.with(context).load(data.getImages()).apply(requestOptions).into(ivService);
        ViewGroup.LayoutParams layoutParams = ivService.getLayoutParams();
        // Example: on a 1080 px wide screen, width is (int) 421.2 = 421 and height is (int) 294.84
        // = 294. The int cast truncates.
        layoutParams.width = (int) (DensityUtil.getScreenWidth(context) * 0.39);
        layoutParams.height = (int) (DensityUtil.getScreenWidth(context) * 0.273);
        ivService.setLayoutParams(layoutParams);
        tvDec.setText(data.getDescription());
        tvServiceName.setText(data.getCollectingName());
        // Each update installs a new flexbox manager, which places labels left to right and wraps
        // them onto more rows as needed.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        rvLabel.setLayoutManager(flexboxLayoutManager);
        // With a null or empty list the adapter is cleared, so no labels from an earlier item
        // remain.
        if (data.getServiceAreaNameList()!=null && data.getServiceAreaNameList().size()>0) {
            List<String> list = new ArrayList<>();
            // Labels are capped at six, so nine area names show only the first six. The names are
            // copied into a new list rather than handed over as the bean's own list or sublist.
            if(data.getServiceAreaNameList().size()>6){
                list.addAll(data.getServiceAreaNameList().subList(0, 6));
            }else {
                list.addAll(data.getServiceAreaNameList());
            }
            rvLabel.setAdapter(new ServiceLabelAdapter(list, mIsSkin));
        } else {
            rvLabel.setAdapter(null);
        }

    }
}
