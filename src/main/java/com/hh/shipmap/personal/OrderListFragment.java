/*
 * Shows one page-by-page list of orders and lets the user pay for an order through Alipay or
 * WeChat. The status and payment status given to newInstance decide which filter keys onResume
 * adds to the shared request map mMap. Every load also copies the host OrderListActivity's
 * mOrderType and searchKey into that map and sends it to the presenter, whose onSuccess or
 * onFailed callback fills the adapter and closes the refresh or load-more spinner. A row's pay
 * button records the row and order id and opens PayPop; the chosen method asks the presenter for
 * pay info, which onSuccess(String, String) hands to the Alipay SDK on a worker thread or to
 * WeChat. A successful payment, reported through mHandler or a WXMsgBean event, reloads page one
 * and opens the paid row's detail screen.
 */
package com.hh.shipmap.personal;

import com.hh.shipmap.ui.personal.TgInfoWebActivity;
import com.hh.shipmap.ui.personal.PayPop;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.shipmap.R;
import com.hh.shipmap.app.MainApp;
import com.hh.shipmap.base.BaseFragment;
import com.hh.shipmap.bean.NewOrderBean;
import com.hh.shipmap.bean.OrderInfoBean;
import com.hh.shipmap.bean.OrderListBean;
import com.hh.shipmap.ui.other.CompositeWebActivity;
import com.hh.shipmap.other.ExpressInfoWebActivity;
import com.hh.shipmap.other.IntegralDetailWebActivity;
import com.hh.shipmap.other.JSInfoWebActivity;
import com.hh.shipmap.other.TCInfoWebActivity;
import com.hh.shipmap.pay.PayResult;
import com.hh.shipmap.personal.adapter.OrderListAdapter;
import com.hh.shipmap.ui.personal.net.IOrderListContract;
import com.hh.shipmap.ui.personal.net.OrderListPresenter;
import com.hh.shipmap.wxapi.WXMsgBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderListFragment extends BaseFragment implements IOrderListContract.IOrderView, View.OnClickListener {
    /**
     * Message code that tags Alipay results posted from the pay thread, so handleMessage can pick
     * them out; onDestroyView removes pending messages with this code.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.rv_order_list)
    RecyclerView mRvOrderList;
    /**
     * Holds the binding made in onCreateView; onDestroyView releases it, which sets the bound view
     * fields back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.refresh_order)
    SmartRefreshLayout mRefreshOrder;

    private OrderListAdapter mOrderListAdapter;
    private IOrderListContract.IOrderPresenter mPresenter;
    /**
     * Request parameters for the order list, reused by every load; a key put once, such as
     * orderStatus, stays in later requests because nothing here removes it.
     */
    private Map<String, Object> mMap;
    private int mStatus;
    private int mPaymentStatus;
    /**
     * Kept apart from mMap, so a pay request carries only orderId and payCode and none of the
     * list's paging or filter keys.
     */
    private Map<String, Object> map;
    /**
     * Id of the order whose pay button was tapped last; onClick sends it with the chosen payCode.
     */
    private String mOrderId = "";
    private PayPop mPayPop;
    /**
     * Adapter position of the row being paid, -1 until a pay button is tapped; after a successful
     * payment toWeb opens that row's detail screen.
     */
    private int mCheckPosition = -1;
    /**
     * Page number of the current list request, starting at 1. onLoadMore raises it before asking
     * for the next page, onFailed lowers it again when a load-more fails, and onSuccess compares
     * it with the total page count.
     */
    int page = 1;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;


    /**
     * Puts the filter in the arguments bundle, which Android keeps when it recreates the fragment;
     * onCreateView reads both values back.
     */
    public static OrderListFragment newInstance(int status, int paymentStatus) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        args.putInt("paymentStatus", paymentStatus);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // getArguments() is used without a null check, so the fragment has to be built through
        // newInstance.
        mStatus = getArguments().getInt("status");
        mPaymentStatus = getArguments().getInt("paymentStatus");
        // The presenter gets this fragment as its view, so its results come back through the
        // onSuccess and onFailed overloads below.
        mPresenter = new OrderListPresenter(this, getActivity());

        mMap = new ArrayMap<>();
        map = new ArrayMap<>();
        // The popup's choice is routed into onClick by looking up the matching icon inside the
        // popup, so picking from the popup and tapping an icon share one handler.
        mPayPop = new PayPop(getActivity(), new PayPop.OnSelectResultListener() {
            @Override
            public void selectPayResult(int payType) {
                // PayPop reports 2 for Alipay and 1 for WeChat.
                onClick(mPayPop.findViewById(payType == 2 ? R.id.iv_alipay : R.id.iv_wx_pay));
            }
        });
        mPayPop.setOutSideDismiss(true);
        // Registered here and unregistered in onDestroyView, so payFinish receives events only
        // while the view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set up here, before onResume sends the first request, so the adapter exists when
        // onSuccess fills it.
        mOrderListAdapter = new OrderListAdapter();
        mRvOrderList.setAdapter(mOrderListAdapter);
        mRvOrderList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mOrderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toWeb(position);
            }
        });

        mOrderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_to_pay:
                        // Position and order id are saved before the popup opens because the
                        // payment result arrives later and needs both.
                        mCheckPosition = position;

                        mOrderId = mOrderListAdapter.getData().get(position).getId();
                        mPayPop.showPopupWindow();
                        break;

                    default:


                        break;
                }
            }
        });
        // With this off, load-more is not offered while the first page does not fill the screen.
        mRefreshOrder.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshOrder.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before the request: from page 2 this asks for page 3, and if that fails
                // onFailed sees the Loading state and sets page back to 2.
                page++;
                mMap.put("pageNum", page);
                // The cast requires the host to be OrderListActivity; its type and search keyword
                // are read again on each request, so a change there applies to the next load.
                mMap.put("type", ((OrderListActivity)getActivity()).mOrderType);
                mMap.put("keyword", ((OrderListActivity)getActivity()).searchKey);
                mPresenter.getNewOrderList(mMap);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, which makes onSuccess replace the adapter data
                // instead of appending.
                page = 1;
                mMap.put("pageNum", page);
                mMap.put("type", ((OrderListActivity)getActivity()).mOrderType);
                mMap.put("keyword", ((OrderListActivity)getActivity()).searchKey);
                mPresenter.getNewOrderList(mMap);
            }
        });
    }

    /**
     * Opens the detail screen that matches the row's item view type and passes the order id. View
     * types without a case here, such as 2, 4 or 9, open nothing. Type 10 uses a shared web screen
     * that also takes a title and a page key.
     */
    private void toWeb(int position) {
        switch (mOrderListAdapter.getItemViewType(position)) {
            case 1:
                Intent intent = new Intent(getContext(), ExpressInfoWebActivity.class);
                intent.putExtra("orderId", mOrderListAdapter.getData().get(position).getId());
                startActivity(intent);

                break;
            case 3:
                Intent intent3 = new Intent(getContext(), RefuelInfoWebActivity.class);
                intent3.putExtra("orderId", mOrderListAdapter.getData().get(position).getId());
                startActivity(intent3);
                break;
            case 5:
                Intent intent5 = new Intent(getContext(), TgInfoWebActivity.class);
                intent5.putExtra("orderId", mOrderListAdapter.getData().get(position).getId());
                startActivity(intent5);
                break;
            case 6:
                Intent intent6 = new Intent(getContext(), IntegralDetailWebActivity.class);
                intent6.putExtra("orderId", mOrderListAdapter.getData().get(position).getId());
                startActivity(intent6);
                break;
            case 7:
                Intent intent7 = new Intent(getContext(), JSInfoWebActivity.class);
                intent7.putExtra("orderId", mOrderListAdapter.getData().get(position).getId());
                startActivity(intent7);
                break;
            case 8:
                Intent intent8 = new Intent(getContext(), TCInfoWebActivity.class);
                intent8.putExtra("orderId", mOrderListAdapter.getData().get(position).getId());
                startActivity(intent8);
                break;
            case 10:
                Intent intent10 = new Intent(getContext(), CompositeWebActivity.class);
                intent10.putExtra("orderId", mOrderListAdapter.getData().get(position).getId());
                intent10.putExtra("typeName", "就餐详情");
                intent10.putExtra("url", "restaurantDetails");
                startActivity(intent10);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Status 0 sends no status filter. Status 1 adds orderStatus and paymentStatus. Status 2
        // falls through to 3, and both send only orderStatus. The page is reset to 1 first.
        page = 1;
        // A status other than 0 to 3 sends no request at all.
        switch (mStatus) {
            case 0:
                mMap.put("pageNum", page);
                mMap.put("type", ((OrderListActivity)getActivity()).mOrderType);
                mMap.put("keyword", ((OrderListActivity)getActivity()).searchKey);
                mPresenter.getNewOrderList(mMap);
                break;
            case 1:
                // orderStatus and paymentStatus stay in mMap, so later refresh and load-more
                // requests keep them, since those requests overwrite only pageNum, type and
                // keyword.
                mMap.put("orderStatus", mStatus);
                mMap.put("paymentStatus", mPaymentStatus);
                mMap.put("pageNum", page);
                mMap.put("type", ((OrderListActivity)getActivity()).mOrderType);
                mMap.put("keyword", ((OrderListActivity)getActivity()).searchKey);
                mPresenter.getNewOrderList(mMap);
                break;
            case 2:

            case 3:
                mMap.put("orderStatus", mStatus);
                mMap.put("pageNum", page);
                mMap.put("type", ((OrderListActivity)getActivity()).mOrderType);
                mMap.put("keyword", ((OrderListActivity)getActivity()).searchKey);
                mPresenter.getNewOrderList(mMap);
                break;
        }
    }

    /**
     * Lets the host activity reload this list from page one; the type and search keyword are read
     * from the activity itself.
     */
    public void refreshData(int type, String keyword){
        page = 1;
        mMap.put("pageNum", page);
        mMap.put("type", ((OrderListActivity)getActivity()).mOrderType);
        mMap.put("keyword", ((OrderListActivity)getActivity()).searchKey);
        mPresenter.getNewOrderList(mMap);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("OrderListFragment","hidden:"+hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Drops any Alipay result still queued, so handleMessage does not run after the views and
        // the EventBus registration are gone.
        mHandler.removeMessages(SDK_PAY_FLAG);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFailed(String msg) {
        showToast(msg);
        // Only a failed load-more undoes the page++ from onLoadMore; a failed refresh leaves page
        // at 1. Both finish calls run, so whichever spinner is active stops with a failed state.
        if (mRefreshOrder.getState() == RefreshState.Loading) {
            page--;
        }
        mRefreshOrder.finishRefresh(false);
        mRefreshOrder.finishLoadMore(false);
    }

    @Override
    public void onSuccess(NewOrderBean bean) {
        // A null list stops both spinners without touching the adapter or the empty-data image.
        if (bean.getDataList() == null) {
            mRefreshOrder.finishRefresh();
            mRefreshOrder.finishLoadMore();
            return;
        }
        // Page 1 replaces the adapter data and shows the empty image only when the list is empty;
        // later pages are appended.
        if (page == 1) {
            mOrderListAdapter.setNewData(bean.getDataList());
            mRefreshOrder.finishRefresh();
            if (bean.getDataList().size() > 0) {
                ivNoData.setVisibility(View.GONE);
            } else {
                ivNoData.setVisibility(View.VISIBLE);
            }
        } else {
            mOrderListAdapter.addData(bean.getDataList());
            mRefreshOrder.finishLoadMore();
        }
        // Total pages assume 10 orders per page, rounded up. For 25 orders, ceil(2.5) = 3, so
        // receiving page 3 turns off further load-more. A total of 0 gives 0, which page never
        // equals.
        if (page == (int) Math.ceil(bean.getPage().getTotal() / 10.0d)) {
            mRefreshOrder.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Handles the WeChat pay outcome delivered through EventBus. Only the value "pay" acts: it
     * reloads page one and opens the paid row's detail screen, the same as the Alipay success
     * path.
     */
    @Subscribe
    public void payFinish(WXMsgBean wxMsgBean) {
        Log.w("wxMsgBean", wxMsgBean.getWx());
        if (wxMsgBean.getWx().equals("pay")) {

            page = 1;
            mMap.put("pageNum", page);
            mMap.put("type", ((OrderListActivity)getActivity()).mOrderType);
            mMap.put("keyword", ((OrderListActivity)getActivity()).searchKey);
            mPresenter.getNewOrderList(mMap);

            toWeb(mCheckPosition);
        }
    }

    /**
     * Asks the presenter to create a payment for mOrderId, with payCode 2 for Alipay and 3 for
     * WeChat; the answer arrives in onSuccess(String, String).
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_alipay:
                map.clear();
                map.put("orderId", mOrderId);
                map.put("payCode", "2");
                mPresenter.createPay(map);
                break;
            case R.id.iv_wx_pay:
                map.put("orderId", mOrderId);
                map.put("payCode", "3");
                mPresenter.createPay(map);
                break;
        }
    }

    /**
     * Empty, because this screen loads through getNewOrderList and receives NewOrderBean instead.
     */
    @Override
    public void onSuccess(OrderListBean bean) {

    }

    /**
     * Closes the pay popup, then chooses the SDK by payType: "2" runs Alipay, and any other value
     * is read as WeChat pay info JSON.
     */
    @Override
    public void onSuccess(String payInfo, String payType) {
        if (mPayPop != null) {
            mPayPop.dismiss();
        }
        if (payType.equals("2")) {  //支付宝
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    // payV2 blocks until the user leaves the Alipay flow, and its result map is
                    // posted to mHandler so the toast and reload run on the thread that created
                    // the handler.
                    Map<String, String> result = alipay.payV2(payInfo, true);
                    Message msg = Message.obtain();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {      //微信
            PayReq request = new PayReq();
            // Each key of the JSON pay info is copied into the matching PayReq field; with
            // fastjson a missing key leaves that field null.
            JSONObject jsonObject = JSONObject.parseObject(payInfo);
            request.appId = jsonObject.getString("appid");
            request.partnerId = jsonObject.getString("partnerid");
            request.prepayId = jsonObject.getString("prepayid");
            request.packageValue = jsonObject.getString("package");
            request.nonceStr = jsonObject.getString("noncestr");
            request.timeStamp = jsonObject.getString("timestamp");
            request.sign = jsonObject.getString("sign");
            // This call does not wait for the outcome; in this class payFinish reacts to a
            // WXMsgBean whose value is "pay".
            MainApp.sIWXAPI.sendReq(request);
        }

    }

    /**
     * Created with the main thread's looper when the fragment is built. It turns an Alipay result
     * into a toast, and into a reload when the status is 9000.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.d("PayActivity", payResult.toString());
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                        // Same reload as onRefresh, followed by opening the paid row's detail
                        // screen through mCheckPosition.
                        page = 1;
                        mMap.put("pageNum", page);
                        mMap.put("type", ((OrderListActivity)getActivity()).mOrderType);
                        mMap.put("keyword", ((OrderListActivity)getActivity()).searchKey);
                        mPresenter.getNewOrderList(mMap);

                        toWeb(mCheckPosition);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    /**
     * Empty, because this list screen does not request single order info.
     */
    @Override
    public void onSuccess(OrderInfoBean bean) {

    }
}
