/*
 * Shows a ship's voyage history as a vertical list. onCreate fills the header from intent extras,
 * picks an icon from the type code, and asks ShipVoyagePresenter for the voyages by ship name.
 * getShipVoyagesSuccess changes the received list in place: each entry except the last gets the
 * time between the next entry's receive time and its own, and a province equal to the previous
 * non-blank one is blanked. It then copies the list into ShipHistoryTrackAdapter.
 */
package com.hh.shipmap.ui.map;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.base.StatusBarUtil;
import com.hh.shipmap.bean.ShipVoyageBean;
import com.hh.shipmap.ui.map.net.IShipVoyageContract;
import com.hh.shipmap.ui.map.net.ShipVoyagePresenter;
import com.hh.shipmap.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class ShipHistoryTrackActivity extends BaseActivity implements IShipVoyageContract.IShipVoyageView {
    @BindView(R.id.rv_voyage)
    RecyclerView rvVoyage;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_ship_type)
    ImageView ivShipType;
    @BindView(R.id.tv_ship_name)
    TextView tvShipName;
    @BindView(R.id.tv_ship_dec)
    TextView tvShipDec;

    private ShipHistoryTrackAdapter adapter;
    private List<ShipVoyageBean> dataList;
    private IShipVoyageContract.IShipVoyagePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ship_history_track);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarLightMode(this);

        String shipName = getIntent().getStringExtra("shipName");
        String cjgmc = getIntent().getStringExtra("Cjgmc");
        String cbzlmc = getIntent().getStringExtra("Cbzlmc");
        String shipType = getIntent().getStringExtra("type");


        tvShipName.setText(shipName);
        // The description line is only written when both port and category are present. For
        // example, "A" and "B" give "A港  B"; if either is missing, the layout text stays.
        if (!TextUtils.isEmpty(cjgmc)&& !TextUtils.isEmpty(cbzlmc)){
            tvShipDec.setText(cjgmc+"港  "+cbzlmc);
        }
        setShipTypeIcon(shipType);
        presenter = new ShipVoyagePresenter(this);
        presenter.getShipVoyages(shipName);
        ivBack.setOnClickListener(view -> {
            finish();
        });
    }

    /**
     * Picks the icon from the start of the type code: "01" is passenger, "02" is cargo, "03" is
     * dangerous goods, and anything else is other. A null or empty code uses the cargo icon.
     */
    private void setShipTypeIcon(String type){
        if (TextUtils.isEmpty(type)){
            ivShipType.setImageResource(R.mipmap.ic_cargo_ship_label);
            return;
        }
        if (type.startsWith("01")){
            ivShipType.setImageResource(R.mipmap.ic_passenger_ship_label);
        }else if (type.startsWith("02")){
            ivShipType.setImageResource(R.mipmap.ic_cargo_ship_label);
        }else if (type.startsWith("03")){
            ivShipType.setImageResource(R.mipmap.ic_danger_ship_label);
        }else {
            ivShipType.setImageResource(R.mipmap.ic_other_ship_label);
        }
    }

    @Override
    public void onFailed(String err) {

    }

    @Override
    public void getShipVoyagesSuccess(List<ShipVoyageBean> result) {
        // An empty list returns before any adapter is set, so the list stays blank. A single entry
        // skips the annotation, so its useTime and province stay as received.
        if(result.size()==0) return;
        if (result.size()!=1){
            String province = "";
            // The loop stops one short because each entry needs its successor for the elapsed
            // time. The last entry gets no useTime at all.
            for (int i = 0; i < result.size() - 1; i++) {
                result.get(i).setUseTime(getUseTime(result.get(i + 1).getReceiveTimeString(), result.get(i).getReceiveTimeString()));
                // province tracks the last province that stayed visible. For provinces [A, A, B,
                // B], this loop gives [A, "", B, B], and the check after the loop blanks the last
                // one to give [A, "", B, ""].
                if (i==0){
                    province = result.get(i).getProvince();
                }else {
                    //相同省份只显示第一个返回省份字符串
                    if (TextUtils.equals(result.get(i).getProvince(),province)){
                        result.get(i).setProvince("");
                    }else {
                        province = result.get(i).getProvince();
                    }
                }
            }
            // The loop never reaches the last entry, so it gets the same province comparison here.
            ShipVoyageBean oldVoyageBean = result.get(result.size() - 1);
            if (TextUtils.equals(oldVoyageBean.getProvince(),province)){
                oldVoyageBean.setProvince("");
            }
        }


        // The adapter saves the list size when it is built, so the list must be complete before
        // construction.
        dataList = new ArrayList<>();
        dataList.addAll(result);
        adapter = new ShipHistoryTrackAdapter(dataList);
        rvVoyage.setLayoutManager(new LinearLayoutManager(this));
        rvVoyage.setAdapter(adapter);
    }

    /**
     * Parses both times with the same pattern and formats endTime minus beginTime, using integer
     * division. Over a day shows whole days only, e.g. 90,000,000 ms gives "1天". Over an hour
     * shows hours and minutes, e.g. 5,400,000 ms gives "1时30分", and exactly 86,400,000 ms gives
     * "24时0分". Over a minute shows minutes, e.g. 150,000 ms gives "2分", and exactly 3,600,000 ms
     * gives "60分". Anything else, including zero or a negative span, gives "1分".
     */
    private String getUseTime(String beginTime, String endTime) {
        long endMillis = TimeUtil.dateToLong(endTime, "yyyy-MM-dd HH:mm:ss");
        long beginMillis = TimeUtil.dateToLong(beginTime, "yyyy-MM-dd HH:mm:ss");
        long time = endMillis - beginMillis;
        String timeResult = "";
        if (time > 24 * 1000 * 60 * 60) {
            timeResult = time / (24 * 1000 * 60 * 60) + "天";
        } else if (time > 60 * 1000 * 60) {
            time = time % (24 * 1000 * 60 * 60);
            timeResult = time / (60 * 1000 * 60) + "时" + time % (60 * 1000 * 60) / (60 * 1000) + "分";
        } else if (time > 60 * 1000) {
            timeResult = time / (60 * 1000) + "分";
        } else {
            timeResult = 1 + "分";
        }

        return timeResult;
    }
    @Override
    protected void onDestroy() {
        useRecordReport(getClass().getName(),"");
        super.onDestroy();
    }

}
