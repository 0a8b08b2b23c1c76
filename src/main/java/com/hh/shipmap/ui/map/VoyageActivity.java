/*
 * Lists a ship's past voyages. onCreate reads the ship name from the intent and asks the presenter
 * for that ship's position records. getShipVoyagesSuccess turns each record, paired with the one
 * before it, into a VoyageListBean. It then fills the RecyclerView through ShipVoyageAdapter.
 * Durations come from getUseTime, which subtracts two formatted timestamps.
 */
package com.hh.shipmap.ui.map;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.ShipVoyageBean;
import com.hh.shipmap.bean.VoyageListBean;
import com.hh.shipmap.ui.map.adapter.ShipVoyageAdapter;
import com.hh.shipmap.ui.map.net.IShipVoyageContract;
import com.hh.shipmap.ui.map.net.ShipVoyagePresenter;
import com.hh.shipmap.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史航次
 */
public class VoyageActivity extends BaseActivity implements IShipVoyageContract.IShipVoyageView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_voyage)
    RecyclerView rvVoyage;
    @BindView(R.id.back_title)
    ImageView backTitle;
    private IShipVoyageContract.IShipVoyagePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voyage);
        ButterKnife.bind(this);
        tvTitle.setText("历史航次");
        // May be null when the extra is absent; it is passed on to the presenter unchanged.
        String shipName = getIntent().getStringExtra("shipName");
        backTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        presenter = new ShipVoyagePresenter(this);
        presenter.getShipVoyages(shipName);
    }

    @Override
    public void onFailed(String msg) {
    }

    @Override
    public void getShipVoyagesSuccess(List<ShipVoyageBean> data) {
        // Null or empty data returns before any adapter is attached, so the list stays as it was.
        if (data == null ||data.size() == 0) return;
        List<VoyageListBean> nData = new ArrayList<>();
        // The first record has no earlier neighbour, so its other place is "未知", its other time is
        // empty and its status is "在途".
        nData.add(new VoyageListBean(data.get(0).getProvince() + " " + data.get(0).getCity(),
                data.get(0).getReceiveTimeString(), "未知", "", "在途"));
        // Row i pairs record i with record i-1, and the duration is getUseTime(time i, time i-1),
        // which is time i-1 minus time i. It is positive when the list runs from newest to oldest.
        // Example: 12:00 at index 0 and 09:58 at index 1 give 7320000 ms, shown as "2时2分".
        for (int i = 1; i < data.size(); i++) {
            nData.add(new VoyageListBean(data.get(i).getProvince() + " " + data.get(i).getCity(),
                    data.get(i).getReceiveTimeString(), data.get(i - 1).getProvince() + " " + data.get(i - 1).getCity(),
                    data.get(i - 1).getReceiveTimeString(), getUseTime(data.get(i).getReceiveTimeString(), data.get(i - 1).getReceiveTimeString())));
        }
        ShipVoyageAdapter shipVoyageAdapter = new ShipVoyageAdapter(nData);
        // A new layout manager and adapter are attached on every successful call, replacing any
        // earlier list.
        rvVoyage.setLayoutManager(new LinearLayoutManager(this));
        rvVoyage.setAdapter(shipVoyageAdapter);
    }

    /**
     * Formats endTime minus startTime, both in "yyyy-MM-dd HH:mm:ss". Over a day it shows whole
     * days only: 90000000 ms gives "1天", while exactly 86400000 ms gives "24时0分". Over an hour it
     * shows hours and minutes: 5400000 ms gives "1时30分". Over a minute it shows minutes. Anything
     * up to 60 s, including a negative gap, shows "1分".
     */
    private String getUseTime(String startTime, String endTime) {
        String useTime;
        long endMillis = TimeUtil.dateToLong(endTime, "yyyy-MM-dd HH:mm:ss");
        long startMillis = TimeUtil.dateToLong(startTime, "yyyy-MM-dd HH:mm:ss");
        // A negative difference passes none of the three tests and falls through to "1分".
        Long nowMillis = endMillis - startMillis;
        // Division truncates, so 1.9 days of milliseconds gives 1; the value is only used in the
        // first branch.
        long nowDay = nowMillis / (24 * 60 * 60 * 1000);
        if (nowMillis > 24 * 60 * 60 * 1000) {
            useTime = nowDay + "天";
        } else if (nowMillis > 60 * 60 * 1000){
            long nowHour = nowMillis/(60 * 60 * 1000);
            // Minutes left over after whole hours, truncated: 7290000 ms is 2 hours with 90000 ms
            // over, giving "2时1分".
            long nowMinu = (nowMillis % (60 * 60 * 1000))/(1000*60);
            useTime = nowHour + "时" + nowMinu + "分";
        } else if (nowMillis > 60 * 1000){
            // Truncates: 150000 ms gives "2分".
            long nowMinu = nowMillis/(60*1000);
            useTime = nowMinu + "分";
        } else {
            useTime = "1分";
        }
        return useTime;
    }
}
