/*
 * Shows one tab of a paged order list, filtered by the status and payment status given to
 * newInstance and by the type and search key read from the hosting AllOrderActivity. getData
 * builds the query in mMap, and the presenter answers through the IOrderView callbacks, which fill
 * mList, switch between the list and the empty image, and turn load-more on or off. Row buttons go
 * to dealOrder, which either starts payment through PayPop, fetches logistics data to open the
 * shipment or tonnage dialog, or asks the user to confirm a cargo step. Payment runs through
 * PayTask on a worker thread or through a PayReq, and a reported success starts queryPayStatus,
 * which asks the server up to three times and reloads the list once the order reads as paid.
 * mOrderId and mCheckPosition carry the chosen order across these asynchronous steps.
 */
package com.hh.shipmap.ui.personal.order;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.shinichi.library.bean.ImageInfo;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.hh.shipmap.R;
import com.hh.shipmap.app.MainApp;
import com.hh.shipmap.base.BaseFragment;
import com.hh.shipmap.bean.AllOrderBean;
import com.hh.shipmap.bean.LogisticsAppointmentBean;
import com.hh.shipmap.bean.LogisticsOrderDetailBean;
import com.hh.shipmap.bean.OrderPayStatusBean;
import com.hh.shipmap.pay.PayResult;
import com.hh.shipmap.ui.other.CompositeWebActivity;
import com.hh.shipmap.ui.personal.PayPop;
import com.hh.shipmap.ui.personal.net.IOrderListContract;
import com.hh.shipmap.ui.personal.net.OrderListPresenter;
import com.hh.shipmap.util.ActionSheet;
import com.hh.shipmap.util.FileUtil;
import com.hh.shipmap.util.ImageUtil;
import com.hh.shipmap.util.PhotoManager;
import com.hh.shipmap.util.PreferencesUtil;
import com.hh.shipmap.wxapi.WXMsgBean;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AllOrderFragment extends BaseFragment implements IOrderListContract.IOrderView, PayPop.OnSelectResultListener {


    @BindView(R.id.rv_order_list)
    RecyclerView mRvOrderList;
    @BindView(R.id.refresh_order)
    SmartRefreshLayout mRefreshOrder;
    /**
     * Set in onCreateView and released in onDestroyView; the bound views are null after that.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    private AllOrderAdapter mAdapter;
    private IOrderListContract.IOrderPresenter mPresenter;
    /**
     * One map shared by getData and selectPayResult; each clears it first, so a payment request
     * wipes the list query and the next getData rebuilds it from scratch.
     */
    private Map<String, Object> mMap;
    private PayPop mPayPop;
    private ActionSheet menuView;
    /**
     * Holds the single gallery image to upload; cleared before each new file is added.
     */
    private List<File> mFiles;
    private DialogConfirmTone confirmToneDialog;
    /**
     * Read from the arguments; a value of 0 or less sends no orderStatus filter.
     */
    private int mStatus;
    /**
     * Sent to the server only when mStatus is 1.
     */
    private int mPaymentStatus;
    private List<AllOrderBean.DataListBean> mList = new ArrayList<>();
    /**
     * 1-based page number: load-more raises it, every reload sets it back to 1, and onFailed
     * lowers it again after a failed load-more.
     */
    int page = 1;
    /**
     * Tells onFailed whether the failed request was a load-more that already advanced page.
     */
    private boolean mLoadingMore;

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Order currently being paid or handled; when it is empty, queryPayStatus falls back to the
     * "orderId" stored in preferences.
     */
    private String mOrderId = "";
    /**
     * List row whose order was chosen for payment, or -1 for none; after a confirmed payment its
     * web page is opened.
     */
    private int mCheckPosition = -1;
    private DialogConfirmShipment confirmShipmentDialog;
    private PayingDialog payingDialog;
    /**
     * While this is set and not disposed, a status poll is running and queryPayStatus will not
     * start another.
     */
    private Disposable payingDisposable;


    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment; onSuccess posts the PayTask result here to leave the worker thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by payV2 in onSuccess.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /*
                     *             对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.d("aliPay", payResult.toString());
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                        // A client-side success only starts polling the server; the list reloads
                        // when the server reports the trade as paid.
                        queryPayStatus(2);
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
    };

    /**
     * Both values go into the arguments bundle, which onCreateView reads, so the filter outlives
     * fragment re-creation.
     */
    public static AllOrderFragment newInstance(int status, int paymentStatus) {

        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        bundle.putInt("paymentStatus", paymentStatus);
        AllOrderFragment fragment = new AllOrderFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter is given mList itself, so getAllOrderList can change the list in place and
        // only notify the adapter.
        mAdapter = new AllOrderAdapter(mList, new AllOrderAdapter.OnBtnClickListener() {
            @Override
            public void onClick(String funKey, String orderId, int position) {
                dealOrder(funKey, orderId, position);
            }
        });
        mFiles = new ArrayList<>();
        mRvOrderList.setAdapter(mAdapter);
        mRvOrderList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Tapping a row opens its showUrl page; tapping a child view of the row opens its mainUrl
        // page.
        mAdapter.setOnItemClickListener((adapter, view, position) -> toWeb(position));

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), CompositeWebActivity.class);
            intent.putExtra("url", "https://h5.app.example/" + mList.get(position).getMainUrl());
            startActivity(intent);
        });
        // Load-more stays off while the rows do not fill the screen.
        mRefreshOrder.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshOrder.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Marked before the request so that onFailed can take the page increment back.
                mLoadingMore = true;
                AllOrderFragment.this.page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                AllOrderFragment.this.page = 1;
                getData();
            }
        });

    }

    /**
     * toPay and payLast open the payment popup, startDelivery and confirmCargoTone first fetch
     * logistics data whose callbacks open a dialog, and shipUnload and confirmReceipt ask for
     * confirmation; unknown keys do nothing.
     */
    private void dealOrder(String funKey, String orderId, int position) {
        switch (funKey) {
            case "toPay":
            case "payLast":
                mCheckPosition = position;
                mOrderId = orderId;
                mPayPop.showPopupWindow();
                break;
            case "startDelivery":
                // getLogisticsAppointSuccess later reads mOrderId to open the shipment dialog for
                // this order.
                mPresenter.getLogisticsAppoint(orderId);
                mOrderId = orderId;
                break;
            case "shipUnload":
            case "confirmReceipt":
                showReceiveDialog(orderId, funKey);
                break;
            case "toReBookHaircut":
                Intent intent2 = new Intent(getActivity(), CompositeWebActivity.class);
                intent2.putExtra("typeName", "重新预约");
                intent2.putExtra("url", "https://h5.app.example/haircutAgain?id=" + orderId);
                startActivity(intent2);
                break;
            case "confirmCargoTone":
                // getLogisticsOrderDetailSuccess reads mOrderId to open the tonnage dialog for
                // this order.
                mPresenter.getLogisticsOrderDetail(orderId);
                mOrderId = orderId;
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Arguments must have been set by newInstance; without them getArguments() is null here.
        mStatus = getArguments().getInt("status");
        mPaymentStatus = getArguments().getInt("paymentStatus");
        mPresenter = new OrderListPresenter(this, getActivity());
        mMap = new ArrayMap<>();
        mPayPop = new PayPop(getActivity(), this);
        mPayPop.setOutSideDismiss(true);
        // Needed for payFinish to receive events; onDestroyView unregisters, so register and
        // unregister come in pairs per view.
        EventBus.getDefault().register(this);
        return rootView;
    }

    /**
     * Opens the shipment dialog preset with the transaction type and estimated tonnage; its image
     * button asks for camera and storage permissions before offering the photo sheet, and its
     * confirm sends the order to startDelivery.
     */
    private void showDialogConfirmShipment(String orderId, int transactionType, String tonnage) {

        confirmShipmentDialog = new DialogConfirmShipment();
        confirmShipmentDialog.show(getFragmentManager());
        confirmShipmentDialog.setData(transactionType, tonnage);
        confirmShipmentDialog.setListener(new OnDialogConfirmShipmentListener() {

            @Override
            public void onBillIvClick(String path) {
                XXPermissions.with(getActivity())
                        .permission(Manifest.permission.CAMERA)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                showActionSheetPhoto(getResources()
                                        .getStringArray(R.array.open_carma2));
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                Toast.makeText(getActivity(), "请打开相机、存储读取权限", Toast.LENGTH_SHORT).show();
                            }
                        });
            }

            @Override
            public void onConfirmClick(String imgPath, String tone) {
                Map<String, Object> paramsMap = new ArrayMap<>();
                paramsMap.put("orderId", orderId);
                Map<String, Object> payCargo = new ArrayMap<>();
                payCargo.put("tone", tone);
                if (!TextUtils.isEmpty(imgPath)) {
                    payCargo.put("imgPath", imgPath);
                }
                // data travels as JSON text, not as a nested map; for example, tone "30" with no
                // image gives {"tone":"30"}, and imgPath is added only when the dialog supplied
                // one.
                paramsMap.put("data", new Gson().toJson(payCargo));
                mPresenter.startDelivery(paramsMap);
            }
        });
    }

    /**
     * Shows the recorded tonnage and image for the order; tapping the image opens a one-image
     * preview, and confirming sends confirmCargoTone.
     */
    private void showDialogConfirmTone(String orderId, String tone, String imgUrl) {

        confirmToneDialog = new DialogConfirmTone();
        confirmToneDialog.show(getFragmentManager());
        confirmToneDialog.setImgUrl(getActivity(), imgUrl, tone);
        confirmToneDialog.setListener(new OnDialogConfirmToneListener() {
            @Override
            public void toPreImage(String imgUrl) {
                ArrayList<ImageInfo> imageInfos = new ArrayList<>();
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setOriginUrl(imgUrl);
                imageInfos.add(imageInfo);
                ImageUtil.toPreImage(imageInfos, getActivity());
            }

            @Override
            public void onConfirm() {
                mPresenter.confirmCargoTone(orderId);
            }
        });
    }

    @Override
    public void getLogisticsAppointSuccess(LogisticsAppointmentBean logisticsAppointmentBean) {
        if (logisticsAppointmentBean != null) {
            showDialogConfirmShipment(mOrderId, logisticsAppointmentBean.getTransactionType(), logisticsAppointmentBean.getEsTonnage());
        }
    }

    @Override
    public void getLogisticsOrderDetailSuccess(LogisticsOrderDetailBean logisticsOrderDetailBean) {
        if (logisticsOrderDetailBean != null) {
            // Assumes getChildData() is non-null whenever the bean itself is.
            showDialogConfirmTone(mOrderId, logisticsOrderDetailBean.getChildData().getTone(), logisticsOrderDetailBean.getChildData().getImgPath());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, the first included, requests the list from page 1;
        // onActivityCreated only wires views and listeners.
        page = 1;
        getData();
    }

    /**
     * Example: page 2, mStatus 1, mPaymentStatus 0 and host type 0 give pageNum 2, pageSize 20,
     * orderStatus 1, paymentStatus 0 and keyword, with no type key. The casts require the host
     * activity to be AllOrderActivity.
     */
    private void getData() {
        mMap.clear();
        mMap.put("pageNum", page);
        mMap.put("pageSize", 20);
        if (((AllOrderActivity) getActivity()).mOrderType != 0) {
            mMap.put("type", ((AllOrderActivity) getActivity()).mOrderType);
        }
        if (mStatus > 0) {
            mMap.put("orderStatus", mStatus);
            if (mStatus == 1) {
                mMap.put("paymentStatus", mPaymentStatus);
            }
        }
        // keyword is always put, even when searchKey is null or empty.
        mMap.put("keyword", ((AllOrderActivity) getActivity()).searchKey);
        mPresenter.getAllOrderList(mMap);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Drops a pay result still in the queue so the handler does not run against a destroyed
        // view.
        mHandler.removeMessages(SDK_PAY_FLAG);
        EventBus.getDefault().unregister(this);
    }

    private void showActionSheetPhoto(String[] stringArray) {
        // The theme is set before the ActionSheet is built so the sheet picks up ActionSheetStyle.
        getActivity().setTheme(R.style.ActionSheetStyle);
        menuView = new ActionSheet(getActivity());
        menuView.setCancelButtonTitle("取消");
        menuView.addItems(stringArray);
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                switch (itemPosition) {
                    case 0:
                        // Item 0 creates the camera file first and keeps its path in imgPath,
                        // because the camera result carries no data and onActivityResult finds the
                        // shot by this path.
                        File file = FileUtil.createCameraFile((AllOrderActivity) getActivity());
                        imgPath = file.getAbsolutePath();
                        PhotoManager.openSystemCamera((AllOrderActivity) getActivity(), file);
                        break;
                    case 1:
                        ArrayList<LocalMedia> selectedPic = new ArrayList<>();
                        // Item 1 opens the picker for one image; its result comes back with a
                        // compress path.
                        PhotoManager.openWithPhotoLib(AllOrderFragment.this, selectedPic, true, true, 1);
                        break;
                }
            }
        });
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    /**
     * Path of the pending camera shot, or null when none is waiting.
     */
    String imgPath;

    /**
     * Any result other than RESULT_OK drops the pending camera path. A picker result uploads its
     * first image's compress path; otherwise a null intent with a pending path is taken as a
     * camera shot. Both routes go to subAvatar, whose success shows the image in the shipment
     * dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            imgPath = null;
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList != null && selectList.size() > 0) {
            List<String> stringList = new ArrayList<>();
            //选择路径
            stringList.add(selectList.get(0).getCompressPath());
            mFiles.clear();
            mFiles.add(new File(stringList.get(0)));
            mPresenter.subAvatar(mFiles);
        } else {
            // no gallery result: compress the photo taken with the system camera
            if (data == null && imgPath != null && !imgPath.isEmpty()) {
                // The path is copied and cleared before compression starts, so a later result
                // cannot upload the same shot twice.
                String shotPath = imgPath;
                imgPath = null;
                Luban.with(getActivity())
                        .load(new File(shotPath))                     //传人要压缩的图片
                        .ignoreBy(500)                                  //忽略不压缩图片的大小
                        .setTargetDir(FileUtil.getCameraFilePath(getActivity().getApplicationContext(), null))                        //设置压缩后文件存储位置
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Returns false for empty paths and for paths ending in ".gif" in
                                // any letter case, so those files are not compressed.
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                List<File> files = new ArrayList<>();
                                files.add(file);
                                // The compressed shot is uploaded; a compression error shows a
                                // message.
                                mPresenter.subAvatar(files);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(getActivity(), "图片处理失败，请重试", Toast.LENGTH_SHORT).show();
                            }
                        }).launch();    //启动压缩

            }
        }
    }

    /**
     * Stored paths are turned into a full URL under the storage host; nothing happens unless a
     * shipment dialog has been created.
     */
    @Override
    public void onSuccessAvatar(String filePath) {
        if (confirmShipmentDialog != null) {
            confirmShipmentDialog.setImgUrl(getActivity(), "https://api.app.example/storage/storage/" + filePath);
        }
    }

    @Override
    public void confirmCargoToneSuccess() {
        page = 1;
        getData();
    }

    /**
     * 确定收货
     */
    private void showReceiveDialog(String orderId, String describe) {
        // The dialog text and the request both follow describe: confirmReceipt calls receiveCargo,
        // and shipUnload, the other key dealOrder passes, takes the else branches with the
        // unloading text and uploadCargo.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getLayoutInflater().inflate(R.layout.layout_common_dialog, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // Only the two buttons close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_define = view.findViewById(R.id.tv_define);
        TextView tv_content = view.findViewById(R.id.tv_content);
        if (TextUtils.equals(describe, "startDelivery")) {
            tv_content.setText("货物是否装好？");
            tv_define.setText("装货完成");
        } else if (TextUtils.equals(describe, "confirmReceipt")) {
            tv_content.setText("货物是否送达？");
            tv_define.setText("已送达");
        } else {
            tv_content.setText("是否完成卸货？");
            tv_define.setText("完成卸货");
        }
        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        tv_define.setOnClickListener(v -> {
            dialog.dismiss();
            Map<String, Object> mapParam = new ArrayMap<>();
            mapParam.put("orderId", orderId);
            if (TextUtils.equals(describe, "startDelivery")) {
                mPresenter.startDelivery(mapParam);
            } else if (TextUtils.equals(describe, "confirmReceipt")) {
                mPresenter.receiveCargo(mapParam);
            } else {
                mPresenter.uploadCargo(mapParam);
            }
        });

    }

    @Override
    public void getAllOrderList(AllOrderBean allOrderBean) {
        mLoadingMore = false;
        // The callback can arrive after onDestroyView has unbound the views; everything below
        // needs them.
        if (mRefreshOrder == null) {
            return;
        }
        mRefreshOrder.finishRefresh();
        mRefreshOrder.finishLoadMore();
        // Page 1 replaces the list; an empty or null first page clears it and shows the no-data
        // image in place of the list.
        if (page == 1) {
            if (allOrderBean.getDataList() != null && allOrderBean.getDataList().size() > 0) {
                mList.clear();
                mList.addAll(allOrderBean.getDataList());
                mAdapter.setNewData(mList);
                ivNoData.setVisibility(View.GONE);
                mRvOrderList.setVisibility(View.VISIBLE);
            } else {
                mList.clear();
                ivNoData.setVisibility(View.VISIBLE);
                mRvOrderList.setVisibility(View.GONE);
            }
        } else {
            // Later pages are appended; an empty later page adds nothing.
            if (page > 1) {
                if (allOrderBean.getDataList() != null && allOrderBean.getDataList().size() > 0) {
                    mList.addAll(allOrderBean.getDataList());
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
        // Load-more stays on while fewer rows are held than the server total. Example: total 45,
        // after pages 1 and 2 mList has 40, so it stays on; page 3 adds 5, giving 45, and it turns
        // off.
        mRefreshOrder.setEnableLoadMore(mList.size() < allOrderBean.getPage().getTotal());
    }

    /**
     * Public entry for the host to reload this tab from the first page.
     */
    public void refreshData() {
        page = 1;
        getData();
    }


    /**
     * A confirmed receipt reloads from page 1 so the order shows its new status.
     */
    @Override
    public void receiveCargoSuccess(String msg) {
        page = 1;
        getData();
    }

    @Override
    public void uploadCargoSuccess(String msg) {
        page = 1;
        getData();
    }


    /**
     * intervalRange(0, 3, 0, 2, SECONDS) emits ticks 0, 1 and 2 at 0 s, 2 s and 4 s; each tick
     * asks for the order's pay status, and tick 1 also shows the PayingDialog. A call made while a
     * poll is running does nothing more than fill an empty mOrderId.
     */
    private void queryPayStatus(int type) {
        if (TextUtils.isEmpty(mOrderId)) {
            mOrderId = (String) PreferencesUtil.getInstance().getParam("orderId", "");
        }
        if (payingDisposable == null || payingDisposable.isDisposed()) {
            if (TextUtils.isEmpty(mOrderId)) {
                return;
            }
            Observable.intervalRange(0, 3, 0, 2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Kept so that a paid answer can stop the remaining ticks and
                            // onDestroy can dispose the sequence.
                            payingDisposable = d;
                        }

                        @Override
                        public void onNext(Long tick) {
                            if (tick == 1) {
                                payingDialog = new PayingDialog();
                                payingDialog.show(getFragmentManager(), "payingDialog");
                            }
                            mPresenter.getOrderPayStatus(mOrderId);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    private void toWeb(int position) {
        Intent intent = new Intent(getActivity(), CompositeWebActivity.class);
        intent.putExtra("url", "https://h5.app.example/" + mList.get(position).getShowUrl());
        startActivity(intent);
    }

    /**
     * Shared by all presenter failures; only a failed load-more moves page back, e.g. a failed
     * page 3 returns it to 2, so the next load-more asks for page 3 again.
     */
    @Override
    public void onFailed(String msg) {
        if (mLoadingMore && page > 1) {
            page--;
        }
        mLoadingMore = false;
        if (mRefreshOrder != null) {
            mRefreshOrder.finishRefresh();
            mRefreshOrder.finishLoadMore();
        }
    }

    /**
     * The paying dialog is closed only when payingDisposable reports itself disposed.
     */
    @Override
    public void getPayStatusFailed(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        if (payingDisposable != null && payingDisposable.isDisposed()) {
            if (payingDialog != null) {
                payingDialog.getDialog().dismiss();
                payingDialog.onDestroy();
            }
        }
    }

    @Override
    public void getOrderPayStatusSuccess(OrderPayStatusBean orderPayStatusBean) {
        // Only "TRADE_SUCCESS" counts as paid, and only while payingDisposable is set; a late
        // answer after a success nulled it is ignored. It stops the remaining polls, reloads from
        // page 1 and opens the web page of the row tapped for payment.
        if (payingDisposable != null && orderPayStatusBean != null && TextUtils.equals(orderPayStatusBean.getTradeStatus(), "TRADE_SUCCESS")) {
            payingDisposable.dispose();
            payingDisposable = null;
            page = 1;
            this.refreshData();
            if (mCheckPosition >= 0) {
                toWeb(mCheckPosition);
            }
            if (payingDialog != null && payingDialog.getDialog() != null) {
                payingDialog.getDialog().dismiss();
                payingDialog.onDestroy();
            }
        } else {
            // Any answer that is not a paid one closes the dialog only when payingDisposable
            // reports itself disposed.
            if (payingDisposable != null && payingDisposable.isDisposed()) {
                if (payingDialog != null) {
                    payingDialog.getDialog().dismiss();
                    payingDialog.onDestroy();
                }
            }
        }
    }


    /**
     * Receives the payment string from PayPop; payCode "12" is handled by PayTask on a new thread,
     * and any other code is read as JSON into a PayReq.
     */
    @Override
    public void onSuccess(String content, String payCode) {
        Log.e("payInfo", content);
        if (mPayPop != null) {
            mPayPop.dismiss();
        }
        if (payCode.equals("12")) {
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    // payV2 blocks this worker thread until payment ends; its result Map is sent
                    // to mHandler so that it is handled on the handler's thread.
                    Map<String, String> result = alipay.payV2(content, true);
                    Message msg = Message.obtain();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            PayReq req = new PayReq();
            // Fields are read by lowercase keys such as appid and partnerid; a missing key leaves
            // that PayReq field null.
            com.alibaba.fastjson.JSONObject data = JSONObject.parseObject(content);
            req.appId = data.getString("appid");
            req.partnerId = data.getString("partnerid");
            req.prepayId = data.getString("prepayid");
            req.packageValue = data.getString("package");
            req.nonceStr = data.getString("noncestr");
            req.timeStamp = data.getString("timestamp");
            Log.e("payInfo", "sign: " + data.getString("sign"));
            req.sign = data.getString("sign");
            // When sIWXAPI is null, no request is sent and no message is shown.
            if (MainApp.sIWXAPI != null) {
                MainApp.sIWXAPI.sendReq(req);
            }

        }
    }


    @Subscribe
    public void payFinish(WXMsgBean wxMsgBean) {
        Log.w("wxMsgBean", wxMsgBean.getWx());
        if (wxMsgBean.getWx().equals("pay")) {
            queryPayStatus(1);
        }
    }

    @Override
    public void selectPayResult(int type) {
        if (type == 1) {
            mMap.clear();
            mMap.put("orderId", mOrderId);
            mMap.put("payCode", "3");

            mPresenter.createPay(mMap);
        } else if (type == 2) {
            mMap.clear();
            mMap.put("orderId", mOrderId);
            mMap.put("payCode", "12");
            mPresenter.createPay(mMap);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any running poll so its ticks no longer call into this fragment after it is
        // destroyed.
        if (payingDisposable != null) {
            payingDisposable.dispose();
        }
    }

}
