/*
 * Popup that shows a selected ship's details and lets the user toggle its fleet membership or ask
 * for its track. The owner fills it with setShipData, or with setEmptyShipData when nothing was
 * found. The fleet button calls the presenter, and onSuccess(String) then flips the shared
 * isInFleet state and its icon. A plain close reports 1 to the dismiss listener; the track label
 * reports 2 and uses isTurn to suppress that 1.
 */
package com.hh.shipmap.ui.other;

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
import com.hh.shipmap.ui.fragment.net.IShipInfoContract;
import com.hh.shipmap.ui.fragment.net.ShipInfoPresenter;
import com.hh.shipmap.ui.map.ShipDaActivity;

import java.util.HashMap;

import razerdp.basepopup.BasePopupWindow;

public class ShipLocationDetailPop extends BasePopupWindow implements IShipInfoContract.IShipInfoView {
    private TextView tvShipName, tvMMSI, tvShipType, tvShipCargo, tvPhoneNum, tvShipSpeed, tvCCS, tvCSX, tvCJG, tvUpdateDate, tvOrbit;
    private ImageView ivShipInfo, ivJoinShipTeam;
    private LinearLayout llBottom;
    /**
     * Fleet state parsed from the bean's inFleet string. 1 means in the fleet, so the button
     * removes; 2 means not in it, so the button adds. 0, before any data, makes the button do
     * nothing.
     */
    private int isInFleet = 0;
    private Context context;
    /**
     * Set only by the track label, so the dismiss that follows does not also report a plain close.
     */
    private boolean isTurn = false;
    private onDismissListener dismissListener;
    private String shipName = "";//当前船名
    public ShipDetailBean mShipDetailBean;//船只详细信息
    private String cbsbh = "";//船只编号

    public ShipLocationDetailPop(Context context, onDismissListener dismissListener) {
        super(context);
        this.dismissListener = dismissListener;
        this.context = context;
        mPresenter = new ShipInfoPresenter(this);
        initView();
    }

