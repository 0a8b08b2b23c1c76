/*
 * Shows a compact service card for a map point with a name, an address, a combined
 * type-and-distance line, up to three thumbnails, a phone row and a service-detail link. setData
 * fills it from an ElementDetailBean and hands the image string to setImages and the phone to
 * setTel. setOtherLocation fills it from a search result with no phone or images. The click
 * handlers set up in the constructor read serviceId, mImages, lat and lng when clicked, so they
 * act on whatever the last fill stored. Dismissal runs onDismiss, which notifies the listener.
 */
package com.hh.shipmap.ui.map.pop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.ElementDetailBean;
import com.hh.shipmap.bean.SearchBean;
import com.hh.shipmap.ui.map.MyMapUtils;
import com.hh.shipmap.ui.other.CompositeWebActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public class ElementPop extends BasePopupWindow {
    /**
     * Set only for type "i" points; the detail link is hidden for other types.
     */
    private String       serviceId;
    private final View   line;
    private final TextView mTvRoute;
    private final TextView mTvName;
    private final TextView mTvInfo;
    private final TextView mTvType;
    private final TextView mTvServiceDetail;
    private final ImageView mIvTel;
    private final TextView mTvPhone;
    private final ImageView mIvPop;
    private final ImageView mIvPop2;
    private final ImageView mIvPop3;
    private final LinearLayout mLlImage;
    /**
     * Coordinates handed to toRoute; 0 until setData or setOtherLocation assigns them.
     */
    double lat = 0, lng = 0;
    private OnDismissListener listener;
    private Context           mContext;
    /**
     * Parsed URLs from setImages, or null when there are none; the thumbnail clicks and toPreImage
     * index into it.
     */
    private String[]          mImages;

    /**
     * Only onDismiss must be implemented; toRoute does nothing unless the caller overrides it.
     */
    public interface OnDismissListener {
        void onDismiss();

        /**
         * 路线规划
         *
         * @param endName 终点名称
         * @param endLat  终点纬度
         * @param endLng  终点经度
         */
        default void toRoute(String endName, double endLat, double endLng) {

        }
    }

    /**
     * All views and click handlers are bound once here; later fills only change field values,
     * texts and visibility.
     */
    public ElementPop(Context context, OnDismissListener listener) {
        super(context);
        this.listener = listener;
        mContext = context;

        mTvName = findViewById(R.id.tv_name_newpop);
        mTvInfo = findViewById(R.id.tv_info_newpop);
        mTvType = findViewById(R.id.tv_type_newpop);
        mTvServiceDetail = findViewById(R.id.tv_detail);
        mIvTel = findViewById(R.id.iv_tel_newpop);
        mTvPhone = findViewById(R.id.tv_tel_newpop);
        mIvPop = findViewById(R.id.iv_newpop);
        mIvPop2 = findViewById(R.id.iv_newpop_2);
        mIvPop3 = findViewById(R.id.iv_newpop_3);
        mLlImage = findViewById(R.id.ll_image);
        mTvRoute = findViewById(R.id.tv_route);
        line = findViewById(R.id.line);

        mTvServiceDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens CompositeWebActivity with a "url" extra built from serviceId; nothing
                // happens while serviceId is empty.
                if (!TextUtils.isEmpty(serviceId)) {
                    Intent intent = new Intent(context, CompositeWebActivity.class);
                    intent.putExtra("url", "https://h5.service.example/serviceAreaDetail?id=" + serviceId);
                    context.startActivity(intent);
                }
            }
        });
        // The close view dismisses the card, which runs onDismiss and the listener callback.
        findViewById(R.id.tv_map_pop).setOnClickListener(view -> {
            dismiss();
        });

        mTvRoute.setOnClickListener(view -> {
            if (listener != null) {
                listener.toRoute(mTvName.getText().toString(), lat, lng);
            }
        });
        mIvPop.setOnClickListener(view -> {
            // With no images, or an empty first URL, a toast is shown instead of the viewer.
            if (mImages == null || mImages[0].isEmpty()) {
                Toast.makeText(getContext(), "暂无图片", Toast.LENGTH_SHORT).show();
                return;
            }
            toPreImage(0);
        });
        // Slots 2 and 3 are made visible only when setImages loaded a URL at that index; an empty
        // URL there opens nothing.
        mIvPop2.setOnClickListener(v -> {
            if (mImages[1].isEmpty()) {
                return;
            }
            toPreImage(1);

        });
        mIvPop3.setOnClickListener(v -> {
            if (mImages[2].isEmpty()) {
                return;
            }
            toPreImage(2);
        });

    }

    /**
     * One ImageInfo is built per parsed URL, so index 1 opens the viewer on the second thumbnail's
     * image.
     */
    private void toPreImage(int index) {
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        for (int i = 0; i < mImages.length; i++) {
            ImageInfo info = new ImageInfo();
            info.setOriginUrl(mImages[i]);
            imageInfo.add(info);
        }
        ImagePreview.getInstance()
                .setContext(mContext)
                .setImageInfoList(imageInfo)
                .setShowIndicator(true)
                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                .setZoomTransitionDuration(300)
                .setShowDownButton(true)
                .setIndex(index)
                .start();
    }

    /**
     * Fills the card from a detail bean; the address is set as given, with no empty check.
     */
    public void setData(ElementDetailBean elementDetailBean) {
        mTvName.setText(elementDetailBean.getName());
        mTvInfo.setText(elementDetailBean.getAddress());

        lat = elementDetailBean.getLatitude();

        lng = elementDetailBean.getLongitud();

        // Metres to km: 1234 gives 1.234, BigDecimal.valueOf keeps its decimal form "1.234", and
        // HALF_UP to 2 places gives 1.23. Zero shows "--". The type label from
        // MyMapUtils.getTypeByString prefixes every variant, and only type "c" with a sail height
        // adds the height.
        if (elementDetailBean.getDistance().doubleValue() != 0) {
            Double v = elementDetailBean.getDistance().doubleValue() / 1000;

            BigDecimal distanceKmRaw = BigDecimal.valueOf(v);
            BigDecimal distanceKm = distanceKmRaw.setScale(2, BigDecimal.ROUND_HALF_UP);

            if (TextUtils.equals("c", elementDetailBean.getType())) {

                if (!TextUtils.isEmpty(elementDetailBean.getSailHeight())) {
                    mTvType.setText(MyMapUtils.getTypeByString(elementDetailBean.getType()) + "  通航高度" + elementDetailBean.getSailHeight() + "米   距你" + distanceKm.toString() + "千米");
                } else {
                    mTvType.setText(MyMapUtils.getTypeByString(elementDetailBean.getType()) + "   距你" + distanceKm.toString() + "千米");
                }
            } else
                mTvType.setText(MyMapUtils.getTypeByString(elementDetailBean.getType()) + "   距你" + distanceKm.toString() + "千米");
        } else {
            mTvType.setText(MyMapUtils.getTypeByString(elementDetailBean.getType()) + "   距你 -- 千米");
        }

        // setImages and setTel use mContext, which an earlier setOtherLocation may have replaced.
        setImages(elementDetailBean.getImage(), mContext);

        setTel(elementDetailBean.getPhone(), mContext);

        if (TextUtils.equals(elementDetailBean.getType(), "i")) {
            mTvServiceDetail.setVisibility(View.VISIBLE);
            serviceId = elementDetailBean.getId();
        } else {
            mTvServiceDetail.setVisibility(View.GONE);
        }

        // A phone of "-" hides the icon and the number, the same as an empty one.
        if (TextUtils.isEmpty(elementDetailBean.getPhone()) || TextUtils.equals(elementDetailBean.getPhone(), "-")) {
            mIvTel.setVisibility(View.GONE);
            mTvPhone.setVisibility(View.GONE);
        } else {
            mIvTel.setVisibility(View.VISIBLE);
            mTvPhone.setText(elementDetailBean.getPhone());
            mTvPhone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.servcie_pop);
    }

    /**
     * Each call replaces the icon's listener with one that captures this phone number; a click
     * opens the dialer with a tel: URI filled in, rather than placing the call.
     */
    private void setTel(String telephone, Context context) {
        mIvTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (telephone == null || TextUtils.isEmpty(telephone)) {
                    Toast.makeText(context, "电话尚未录入", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL);//新建一个拨号的意图
                    intent.setData(Uri.parse("tel:" + telephone));
                    context.startActivity(intent);
                }
            }
        });
    }

    private void setImages(String image, Context context) {
        // Null or empty input clears mImages, resets the first slot to the default picture and
        // hides slots 2 and 3; the image row's visibility is left as it was.
        if ((image == null) || image.isEmpty()) {
            mImages = null;
            mIvPop.setImageResource(R.mipmap.img_default);
            mIvPop2.setVisibility(View.INVISIBLE);
            mIvPop3.setVisibility(View.INVISIBLE);
            return;
        }
        String[] strings = StrList(image);
        mImages = strings;
        mLlImage.setVisibility(View.VISIBLE);
        // The launcher icon is shown while loading, on a load error and when the URL is null.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .fallback(R.mipmap.ic_launcher);
        Glide.with(context).load(strings[0]).apply(options).into(mIvPop);
        // Three or more parsed images fill slots 2 and 3 from the second and third images.
        switch (strings.length) {
            case 1:
                mIvPop2.setVisibility(View.INVISIBLE);
                mIvPop3.setVisibility(View.INVISIBLE);
                break;
            case 2:
                Glide.with(context).load(strings[1]).apply(options).into(mIvPop2);
                mIvPop2.setVisibility(View.VISIBLE);
                mIvPop3.setVisibility(View.INVISIBLE);
                break;
            default:
                Glide.with(context).load(strings[1]).apply(options).into(mIvPop2);
                Glide.with(context).load(strings[2]).apply(options).into(mIvPop3);
                mIvPop2.setVisibility(View.VISIBLE);
                mIvPop3.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Fills the popup for a search result: a fixed "服务点" label, no phone and the default image.
     * mImages is cleared here.
     */
    public void setOtherLocation(SearchBean elementDetailBean, Context context) {
        mTvName.setText(elementDetailBean.getName());
        mTvInfo.setText(elementDetailBean.getAddress());
        mContext = context;
        BigDecimal dis = elementDetailBean.getDistance();
        // Distance is in metres: 1234.567 rounds to 1234.57, and dividing by 1000 at scale 2 with
        // HALF_UP gives 1.23. Zero prints "0.00" rather than "--".
        BigDecimal distanceM = dis.setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal distanceKm = distanceM.divide(BigDecimal.valueOf(1000), 2, BigDecimal.ROUND_HALF_UP);
        mTvType.setText("服务点   距你" + distanceKm + "千米");

        lat = elementDetailBean.getLatitude();
        lng = elementDetailBean.getLongitude();
        mIvTel.setVisibility(View.GONE);
        mTvPhone.setVisibility(View.GONE);
        mImages = null;
        mIvPop.setImageResource(R.mipmap.img_default);
        mIvPop2.setVisibility(View.INVISIBLE);
        mIvPop3.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDismiss() {
        // The library's own dismissal runs first, then the listener is notified.
        super.onDismiss();
        if (listener != null) listener.onDismiss();
    }

    /**
     * 字符串转数组
     */
    public static String[] StrList(String str) {
        // The size is comma count + 1. Empty segments are kept as empty strings; for example,
        // "a,,b" gives {"a", "", "b"}.
        String[] strs = new String[str.length() + 1 - str.replace(",", "").length()];
        // The trailing comma closes the last segment; "a,b" becomes "a,b," and the loop copies "a"
        // then "b".
        str = str + ",";
        int m = str.indexOf(',');
        int i = 0;
        // Each pass copies the text up to the first comma and drops it together with the comma,
        // stopping once no comma is left, so i ends at the array length.
        while (m >= 0) {
            strs[i] = str.substring(0, str.indexOf(','));
            str = str.substring(str.indexOf(',') + 1, str.length());
            i++;
            m = str.indexOf(',');
        }
        return strs;
    }
}
