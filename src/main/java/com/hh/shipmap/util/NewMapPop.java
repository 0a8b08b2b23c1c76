/*
 * Shows a popup card for one map feature (bridge, pier, anchorage, lock, station, service point,
 * checkpoint, shipyard, navigation light or search result) with its name, address, a type label
 * with distance in kilometres, up to three thumbnails and a phone dial button. Each public setter
 * fills the shared views and stores the coordinates and context in fields. The click listeners are
 * wired once in the constructor and read those fields later. Most setters send images through
 * setImages and the phone through setTel, then hide rows for their type, so any hiding must come
 * after setTel, which turns the phone row on. Thumbnail taps open a full-screen preview, the route
 * label hands the name and coordinates to the listener, and closing the popup notifies it.
 */
package com.hh.shipmap.util;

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
import com.hh.shipmap.bean.AnchorageDetailBean;
import com.hh.shipmap.bean.BridgeBean;
import com.hh.shipmap.bean.KaKouBean;
import com.hh.shipmap.bean.LockBean;
import com.hh.shipmap.bean.NavigationLightBean;
import com.hh.shipmap.bean.PierBean;
import com.hh.shipmap.bean.SearchBean;
import com.hh.shipmap.bean.ServiceStation;
import com.hh.shipmap.bean.ShipYardBean;
import com.hh.shipmap.bean.StationBean;
import com.hh.shipmap.ui.other.CompositeWebActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

/**
 * Holds one card at a time: each setter overwrites the shared fields, so a value set by one setter
 * stays until another setter replaces it or hides the view that uses it.
 */
public class NewMapPop extends BasePopupWindow {
    private final TextView mTvName;
    private final TextView mTvInfo;
    private final TextView mTvType;
    private final ImageView mIvTel;
    private final TextView mTvPhone;
    private final ImageView mIvPop;
    private final ImageView mIvPop2;
    private final ImageView mIvPop3;
    /**
     * Image URLs from the last setImages call, or null when the feature has no image string; the
     * thumbnail listeners index it 0 to 2 and toPreImage passes all of it to the preview.
     */
    private String[] mImages;
    private dismissListener dismissListener;
    /**
     * Coordinates of the shown feature, written by every setter and by setLat/setLng, and read
     * only when the route label is tapped.
     */
    double lat = 0.0;
    double lng = 0.0;
    private final LinearLayout mLlImage;
    private final TextView mTvServiceDetail;
    /**
     * Written only by setService; the detail label opens a web page for it and does nothing while
     * it is null or empty.
     */
    private String serviceId;
    private final TextView mTvRoute;
    private final View line;
    /**
     * Context from the last setter call; toPreImage hands it to the image preview, so a setter
     * must run before a thumbnail tap can open it.
     */
    private Context mContext;

