/*
 * Shows a detail card for a map point: setData fills the name, address, a distance line, an
 * optional remark row, a type tag, an image grid and a phone row from an ElementDetailBean.
 * setOtherLocation fills the same card from a search result with no type tag, phone or images. The
 * navigate, call, nearby and share rows read the fields these two methods leave behind at the
 * moment of the click, and lat/lng stay 0 until one of them runs. Each action and the dismissal
 * are passed to the OnDismissListener, whose action methods default to doing nothing. StrList
 * splits the comma-separated image string into the URLs that feed the grid and the full-screen
 * preview.
 */
package com.hh.shipmap.ui.map.pop;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.ElementDetailBean;
import com.hh.shipmap.bean.SearchBean;
import com.hh.shipmap.ui.map.MyMapUtils;
import com.hh.shipmap.ui.map.adapter.ImageAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ElementDetailPop extends BasePopupWindow {

    private View view;
    /**
     * Assigned only when setData shows the phone row; it is not cleared otherwise, but the row is
     * then GONE and its click cannot fire.
     */
    private String           phoneNum;
    private TextView         mTvElementName;
    private TextView         mTvElementType;
    private TextView         mTvAddress;
    private TextView         mTvElementDec;
    private TextView         mTvRemark;
    private LinearLayout     llTel;
    private LinearLayout     llShare;
    private LinearLayout     llNavi;
    private LinearLayout     llNear;
    /**
     * Parsed image URLs from the last setData that had an image string; toPreImage builds the
     * preview list from it.
     */
    private String[]         mImages;
    private RecyclerView     rvImage;
    private View             line;
    private OnDismissListener listener;
    private Context          mContext;
    /**
     * Coordinates of the shown point, passed to the route, nearby and share callbacks; 0 until
     * setData or setOtherLocation assigns them.
     */
    double lat = 0, lng = 0;
    /**
     * Display label from MyMapUtils.getTypeByString; it is also passed to call() as the
     * description.
     */
    private String mChineseType;
    private String mId;
    private String mType;

    /**
     * Only onDismiss must be implemented; the action methods are no-ops unless the caller
     * overrides them.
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

        /**
         * 分享
         *
         * @param type    类型
         * @param id      点id
         * @param endName 终点名称
         * @param endLat  终点纬度
         * @param endLng  终点经度
         */
        default void toShare(String type, String id, String endName, double endLat, double endLng) {

        }

        /**
         * 拨打电话
         *
         * @param phoneNum 电话
         * @param viewDesc 描述
         */
        default void call(String phoneNum, String viewDesc) {

        }

        /**
         * 附近
         *
         * @param endName 终点名称
         * @param endLat  终点纬度
         * @param endLng  终点经度
         */
        default void toNear(String endName, double endLat, double endLng) {

        }
    }

    /**
     * Views are looked up once after super(context) and kept in fields, and each click listener is
     * bound once here, reading the current field values every time it fires.
     */
    public ElementDetailPop(Context context, OnDismissListener listener) {
        super(context);
        this.listener = listener;
        mContext = context;
        mTvElementName = findViewById(R.id.tv_element_name);
        mTvElementType = findViewById(R.id.tv_element_type);
        mTvAddress = findViewById(R.id.tv_address);
        mTvElementDec = findViewById(R.id.tv_element_dec);
        mTvRemark = findViewById(R.id.tv_remark);
        llTel = findViewById(R.id.ll_tel);
        llNavi = findViewById(R.id.ll_navi);
        llNear = findViewById(R.id.ll_near);
        llShare = findViewById(R.id.ll_share);
        line = findViewById(R.id.line);
        rvImage = findViewById(R.id.rv_image);
        llNavi.setOnClickListener(view -> {
            if (listener != null) {
                // The displayed name text is sent, so it matches whatever setData or
                // setOtherLocation last wrote.
                listener.toRoute(mTvElementName.getText().toString(), lat, lng);
            }
        });
        llTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.call(phoneNum, mChineseType);
                }
            }
        });
        llNear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.toNear(mTvElementName.getText().toString(), lat, lng);
                }
            }
        });
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // mType and mId are set by setData and cleared by setOtherLocation.
                    listener.toShare(mType, mId, mTvElementName.getText().toString(), lat, lng);
                }
            }
        });

    }

    @Override
    public void onDismiss() {
        // The library's own dismissal runs first, then the listener is notified.
        super.onDismiss();
        if (listener != null) listener.onDismiss();
    }

    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.pop_element);
        return view;
    }

    /**
     * Fills the card from a detail bean and builds a new image adapter and layout manager on each
     * call.
     */
    public void setData(ElementDetailBean elementDetailBean) {
        mTvElementName.setText(elementDetailBean.getName());
        if (!TextUtils.isEmpty(elementDetailBean.getAddress()))
            mTvAddress.setText(elementDetailBean.getAddress());
        else
            mTvAddress.setText("");
        mId = elementDetailBean.getId();
        lat = elementDetailBean.getLatitude();

        lng = elementDetailBean.getLongitud();

        // Distance arrives in metres and 0 is shown as "--". For example, 1234 becomes 1.234 km;
        // new BigDecimal(double) keeps the exact binary value of that double, and HALF_UP to 2
        // places gives 1.23.
        if (elementDetailBean.getDistance().doubleValue() != 0) {
            Double v = elementDetailBean.getDistance().doubleValue() / 1000;

            BigDecimal distanceKmRaw = new BigDecimal(v);
            BigDecimal distanceKm = distanceKmRaw.setScale(2, BigDecimal.ROUND_HALF_UP);

            // Only type "c" adds a sailing-height prefix, and only when that value is non-empty.
            if (TextUtils.equals("c", elementDetailBean.getType())) {

                if (!TextUtils.isEmpty(elementDetailBean.getSailHeight())) {
                    mTvElementDec.setText("  通航高度" + elementDetailBean.getSailHeight() + "米   距你" + distanceKm.toString() + "千米");
                } else {
                    mTvElementDec.setText("   距你" + distanceKm.toString() + "千米");
                }
            } else {
                mTvElementDec.setText("   距你" + distanceKm.toString() + "千米");
            }
        } else {
            mTvElementDec.setText("   距你 -- 千米");
        }
        setRemark(elementDetailBean);
        mType = elementDetailBean.getType();
        mChineseType = MyMapUtils.getTypeByString(elementDetailBean.getType());
        // An empty label hides the type tag instead of showing a blank one.
        if (!TextUtils.isEmpty(mChineseType)) {
            mTvElementType.setText(mChineseType);
            mTvElementType.setVisibility(View.VISIBLE);
        } else {
            mTvElementType.setVisibility(View.GONE);
        }

        // With no image string, a single empty entry gives the grid one cell, and the visibility
        // of rvImage and line is left as it was.
        List<String> stringList = new ArrayList<>();
        if (elementDetailBean.getImage() != null && elementDetailBean.getImage().length() > 0) {
            rvImage.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            mImages = StrList(elementDetailBean.getImage());
            stringList = Arrays.asList(mImages);
        } else {
            stringList.add("");
        }

        ImageAdapter imageAdapter = new ImageAdapter(stringList);

        rvImage.setAdapter(imageAdapter);

        // Three columns per row, so five URLs lay out as a row of 3 and a row of 2.
        rvImage.setLayoutManager(new GridLayoutManager(mContext, 3));
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Empty entries (the placeholder, or a blank segment from "a,,b") open no preview.
                // The position maps straight to an index in mImages because the adapter list was
                // built from that array.
                if (!TextUtils.isEmpty(adapter.getData().get(position).toString()))
                    toPreImage(position);
            }
        });
        // A phone of "-" is treated the same as no phone.
        if (TextUtils.isEmpty(elementDetailBean.getPhone()) || TextUtils.equals(elementDetailBean.getPhone(), "-")) {
            llTel.setVisibility(View.GONE);
        } else {
            llTel.setVisibility(View.VISIBLE);
            phoneNum = elementDetailBean.getPhone();
        }
    }

    private void setRemark(ElementDetailBean elementDetailBean) {
        // The remark row is shown only for types "f" and "b". For "f" with child {remark:"",
        // berthTotal:"10", numberOfBerth:"3"}, the text reads usage "-", total 10, live 3. Type
        // "b" gets only the capacity part. Empty values print as "-".
        if (TextUtils.equals("f", elementDetailBean.getType()) || TextUtils.equals("b", elementDetailBean.getType())) {
            // A null child, a missing numberOfBerth or a JSON null value throws. The error is
            // logged, the text is cleared, and the row is still shown.
            try {
                JsonObject child = elementDetailBean.getChild();
                String msg = "";
                if (TextUtils.equals("f", elementDetailBean.getType())) {
                    if (child.has("remark"))
                        msg += "用途：" + ((TextUtils.isEmpty(child.get("remark").getAsString())) ? "-" : child.get("remark").getAsString()) + "    ";
                }
                // numberOfBerth is read only when berthTotal is present; without berthTotal, no
                // capacity text is added.
                if (child.has("berthTotal")) {
                    msg += "总容量：" + ((TextUtils.isEmpty(child.get("berthTotal").getAsString())) ? "-" : child.get("berthTotal").getAsString()) + "     实时容量：" + ((TextUtils.isEmpty(child.get("numberOfBerth").getAsString())) ? "-" : child.get("numberOfBerth").getAsString());
                }
                mTvRemark.setText(msg);
            } catch (Exception e) {
                e.printStackTrace();
                mTvRemark.setText("");
            }
            mTvRemark.setVisibility(View.VISIBLE);
        } else {
            mTvRemark.setVisibility(View.GONE);
        }

    }

    /**
     * Builds one ImageInfo per parsed URL, empty ones included, and opens the full-screen viewer
     * at index, with origin-size loading, an indicator and a download button.
     */
    private void toPreImage(int index) {
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        for (int i = 0; i < mImages.length; i++) {
            ImageInfo info = new ImageInfo();
            info.setOriginUrl(mImages[i]);
            imageInfo.add(info);
        }
        Log.d("toPreImage", "toPreImage: " + imageInfo.get(0).toString());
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
     * Fills the card from a search result. The type tag and phone row are hidden and mType/mId are
     * cleared, so a later share passes null for both. The context argument replaces mContext,
     * which the grid and the preview use from then on.
     */
    public void setOtherLocation(SearchBean elementDetailBean, Context context) {
        mTvElementName.setText(elementDetailBean.getName());
        mTvAddress.setText(elementDetailBean.getAddress());
        mTvElementType.setVisibility(View.GONE);
        mType = null;
        mId = null;
        mContext = context;
        BigDecimal dis = elementDetailBean.getDistance();
        // Distance is in metres: 1234.567 rounds to 1234.57, and dividing by 1000 at scale 2 with
        // HALF_UP gives 1.23. A distance of 0 prints "0.00" here rather than "--".
        BigDecimal distanceM = dis.setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal distanceKm = distanceM.divide(BigDecimal.valueOf(1000), 2, BigDecimal.ROUND_HALF_UP);
        mTvElementDec.setText("  距你" + distanceKm + "千米");
        lat = elementDetailBean.getLatitude();
        lng = elementDetailBean.getLongitude();

        llTel.setVisibility(View.GONE);
        List<String> stringList = new ArrayList<>();

        // One empty entry gives the grid a single blank cell, and clicking it opens no preview.
        stringList.add("");

        ImageAdapter imageAdapter = new ImageAdapter(stringList);

        rvImage.setAdapter(imageAdapter);

        rvImage.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvImage.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
    }

    /**
     * 字符串转数组
     */
    public static String[] StrList(String str) {
        // The array size is the comma count plus one. For "a,b", the length is 3 and "ab" has
        // length 2, so 3 + 1 - 2 = 2 slots. An empty input gives one slot holding "".
        String[] strs = new String[str.length() + 1 - str.replace(",", "").length()];
        // The appended comma closes the last segment, so the loop below copies it too.
        str += ",";
        int m = str.indexOf(',');
        int i = 0;
        // Empty segments become empty strings. For example, "a,,b" gives {"a", "", "b"} and
        // "a," gives {"a", ""}.
        while (m >= 0) {
            strs[i] = str.substring(0, str.indexOf(','));
            str = str.substring(str.indexOf(',') + 1, str.length());
            i++;
            m = str.indexOf(',');
        }
        return strs;
    }

}
