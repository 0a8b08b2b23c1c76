/*
 * Ship popup with bare type and speed values and a row of actions: track, voyages, nearby ships,
 * share, ship detail and fleet join/leave. Most actions go to OnShipInfoPOpDismissListener with
 * the stored ship name, and the nearby action also sends the stored position. Voyages and detail
 * start activities directly. setShipData or setEmptyShipData fill the fields, and setIsInFleet
 * lets the owner set the fleet state. The presenter is asked whether sharing is enabled, and
 * getShipShareState(SkinInfoBean) shows or hides the share action.
 */
package com.hh.shipmap.ui.map.pop;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.hh.shipmap.R;
import com.hh.shipmap.bean.ShipDetailBean;
import com.hh.shipmap.bean.ShipHistoryBean;
import com.hh.shipmap.bean.ShipInfoBean;
import com.hh.shipmap.bean.SkinInfoBean;
import com.hh.shipmap.ui.fragment.net.IShipInfoContract;
import com.hh.shipmap.ui.fragment.net.ShipInfoPresenter;
import com.hh.shipmap.ui.map.ShipDaActivity;
import com.hh.shipmap.ui.map.ShipHistoryTrackActivity;

import razerdp.basepopup.BasePopupWindow;

public class ShipInfoPop extends BasePopupWindow implements
        IShipInfoContract.IShipInfoView {

    private TextView tvShipName;
    private TextView tvShipType;
    private TextView tvShipSpeed;
    private ImageView ivRemoveOrAdd;
    private TextView tvRemoveOrAdd;
    private TextView tvUpdateTime;
    private TextView tvMMSI;
    private TextView tvCJG;
    private TextView tvCSX;
    private TextView tvCCS;
    private TextView tvZZD;
    private TextView tvTel;

    private LinearLayout llVoyages;
    private LinearLayout llTrack;
    private LinearLayout llShipDetail;
    private LinearLayout llNear;
    private LinearLayout llShare;

    private OnShipInfoPOpDismissListener listener;
    private IShipInfoContract.IShipPresenter mPresenter;
    public ShipDetailBean mShipDetailBean;

    private Context context;
    /**
     * Fleet state read by both fleet controls: 1 shows the leave control and 2 the join control.
     * It is set by setShipData, setIsInFleet and onSuccess(String).
     */
    private int isInFleet = 0;
    /**
     * Never set to true in this class, so onDismiss reports type 1 on every close.
     */
    private boolean isTurn = false;
    /**
     * Taken from the bean in setShipData and passed to toNear. They stay null until a bean has
     * been set, and setEmptyShipData keeps the last pair.
     */
    private String lat, lng;
    private String shipName, cbsbh;

    public ShipInfoPop(Context context, OnShipInfoPOpDismissListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        // The presenter reports back to this popup. Views can be looked up right after
        // super(context) because the content view comes from the layout that onCreateContentView
        // supplies.
        mPresenter = new ShipInfoPresenter(this);
        //船舶名称
        tvShipName = findViewById(R.id.tv_ship_name);
        //船舶类型
        tvShipType = findViewById(R.id.tv_ship_type);
        //船舶速度
        tvShipSpeed = findViewById(R.id.tv_ship_speed);
        //入队出队
        ivRemoveOrAdd = findViewById(R.id.iv_remove);
        //入队出队
        tvRemoveOrAdd = findViewById(R.id.tv_add_st);
        //更新时间
        tvUpdateTime = findViewById(R.id.tv_update_time);
        //MMSI
        tvMMSI = findViewById(R.id.tv_MMSI);
        //船籍港
        tvCJG = findViewById(R.id.tv_cjg);
        //船艏向
        tvCSX = findViewById(R.id.tv_csx);
        //船舶吃水
        tvCCS = findViewById(R.id.tv_ccs);
        //载重吨
        tvZZD = findViewById(R.id.tv_zhd);
        //联系电话
        tvTel = findViewById(R.id.tv_tel);
        //航次信息
        llVoyages = findViewById(R.id.ll_voyages);
        //历史轨迹
        llTrack = findViewById(R.id.ll_track);
        //船舶详情
        llShipDetail = findViewById(R.id.ll_ship_detail);
        //邻近船舶
        llNear = findViewById(R.id.ll_near);
        //分享
        llShare = findViewById(R.id.ll_share);

        llTrack.setOnClickListener(v -> {
            if (listener != null)
                listener.toTrack(shipName);
        });

        // Port, type name and type code come from the bean given to setShipData; a ship shown
        // by setEmptyShipData has none.
        llVoyages.setOnClickListener(v -> {
            // This action starts the history activity itself rather than going through the
            // listener, and it also works for an empty ship, with only the name.
            Intent intent = new Intent(context, ShipHistoryTrackActivity.class);
            intent.putExtra("shipName", shipName);
            if (mShipDetailBean != null) {
                intent.putExtra("Cjgmc", mShipDetailBean.getCjgmc());
                intent.putExtra("Cbzlmc", mShipDetailBean.getCbzlmc());
                intent.putExtra("type", mShipDetailBean.getCbzldm());
            }
            context.startActivity(intent);
        });

        // Passes the position strings exactly as the bean gave them.
        llNear.setOnClickListener(v -> {
            if (listener != null)
                listener.toNear(shipName, lat, lng);
        });

        llShare.setOnClickListener(v -> {
            if (listener != null)
                listener.shareShip(shipName);
        });

        // State 2 asks the owner to join; any other value, including the initial 0 and 1, asks it
        // to remove. The visible control changes only through setIsInFleet, setShipData or
        // onSuccess(String).
        ivRemoveOrAdd.setOnClickListener(v -> {
            if (listener != null)
                if (isInFleet == 2) {
                    listener.joinTeam(shipName);
                } else {
                    listener.removeTeam(shipName);
                }
        });

        // Makes the same choice as the icon, so the text label and the icon act as one button.
        tvRemoveOrAdd.setOnClickListener(v -> {
            if (listener != null)
                if (isInFleet == 2) {
                    listener.joinTeam(shipName);
                } else {
                    listener.removeTeam(shipName);
                }
        });
    }

    /**
     * Placeholder view for a ship with no record. Type and speed have no label prefix here, unlike
     * the other fields. isInFleet, lat and lng are left unchanged; the stored bean is cleared.
     */
    public void setEmptyShipData(String shipName) {
        this.shipName = shipName;
        mShipDetailBean = null;
        cbsbh = "";
        //船舶名称
        tvShipName.setText(shipName);

        //MMSI
        tvMMSI.setText("MMSI:  --");
        //船舶类型
        tvShipType.setText(" --");
        //船舶吃水
        tvCCS.setText("船舶吃水:  --");
        //更新时间
        tvUpdateTime.setText("更新时间: -- ");
        //船艏向
        tvCSX.setText("船艏向: -- ");
        //船舶速度
        tvShipSpeed.setText("-- ");
        //载重吨位
        tvZZD.setText("载货吨:  --");
        //联系电话
        tvTel.setText("联系电话:  --");
        //船籍港
        tvCJG.setText("船籍港:  --");
        llShipDetail.setOnClickListener(v ->
                ToastUtil.getInstance()._short(context, "未查询到船舶信息"));
    }

    /**
     * Lets the owner set the fleet state after a change it made through the listener: 1 shows the
     * leave icon and '离队', and any other value shows the join icon and '入队'. Example:
     * setIsInFleet(2) shows '入队', and a later tap calls joinTeam.
     */
    public void setIsInFleet(int isInFleet) {
        ivRemoveOrAdd.setImageResource(isInFleet == 1 ?
                R.mipmap.ic_remove_from_st : R.mipmap.ic_add_st);
        tvRemoveOrAdd.setText(isInFleet == 1 ? "离队" : "入队");
        this.isInFleet = isInFleet;
    }

    /**
     * Type and speed have no label prefix: an empty type shows '--', and speed shows the value
     * followed by 节. Null or empty text fields fall back to '--', while heading, speed and
     * position time are shown with no fallback.
     */
    public void setShipData(ShipDetailBean mShipDetailBean) {
        // The share state is requested before the null check, so even a null bean triggers the
        // request.
        mPresenter.getShipShareState(7);
        if (mShipDetailBean == null) {
            // A null bean leaves every field and row as it was.
            return;
        }
        this.mShipDetailBean = mShipDetailBean;
        shipName = mShipDetailBean.getZwcm();
        cbsbh = mShipDetailBean.getCbsbh();
        //船舶名称
        if (!TextUtils.isEmpty(mShipDetailBean.getZwcm()))
            tvShipName.setText(mShipDetailBean.getZwcm());
        //MMSI
        if (!TextUtils.isEmpty(mShipDetailBean.getMmsi()))
            tvMMSI.setText("MMSI:  " + mShipDetailBean.getMmsi());
        else
            tvMMSI.setText("MMSI:  --");
        //船舶类型
        tvShipType.setText(TextUtils.isEmpty(mShipDetailBean.getCbzlmc()) ?
                "--" : mShipDetailBean.getCbzlmc());
        //船籍港
        tvCJG.setText(TextUtils.isEmpty(mShipDetailBean.getCjgmc()) ?
                "船籍港:  --" : "船籍港:  " + mShipDetailBean.getCjgmc());
        //船艏向
        tvCSX.setText("船艏向:  " + mShipDetailBean.getHeadDirection() + "°");
        //船舶速度
        tvShipSpeed.setText(mShipDetailBean.getSpeed() + "节");
        //载重吨
        tvZZD.setText(mShipDetailBean.getCkzzd() == null ?
                "载货吨:  --" : "载货吨:  " + mShipDetailBean.getCkzzd() + "吨");
        //联系电话
        tvTel.setText(TextUtils.isEmpty(mShipDetailBean.getSyrlxdh()) ?
                "联系电话:  --" : "联系电话:  " + mShipDetailBean.getSyrlxdh());
        //更新时间
        tvUpdateTime.setText("更新时间:  " + mShipDetailBean.getPositionTime());
        //船舶吃水
        tvCCS.setText(mShipDetailBean.getMzcs() == null ?
                "船舶吃水:  --  米" : "船舶吃水:  " + mShipDetailBean.getMzcs() + "米");
        //船舶详情
        llShipDetail.setOnClickListener(v -> {
            // The listener captures this bean, so the detail page opens for the ship shown when
            // the listener was set; setEmptyShipData later replaces it with a toast.
            Intent intent = new Intent(context, ShipDaActivity.class);
            intent.putExtra("shipName", mShipDetailBean.getZwcm());
            context.startActivity(intent);
        });

        // '1' selects the leave icon and label, and any other string the join ones. parseInt then
        // stores the same value and throws NumberFormatException on a non-numeric string. Example:
        // '1' gives 离队 and isInFleet 1, so a tap calls removeTeam.
        ivRemoveOrAdd.setImageResource(mShipDetailBean.getInFleet().equals("1") ?
                R.mipmap.ic_remove_from_st : R.mipmap.ic_add_st);
        tvRemoveOrAdd.setText(mShipDetailBean.getInFleet().equals("1") ?
                "离队" : "入队");
        isInFleet = Integer.parseInt(mShipDetailBean.getInFleet());
        // Saved for the nearby-ships action.
        lat = mShipDetailBean.getLatitude();
        lng = mShipDetailBean.getLongitude();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        if (listener != null && !isTurn) {
            listener.onDismiss(1);
        }
    }

    @Override
    public View onCreateContentView() {
        // Supplies the layout whose views the constructor looks up.
        return createPopupById(R.layout.pop_ship_info);
    }

    @Override
    public void onFailed(String str) {

    }

    @Override
    public void onSuccess(ShipHistoryBean bean) {

    }

    /**
     * Ship details reach this popup through setShipData, so this result is not used.
     */
    @Override
    public void onSuccess(ShipDetailBean shipDetailBean) {

    }

    @Override
    public void onSuccess(String str) {
        // Shows the message and flips the state: 1 becomes 2 with the join icon and '入队', and
        // anything else becomes 1 with the leave icon and '离队'. Type 3 tells the owner that a
        // fleet change succeeded; this call does not close the popup.
        ToastUtil.getInstance()._short(context, str);
        if (isInFleet == 1) {
            isInFleet = 2;
            ivRemoveOrAdd.setImageResource(R.mipmap.ic_add_st);
            tvRemoveOrAdd.setText("入队");
        } else {
            isInFleet = 1;
            ivRemoveOrAdd.setImageResource(R.mipmap.ic_remove_from_st);
            tvRemoveOrAdd.setText("离队");
        }

        if (listener != null)
            listener.onDismiss(3);
    }

    @Override
    public void getShipShareState(SkinInfoBean skinInfoBean) {
        // A null result hides sharing. Otherwise share is shown only when both getEnableOpen and
        // getEnableTime are 1; for example, open 1 and time 0 hides it.
        if (skinInfoBean == null) {
            llShare.setVisibility(View.GONE);
            return;
        }
        if (skinInfoBean.getEnableOpen() == 1 && skinInfoBean.getEnableTime() == 1) {
            llShare.setVisibility(View.VISIBLE);
        } else {
            llShare.setVisibility(View.GONE);
        }
    }

    @Override
    public void getShipArchivesSuccess(ShipInfoBean shipInfoBean) {

    }

    /**
     * Owner callbacks: every action except voyages and ship detail is forwarded here, and
     * onDismiss receives type 1 on close and type 3 after a fleet change succeeds.
     */
    public interface OnShipInfoPOpDismissListener {
        void removeTeam(String shipName);

        void joinTeam(String shipName);


        void onDismiss(int type);

        void toTrack(String shipName);

        void toNear(String shipName, String lat, String lng);

        void shareShip(String shipName);
    }
}