    private void initView() {
        tvShipName = findViewById(R.id.tv_ship_name);
        tvMMSI = findViewById(R.id.tv_MMSI);
        tvShipType = findViewById(R.id.tv_ship_type);
        tvCJG = findViewById(R.id.tv_chuan_ji_gang);
        tvShipSpeed = findViewById(R.id.tv_ship_speed);
        tvCSX = findViewById(R.id.tv_chuan_shou_xiang);
        tvCCS = findViewById(R.id.tv_chuan_chi_shui);
        tvShipCargo = findViewById(R.id.tv_ship_cargo);
        tvPhoneNum = findViewById(R.id.tv_phone);
        tvUpdateDate = findViewById(R.id.tv_update_date);
        ivShipInfo = findViewById(R.id.iv_ship_info);
        ivJoinShipTeam = findViewById(R.id.iv_join_shipTeam);
        ivJoinShipTeam.setVisibility(View.GONE);
        llBottom = findViewById(R.id.ll_bottom);
        llBottom.setVisibility(View.GONE);
        tvOrbit = findViewById(R.id.tv_orbit);
        ivJoinShipTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both requests send only the current ship name under "shipName", and with
                // isInFleet 0 no request is made.
                HashMap<String, Object> map = new HashMap<>();
                if (isInFleet == 1) {
                    map.put("shipName", shipName);
                    mPresenter.removeFleet(map);
                } else if (isInFleet == 2) {
                    map.put("shipName", shipName);
                    mPresenter.addFleet(map);
                }
            }
        });
        tvOrbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports 2 before dismissing, and isTurn stops onDismiss from also reporting 1.
                if (dismissListener != null) {
                    dismissListener.onDismiss(2);
                }
                isTurn = true;
                dismiss();
            }
        });

    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Reached on every close, including the one the track label triggers. isTurn is reset so
        // the next close of a reused popup reports 1 again.
        if (dismissListener != null && !isTurn) {
            dismissListener.onDismiss(1);
        }
        isTurn = false;
    }

    /**
     * 设置空的船只信息
     *
     * @param shipName 船名
     */
    public void setEmptyShipData(String shipName) {
        // Replaces every field with placeholders and makes the info icon show a toast.
        // mShipDetailBean is left as it was, so it may still hold the previous ship.
        this.shipName = shipName;
        cbsbh = "";
        tvShipName.setText(shipName);
        ivShipInfo.setVisibility(View.GONE);
        tvMMSI.setText("MMSI:  --");
        tvShipType.setText("船舶类型:  --");
        tvCCS.setText("船舶吃水:  --");
        tvUpdateDate.setText("更新时间: -- ");
        tvCSX.setText("船艏向: -- ");
        tvShipSpeed.setText("状态/航速: -- ");
        tvShipCargo.setText("载货吨:  --");
        tvPhoneNum.setText("联系电话:  --");
        tvCJG.setText("船籍港:  --");
        ivShipInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.getInstance()._short(context, "未查询到船舶信息");
            }
        });
    }

    /**
     * @param shipDetailBean 设置船只的信息数据
     */
    public void setShipData(ShipDetailBean shipDetailBean) {
        // A null bean leaves the popup showing whatever it showed before.
        if (shipDetailBean == null) {
            return;
        }
        mShipDetailBean = shipDetailBean;
        shipName = mShipDetailBean.getZwcm();
        cbsbh = mShipDetailBean.getCbsbh();
        // An empty name keeps the previously shown name, while other optional fields fall back to
        // "--". Heading, speed and update time are printed as returned, with their units.
        if (!TextUtils.isEmpty(shipDetailBean.getZwcm())) {
            tvShipName.setText(shipDetailBean.getZwcm());
        }
        if (!TextUtils.isEmpty(shipDetailBean.getMmsi())) {
            tvMMSI.setText("MMSI:  " + shipDetailBean.getMmsi());
        } else {
            tvMMSI.setText("MMSI:  --");
        }
        if (TextUtils.isEmpty(shipDetailBean.getCbzlmc())) {
            tvShipType.setText("船舶类型:  --");
        } else {
            tvShipType.setText("船舶类型:  " + shipDetailBean.getCbzlmc());
        }
        if (TextUtils.isEmpty(shipDetailBean.getCjgmc())) {
            tvCJG.setText("船籍港:  --");
        } else {
            tvCJG.setText("船籍港:  " + shipDetailBean.getCjgmc());
        }
        tvCSX.setText("船艏向:  " + shipDetailBean.getHeadDirection() + "°");
        tvShipSpeed.setText("状态/航速:  " + shipDetailBean.getSpeed() + "节");
        if (shipDetailBean.getCkzzd() == null) {
            tvShipCargo.setText("载货吨:  --");
        } else {
            tvShipCargo.setText("载货吨:  " + shipDetailBean.getCkzzd() + "吨");
        }
        if (TextUtils.isEmpty(shipDetailBean.getSyrlxdh())) {
            tvPhoneNum.setText("联系电话:  --");
        } else {
            tvPhoneNum.setText("联系电话:  " + shipDetailBean.getSyrlxdh());
        }
        tvUpdateDate.setText("更新时间:  " + shipDetailBean.getPositionTime());
        if (shipDetailBean.getMzcs() == null) {
            tvCCS.setText("船舶吃水:  --  米");
        } else {
            tvCCS.setText("船舶吃水:  " + shipDetailBean.getMzcs() + "米");
        }
        ivShipInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this bean, so the archive screen opens for the ship shown
                // when setShipData ran.
                context.startActivity(new Intent(context, ShipDaActivity.class).putExtra("shipName", shipDetailBean.getZwcm()));
            }
        });

        // Example: inFleet "1" shows the leave icon and sets isInFleet to 1, so a tap requests
        // removal. "2" shows the join icon and sets 2, so a tap requests adding.
        if (shipDetailBean.getInFleet().equals("1")) {
            ivJoinShipTeam.setImageResource(R.mipmap.ic_out_ship_team);
        } else {
            ivJoinShipTeam.setImageResource(R.mipmap.ic_jion_ship_team);
        }
        isInFleet = Integer.parseInt(shipDetailBean.getInFleet());
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_ship_detail_new);
    }

    /**
     * Any success message toggles the state: 1 becomes 2 with the join icon, and any other value
     * becomes 1 with the leave icon.
     */
    @Override
    public void onSuccess(String msg) {
        ToastUtil.getInstance()._short(context, msg);
        if (isInFleet == 1) {
            isInFleet = 2;
            ivJoinShipTeam.setImageResource(R.mipmap.ic_jion_ship_team);
        } else {
            isInFleet = 1;
            ivJoinShipTeam.setImageResource(R.mipmap.ic_out_ship_team);
        }
    }

    @Override
    public void onSuccess(ShipDetailBean mShipDetailBean) {

    }

    @Override
    public void onSuccess(ShipHistoryBean mShipHistoryBean) {

    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void getShipArchivesSuccess(ShipInfoBean shipInfoBean) {

    }

    private IShipInfoContract.IShipPresenter mPresenter;

    public interface onDismissListener {
        //关闭回调：1 直接关闭，2 查看轨迹
        void onDismiss(int turn);
    }
}
