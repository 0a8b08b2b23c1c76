/*
 * Popup for track playback. Tapping the end row opens a wheel picker over R.array.time_content,
 * and the chosen index is kept in mIndex and shown as the item followed by 以内. The start row posts
 * ShipInfoEvent "start" with that index on the default EventBus, and the close icon posts "close"
 * with 0 for subscribers to act on. The context must be an Activity, because the picker
 * constructor receives it cast to one.
 */
package com.hh.shipmap.map;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.SinglePicker;

import com.hh.shipmap.R;
import com.hh.shipmap.bean.ShipInfoEvent;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class OrbitPop extends BasePopupWindow {
  private LinearLayout llPlayBackEnd;
  private LinearLayout llPlayBackStart;
  private ImageView ivClose;
  private TextView tvPlayBackEnd;
  private SinglePicker mPicker;
  private OnDismissListener onDismissListener;
  private Context context;
  /**
   * Index sent with the start event. It begins at 0, matching the picker's initial selection, so
   * starting without picking sends the first item.
   */
  private int mIndex = 0;

  public OrbitPop(Context context) {
    super(context);
    this.context = context;
    initView();
  }

  private void initView() {
    llPlayBackEnd  = (LinearLayout) findViewById(R.id.ll_play_back_end);
    tvPlayBackEnd  = (TextView) findViewById(R.id.tv_play_back_time_end);
    ivClose        = (ImageView) findViewById(R.id.iv_close);
    llPlayBackStart = (LinearLayout) findViewById(R.id.ll_play_back_start);
    llPlayBackEnd.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mPicker.show();
      }
    });
    ivClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        EventBus.getDefault().post(new ShipInfoEvent("close", 0));
      }
    });
    llPlayBackStart.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        EventBus.getDefault().post(new ShipInfoEvent("start", mIndex));
      }
    });
    // The picker is created here, after the end-row listener that shows it has been attached.
    setSinglePicker();
  }

  private void setSinglePicker() {
    String[] time = context.getResources().getStringArray(R.array.time_content);
    mPicker = new SinglePicker<>((Activity) context, time);
    mPicker.setTitleText("选择轨迹回放时间");
    mPicker.setSelectedItem(0);
    mPicker.setSelectedIndex(0);
    mPicker.setCanceledOnTouchOutside(false);
    // The wheel does not wrap from the last item back to the first.
    mPicker.setCycleDisable(true);
    mPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
      @Override
      public void onItemPicked(int index, Object item) {
        // For example, picking index 2 shows that item followed by 以内, and the next start tap
        // sends 2.
        tvPlayBackEnd.setText(item + "以内");
        mIndex = index;

      }
    });
  }

  @Override
  public View onCreateContentView() {

    // Layout that supplies the rows and the close icon looked up in initView.
    return createPopupById(R.layout.fragment_ship_orbit);
  }

  @Override
  public void onDismiss() {
    super.onDismiss();
  }
}
