/*
 * Popup card for one ship: setShipData fills the labelled rows from a ShipDetailBean, and
 * setEmptyShipData shows dashes for a ship with no record. The join/leave fleet icon sends the
 * ship name to a ShipInfoPresenter, which reports back through the IShipInfoContract view
 * callbacks. onSuccess(String) then flips the stored fleet state and the icon. The owner learns
 * the outcome through onDismissListener with a type code: 1 for a plain close, 2 when the track
 * link closed the popup, and 3 after a fleet change succeeded.
 */
package com.hh.shipmap.ui.map.pop;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

public class ShipDetailPop extends BasePopupWindow implements
        IShipInfoContract.IShipInfoView {

    private Context context;
    private TextView tvShipName;
    private TextView tvMMSI;
    private TextView tvShipType;
    private TextView tvCJG;
    private TextView tvShipSpeed;
    private TextView tvCSX;
    private TextView tvCCS;
    private TextView tvShipCargo;
    private TextView tvPhoneNum;
    private TextView tvUpdateDate;
    private ImageView ivShipInfo;
    private IShipInfoContract.IShipPresenter mPresenter;
    private ImageView ivJoinShipTeam;
    /**
     * 船舶是否在船舶队
     */
    private int isInFleet = 0;
    private TextView tvOrbit;
    /**
     * Set when the track link closes the popup, so the onDismiss override skips the type-1
     * callback that would otherwise follow the type-2 one.
     */
    private boolean isTurn = false;
    private String shipName = "";
    private String cbsbh = "";
    /**
     * Last non-null bean given to setShipData; setEmptyShipData leaves it as it was.
     */
    public ShipDetailBean mShipDetailBean;

    private onDismissListener dismissListener;

    public ShipDetailPop(Context context, onDismissListener listener) {
        super(context);
        this.dismissListener = listener;
        this.context = context;
        // The presenter takes this popup as its view, so fleet results come back to
        // onSuccess(String) and onFailed below.
        mPresenter = new ShipInfoPresenter(this);
        // initView runs after super(context) because findViewById searches the content view built
        // from the layout that onCreateContentView supplies.
        initView();
    }

    private void initView() {
        //船舶名称
        tvShipName = findViewById(R.id.tv_ship_name);

        //MMSI
        tvMMSI = findViewById(R.id.tv_MMSI);
        //船舶类型
        tvShipType = findViewById(R.id.tv_ship_type);
        //船籍港
        tvCJG = findViewById(R.id.tv_chuan_ji_gang);
        //船舶速度
        tvShipSpeed = findViewById(R.id.tv_ship_speed);
        //船首向
        tvCSX = findViewById(R.id.tv_chuan_shou_xiang);
        //船舶吃水
        tvCCS = findViewById(R.id.tv_chuan_chi_shui);
        //载重吨位
        tvShipCargo = findViewById(R.id.tv_ship_cargo);
        //联系电话
        tvPhoneNum = findViewById(R.id.tv_phone);
        //更新时间
        tvUpdateDate = findViewById(R.id.tv_update_date);
        //船舶详情
        ivShipInfo = findViewById(R.id.iv_ship_info);
        //入队出队
        ivJoinShipTeam = findViewById(R.id.iv_join_shipTeam);
        //历史轨迹
        tvOrbit = findViewById(R.id.tv_orbit);

        // State 1 makes the tap ask to remove the ship from the fleet, and 2 makes it ask to add
        // the ship. The initial 0, kept until setShipData runs, makes the tap do nothing. The icon
        // and state change only later, in onSuccess(String).
        ivJoinShipTeam.setOnClickListener(v -> {
            Map<String, Object> param = new HashMap<>();
            if (isInFleet == 1) {
                param.put("shipName", shipName);
                mPresenter.removeFleet(param);
            } else if (isInFleet == 2) {
                param.put("shipName", shipName);
                mPresenter.addFleet(param);
            }
        });
        // Reports type 2 first, then sets isTurn before dismiss(), so the onDismiss that follows
        // does not also report type 1.
        tvOrbit.setOnClickListener(v -> {
            if (dismissListener != null) {
                dismissListener.onDismiss(2);
            }
            isTurn = true;
            dismiss();
        });
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // A close reports type 1 unless the track link has set isTurn.
        if (dismissListener != null && !isTurn) {
            dismissListener.onDismiss(1);
        }
    }

    /**
     * Shows a named ship with no record. Every other row reads '--', the detail icon is hidden and
     * its click only shows a toast. isInFleet and mShipDetailBean keep their earlier values.
     */
    public void setEmptyShipData(String shipName) {
        this.shipName = shipName;
        cbsbh = "";
        //船舶名称
        tvShipName.setText(shipName);

        //船舶详情
        ivShipInfo.setVisibility(View.GONE);

        //MMSI
        tvMMSI.setText("MMSI:  --");
        //船舶类型
        tvShipType.setText("船舶类型:  --");
        //船舶吃水
        tvCCS.setText("船舶吃水:  --");
        //更新时间
        tvUpdateDate.setText("更新时间: -- ");
        //船艏向
        tvCSX.setText("船艏向: -- ");
        //船舶速度
        tvShipSpeed.setText("状态/航速: -- ");
        //载重吨位
        tvShipCargo.setText("载货吨:  --");
        //联系电话
        tvPhoneNum.setText("联系电话:  --");
        //船籍港
        tvCJG.setText("船籍港:  --");
        ivShipInfo.setOnClickListener(v ->
                ToastUtil.getInstance()._short(context, "未查询到船舶信息"));
    }

    /**
     * A null bean returns at once and leaves every row and field as before. Empty or null text
     * fields show '--'. Ckzzd and Mzcs are checked only for null, while heading, speed and
     * position time are printed with no fallback.
     */
    public void setShipData(ShipDetailBean mShipDetailBean) {
        if (mShipDetailBean == null) {
            return;
        }
        this.mShipDetailBean = mShipDetailBean;
        shipName = mShipDetailBean.getZwcm();
        cbsbh = mShipDetailBean.getCbsbh();
        //船舶名称
        if (!TextUtils.isEmpty(mShipDetailBean.getZwcm())) {
            tvShipName.setText(mShipDetailBean.getZwcm());
        }
        //MMSI
        if (!TextUtils.isEmpty(mShipDetailBean.getMmsi())) {
            tvMMSI.setText("MMSI:  " + mShipDetailBean.getMmsi());
        } else {
            tvMMSI.setText("MMSI:  --");
        }
        //船舶类型
        tvShipType.setText(TextUtils.isEmpty(mShipDetailBean.getCbzlmc()) ?
                "船舶类型:  --" : "船舶类型:  " + mShipDetailBean.getCbzlmc());
        //船籍港
        tvCJG.setText(TextUtils.isEmpty(mShipDetailBean.getCjgmc()) ?
                "船籍港:  --" : "船籍港:  " + mShipDetailBean.getCjgmc());
        //船艏向
        tvCSX.setText("船艏向:  " + mShipDetailBean.getHeadDirection() + "°");
        //船舶速度
        tvShipSpeed.setText("状态/航速:  " + mShipDetailBean.getSpeed() + "节");
        //载重吨位
        tvShipCargo.setText(mShipDetailBean.getCkzzd() == null ?
                "载货吨:  --" : "载货吨:  " + mShipDetailBean.getCkzzd() + "吨");
        //联系电话
        tvPhoneNum.setText(TextUtils.isEmpty(mShipDetailBean.getSyrlxdh()) ?
                "联系电话:  --" : "联系电话:  " + mShipDetailBean.getSyrlxdh());
        //更新时间
        tvUpdateDate.setText("更新时间:  " + mShipDetailBean.getPositionTime());
        //船舶吃水
        tvCCS.setText(mShipDetailBean.getMzcs() == null ?
                "船舶吃水:  --  米" : "船舶吃水:  " + mShipDetailBean.getMzcs() + "米");
        //船舶详情
        ivShipInfo.setOnClickListener(v -> {
            // The listener captures the bean passed to this call, so the detail page opens for the
            // ship shown when the listener was set.
            Intent intent = new Intent(context, ShipDaActivity.class);
            intent.putExtra("shipName", mShipDetailBean.getZwcm());
            context.startActivity(intent);
        });

        // getInFleet is a numeric string. '1' picks the leave icon and any other value picks the
        // join icon, and parseInt stores the number for the click handler; a non-numeric string
        // makes parseInt throw NumberFormatException. Example: '2' gives the join icon and
        // isInFleet 2, so a tap calls addFleet.
        ivJoinShipTeam.setImageResource(mShipDetailBean.getInFleet().equals("1") ?
                R.mipmap.ic_out_ship_team : R.mipmap.ic_jion_ship_team);
        isInFleet = Integer.parseInt(mShipDetailBean.getInFleet());
    }

    @Override
    public View onCreateContentView() {
        // Supplies the layout whose views initView looks up.
        return createPopupById(R.layout.pop_ship_detail_new);
    }

    /**
     * No effect here; ship details reach this popup through setShipData instead.
     */
    @Override
    public void onSuccess(ShipDetailBean shipDetailBean) {

    }

    @Override
    public void onSuccess(ShipHistoryBean bean) {

    }

    @Override
    public void onSuccess(String str) {
        // Shows the server message, then flips the state: 1 becomes 2 with the join icon, and any
        // other value, including 0, becomes 1 with the leave icon. Type 3 then tells the owner
        // that the fleet changed; this call does not itself close the popup.
        ToastUtil.getInstance()._short(context, str);
        if (isInFleet == 1) {
            isInFleet = 2;
            ivJoinShipTeam.setImageResource(R.mipmap.ic_jion_ship_team);
        } else {
            ivJoinShipTeam.setImageResource(R.mipmap.ic_out_ship_team);
            isInFleet = 1;
        }
        if (dismissListener != null)
            dismissListener.onDismiss(3);
    }

    @Override
    public void getShipArchivesSuccess(ShipInfoBean shipInfoBean) {

    }

    /**
     * Failures do nothing, so isInFleet and the icon keep their previous values.
     */
    @Override
    public void onFailed(String str) {

    }

    /**
     * Receives type 1 from onDismiss, 2 from the track link and 3 from onSuccess(String).
     */
    public interface onDismissListener {
        void onDismiss(int type);
    }
}