    public NewMapPop(Context context, dismissListener listener) {
        super(context);
        this.dismissListener = listener;
        // These lookups rely on the servcie_pop layout from onCreateContentView being in place
        // once super(context) returns.
        this.mTvName = findViewById(R.id.tv_name_newpop);
        this.mTvInfo = findViewById(R.id.tv_info_newpop);
        this.mTvType = findViewById(R.id.tv_type_newpop);
        this.mIvTel = findViewById(R.id.iv_tel_newpop);
        this.mTvPhone = findViewById(R.id.tv_tel_newpop);
        this.mIvPop = findViewById(R.id.iv_newpop);
        this.mIvPop2 = findViewById(R.id.iv_newpop_2);
        this.mIvPop3 = findViewById(R.id.iv_newpop_3);
        this.mLlImage = findViewById(R.id.ll_image);
        this.mTvServiceDetail = findViewById(R.id.tv_detail);
        this.mTvRoute = findViewById(R.id.tv_route);
        this.line = findViewById(R.id.line);
        this.mTvServiceDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // serviceId is read at click time, not when the listener is wired, so the page
                // follows whichever point setService showed last; an id of 42 opens the detail URL
                // ending in id=42.
                if (!TextUtils.isEmpty(serviceId)) {
                    Intent intent = new Intent(context, CompositeWebActivity.class);
                    intent.putExtra("url", "https://h5.shipmap.example/serviceAreaDetail?id=" + serviceId);
                    context.startActivity(intent);
                }
            }
        });
        ((TextView) findViewById(R.id.tv_map_pop)).setOnClickListener(view -> {
            dismiss();
        });
        mTvRoute.setOnClickListener(view -> {
            // Sends the name currently on screen with lat and lng; with a null listener the tap
            // does nothing.
            if (listener!=null){
                listener.toRoute(mTvName.getText().toString(),lat,lng);
            }
        });
        mIvPop.setOnClickListener(view -> {
            // A null list or an empty first entry shows a short "no images" toast instead of
            // opening the preview.
            if (mImages == null || mImages[0].isEmpty()) {
                Toast.makeText(getContext(), "暂无图片", Toast.LENGTH_SHORT).show();
                return;
            }
            toPreImage(0);
        });
        mIvPop2.setOnClickListener(view -> {
            // An empty entry, such as the middle one of "a,,b", is skipped; otherwise the preview
            // opens at this thumbnail's own index.
            if (mImages[1].isEmpty()) {
                return;
            }
            toPreImage(1);
        });
        mIvPop3.setOnClickListener(view -> {
            if (mImages[2].isEmpty()) {
                return;
            }
            toPreImage(2);
        });
    }

    public void setBridge(BridgeBean bean, Context context) {
        mTvName.setText(bean.getName());
        mTvInfo.setText(bean.getAddress());
        lat = bean.getLatitude();
        lng = bean.getLongitude();
        mContext = context;
        // The distance string is parsed as metres and shown in kilometres to two places: "1234"
        // becomes 1.234, then 1.23. The height-limit clause is added only when getHeightLimit is
        // non-null.
        Double distance = Double.parseDouble(bean.getDistance()) / 1000;
        BigDecimal decimal = new BigDecimal(distance);
        BigDecimal distanceKm = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        if (bean.getHeightLimit() != null) {
            mTvType.setText("桥梁 通航高度" + bean.getHeightLimit() + "米   距你" + distanceKm + "千米");
        } else {
            mTvType.setText("桥梁   距你" + distanceKm + "千米");
        }
        setImages(bean.getImage(), context);
        setTel(bean.getTelephone(), context);
        // For bridges the phone icon, number and divider line end up hidden whatever the telephone
        // is; this must follow setTel, which turns the phone views on.
        mTvPhone.setVisibility(View.GONE);
        mIvTel.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        mTvServiceDetail.setVisibility(View.GONE);
        if (TextUtils.isEmpty(bean.getTelephone()) || TextUtils.equals(bean.getTelephone(), "-")) {
            mIvTel.setVisibility(View.GONE);
            mTvPhone.setVisibility(View.GONE);
        }
    }

    public void setPier(PierBean bean, Context context) {
        mTvName.setText(bean.getFullName());
        mTvInfo.setText(bean.getAddress());
        mContext = context;
        Double da = Double.parseDouble(bean.getDistance()) / 1000;
        // BigDecimal.valueOf uses the double's shortest decimal text, so "2505" gives 2.505, which
        // half-up rounds to 2.51.
        BigDecimal decimal = BigDecimal.valueOf(da);
        BigDecimal distance = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        mTvType.setText("码头   距你" + distance + "千米");
        lat = bean.getLatitude();
        lng = bean.getLongitude();
        setImages(bean.getImage(), context);
        setTel(bean.getTelephone(), context);
        mTvServiceDetail.setVisibility(View.GONE);
        // An empty telephone or the placeholder "-" hides the phone row that setTel just showed;
        // any other text leaves it visible with a dial action.
        if (TextUtils.isEmpty(bean.getTelephone()) || TextUtils.equals(bean.getTelephone(), "-")) {
            mIvTel.setVisibility(View.GONE);
            mTvPhone.setVisibility(View.GONE);
        }
    }

    public void setAnhchorage(AnchorageDetailBean bean, Context context) {
        mTvName.setText(bean.getName());
        mTvInfo.setText(bean.getAddress());
        mContext = context;
        Double da = Double.parseDouble(bean.getDistance()) / 1000;
        BigDecimal decimal = BigDecimal.valueOf(da);
        BigDecimal distance = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        mTvType.setText("锚地   距你" + distance + "千米");
        lat = bean.getLatitude();
        lng = bean.getLongitude();
        setImages(bean.getImage(), context);
        setTel(bean.getTelephone(), context);
        mTvServiceDetail.setVisibility(View.GONE);
        if (TextUtils.isEmpty(bean.getTelephone()) || TextUtils.equals(bean.getTelephone(), "-")) {
            mIvTel.setVisibility(View.GONE);
            mTvPhone.setVisibility(View.GONE);
        }
    }

    public void setLock(LockBean bean, Context context) {
        mTvName.setText(bean.getName());
        // Concatenating with "" turns a null address into the text "null" rather than passing null
        // to setText.
        mTvInfo.setText(bean.getAddress() + "");
        mContext = context;
        Double da = Double.parseDouble(bean.getDistance()) / 1000;
        BigDecimal decimal = BigDecimal.valueOf(da);
        BigDecimal distance = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        mTvType.setText("船闸   距你" + distance + "千米");
        lat = bean.getLatitude();
        lng = bean.getLongitude();
        setImages(bean.getImage(), context);
        setTel(bean.getTelephone(), context);
        mTvServiceDetail.setVisibility(View.GONE);

        if (TextUtils.isEmpty(bean.getTelephone()) || TextUtils.equals(bean.getTelephone(), "-")) {
            mIvTel.setVisibility(View.GONE);
            mTvPhone.setVisibility(View.GONE);
        }
    }

    public void setStation(StationBean bean, Context context) {
        mTvName.setText(bean.getName());
        mTvInfo.setText(bean.getAddress() + "");
        mContext = context;
        Double da = Double.parseDouble(bean.getDistance()) / 1000;
        BigDecimal decimal = BigDecimal.valueOf(da);
        BigDecimal distance = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        mTvType.setText("站所   距你" + distance + "千米");
        lat = bean.getLatitude();
        lng = bean.getLongitude();
        setImages(bean.getImage(), context);
        setTel(bean.getTelephone(), context);
        mTvServiceDetail.setVisibility(View.GONE);

        if (TextUtils.isEmpty(bean.getTelephone()) || TextUtils.equals(bean.getTelephone(), "-")) {
            mIvTel.setVisibility(View.GONE);
            mTvPhone.setVisibility(View.GONE);
        }
    }

    /**
     * The only setter that can show the detail label, and only when getServiceId is non-empty.
     */
    public void setService(ServiceStation station, Context context) {
        mTvName.setText(station.getName());
        mTvInfo.setText(station.getAddress() + "");
        mContext = context;
        Double da = Double.parseDouble(station.getDistance()) / 1000;
        BigDecimal decimal = BigDecimal.valueOf(da);
        BigDecimal distance = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        mTvType.setText("服务点   距你" + distance + "千米");
        lat = station.getLatitude();
        lng = station.getLongitude();
        setImages(station.getImage(), context);
        setTel(station.getTelephone(), context);
        // Forces the image row visible even when setImages found no image string, so the default
        // picture still shows.
        mLlImage.setVisibility(View.VISIBLE);
        // Overwritten even with an empty id, so an id from an earlier service point never carries
        // over to this one.
        serviceId = station.getServiceId();
        if (!TextUtils.isEmpty(serviceId)) {
            mTvServiceDetail.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(station.getTelephone()) || TextUtils.equals(station.getTelephone(), "-")) {
            mIvTel.setVisibility(View.GONE);
            mTvPhone.setVisibility(View.GONE);
        }
    }

    public void setOtherLocation(SearchBean bean, Context context) {
        mTvName.setText(bean.getName());
        mTvInfo.setText(bean.getAddress());
        mContext = context;
        // The distance here is already a BigDecimal in metres; it is rounded to two places and
        // then divided by 1000 with half-up rounding: 1234.567 gives 1234.57, then 1.23.
        BigDecimal da = bean.getDistance();
        da = da.setScale(2, BigDecimal.ROUND_HALF_UP);
        da = da.divide(BigDecimal.valueOf(1000), 2, BigDecimal.ROUND_HALF_UP);
        mTvType.setText("服务点   距你" + da + "千米");
        lat = bean.getLatitude();
        lng = bean.getLongitude();
        mTvServiceDetail.setVisibility(View.GONE);
        // Images and phone are not taken from this bean, so the card resets them directly, as the
        // empty branch of setImages does.
        mImages = null;
        mIvTel.setVisibility(View.GONE);
        mTvPhone.setVisibility(View.GONE);
        mIvPop.setImageResource(R.mipmap.img_default);
        mIvPop2.setVisibility(View.INVISIBLE);
        mIvPop3.setVisibility(View.INVISIBLE);
    }

    public void setCross(KaKouBean bean, Context context) {
        mTvName.setText(bean.getName());
        // An empty or null address is shown as "-".
        if (TextUtils.isEmpty(bean.getAddress())) {
            mTvInfo.setText("-");
        } else {
            mTvInfo.setText(bean.getAddress());
        }
        mContext = context;
        Double da = Double.parseDouble(bean.getDistance()) / 1000;
        BigDecimal decimal = BigDecimal.valueOf(da);
        BigDecimal distance = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        mTvType.setText("卡口   距你" + distance + "千米");
        lat = bean.getLatitude();
        lng = bean.getLongitude();
        setImages(bean.getImage(), context);
        setTel(bean.getTelphone(), context);
        mLlImage.setVisibility(View.VISIBLE);
        mTvServiceDetail.setVisibility(View.GONE);
        // The phone row is always hidden for this type; the dial listener setTel attached stays on
        // a GONE icon, which receives no taps.
        mIvTel.setVisibility(View.GONE);
        mTvPhone.setVisibility(View.GONE);
    }

    public void setShipYard(ShipYardBean bean, Context context) {
        mTvName.setText(bean.getName());
        mTvInfo.setText(bean.getAddress() + "");
        mContext = context;
        Double da = Double.parseDouble(bean.getDistance()) / 1000;
        BigDecimal decimal = BigDecimal.valueOf(da);
        BigDecimal distance = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        mTvType.setText("船厂   距你" + distance + "千米");
        lat = bean.getLatitude();
        lng = bean.getLongitude();
        setImages(bean.getImage(), context);
        setTel(bean.getTelephone(), context);
        mTvServiceDetail.setVisibility(View.GONE);

        if (TextUtils.isEmpty(bean.getTelephone()) || TextUtils.equals(bean.getTelephone(), "-")) {
            mIvTel.setVisibility(View.GONE);
            mTvPhone.setVisibility(View.GONE);
        }
    }

    public void setNavigationLight(NavigationLightBean bean, Context context){
        mTvName.setText(bean.getBeaconname());
        mTvInfo.setText("");
        mTvType.setText("");
        lat = bean.getLatitude();
        lng = bean.getLongitude();
        // Passing "" takes the no-image branch of setImages: the default picture appears and
        // mImages becomes null.
        setImages("",context);
        setTel(bean.getAlarmmobile1(), context);
        mContext = context;
        mTvServiceDetail.setVisibility(View.GONE);
        mIvTel.setVisibility(View.GONE);
        mTvPhone.setVisibility(View.GONE);
    }

    /**
     * Splits the string with StrList, loads entry 0 into the first thumbnail and, for two or three
     * entries, entries 1 and 2 into the others. Unused slots become INVISIBLE, so the row keeps
     * its width. Glide shows the launcher icon while loading, on error and for a null URL.
     */
    private void setImages(String imageStr, Context context) {
        if (imageStr != null && !imageStr.isEmpty()) {
            String[] strings = StrList(imageStr);
            mImages = strings;
            mLlImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(strings[0])
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.ic_launcher)
                            .error(R.mipmap.ic_launcher)
                            .fallback(R.mipmap.ic_launcher))
                    .into(mIvPop);
            switch (strings.length) {
                case 1:
                    mIvPop2.setVisibility(View.INVISIBLE);
                    mIvPop3.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    Glide.with(context).load(strings[1])
                            .apply(new RequestOptions()
                                    .placeholder(R.mipmap.ic_launcher)
                                    .error(R.mipmap.ic_launcher)
                                    .fallback(R.mipmap.ic_launcher))
                            .into(mIvPop2);
                    mIvPop2.setVisibility(View.VISIBLE);
                    mIvPop3.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    Glide.with(context).load(strings[1])
                            .apply(new RequestOptions()
                                    .placeholder(R.mipmap.ic_launcher)
                                    .error(R.mipmap.ic_launcher)
                                    .fallback(R.mipmap.ic_launcher))
                            .into(mIvPop2);
                    Glide.with(context).load(strings[2])
                            .apply(new RequestOptions()
                                    .placeholder(R.mipmap.ic_launcher)
                                    .error(R.mipmap.ic_launcher)
                                    .fallback(R.mipmap.ic_launcher))
                            .into(mIvPop3);
                    mIvPop2.setVisibility(View.VISIBLE);
                    mIvPop3.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            // Null marks the empty state that the first thumbnail's listener checks, and the
            // default picture replaces any image left from an earlier feature.
            mImages = null;
            mIvPop.setImageResource(R.mipmap.img_default);
            mIvPop2.setVisibility(View.INVISIBLE);
            mIvPop3.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Each call replaces the dial listener with one that captures this number. A tap on an empty
     * number shows a "phone not yet entered" toast; otherwise ACTION_DIAL opens the dialer with
     * the number filled in and places no call.
     */
    private void setTel(String telephone, Context context) {
        mTvPhone.setText(telephone);
        mIvTel.setVisibility(View.VISIBLE);
        mTvPhone.setVisibility(View.VISIBLE);
        mIvTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (telephone == null || TextUtils.isEmpty(telephone)) {
                    Toast.makeText(context, "电话尚未录入", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse("tel:" + telephone));
                context.startActivity(dialIntent);
            }
        });
    }

    /**
     * 经纬度
     * @param lat
     */
    public void setLat(double lat) {
        this.lat = lat;
    }

    /**
     * Pairs with setLat to override the coordinates the route label reports; a later setter call
     * overwrites both.
     */
    public void setLng(double lng) {
        this.lng = lng;
    }

    /**
     * Wraps every URL, empty entries included, as an ImageInfo and opens the preview at position.
     * A tap on the third thumbnail starts at index 2 with all images swipeable; AlwaysOrigin loads
     * the full URL each time.
     */
    private void toPreImage(int position) {
        ArrayList<ImageInfo> imageInfoList = new ArrayList<>();

        for (int i = 0; i < mImages.length; i++) {
            ImageInfo originPhoto1 = new ImageInfo();
            //照片地址
            originPhoto1.setOriginUrl(mImages[i]);
            imageInfoList.add(originPhoto1);
        }

        ImagePreview.getInstance()
                .setContext(mContext)
                .setImageInfoList(imageInfoList)
                .setShowIndicator(true)
                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                .setZoomTransitionDuration(300)
                .setShowDownButton(true)
                .setIndex(position)
                .start();
    }

    @Override
    public void dismiss() {
        // The close label calls this, so the listener hears onDismiss right after the popup's own
        // dismiss runs.
        super.dismiss();
        dismissListener.onDismiss();
    }

    @Override
    public View onCreateContentView() {
        // Supplies the layout whose views the constructor looks up by id.
        return createPopupById(R.layout.servcie_pop);
    }

    // Splits a comma-separated string; empty segments become empty strings
    public static String[] StrList(String str) {
        // The slot count is the comma count plus one, found by comparing lengths with and without
        // commas: "a,b,c" has 5 - 3 = 2 commas, so 3 slots.
        String[] strs = new String[str.length() + 1 - str.replace(",", "").length()];
        // The appended comma makes the last segment end at a comma like the others; each pass then
        // cuts off one segment until no comma is left.
        str += ",";
        int h = 0;
        // An empty segment gives an empty string, so no slot is left null: "a,,b" gives a, "", b.
        while (str.indexOf(',') >= 0) {
            strs[h] = str.substring(0, str.indexOf(","));
            str = str.substring(str.indexOf(",") + 1, str.length());
            h++;
        }
        return strs;
    }

    /**
     * toRoute defaults to doing nothing, so an implementation needs only onDismiss; the route
     * label calls toRoute with the shown name and coordinates.
     */
    public interface dismissListener {
        void onDismiss();

        default void toRoute(String name, double lat, double lng){

        }
    }
}
