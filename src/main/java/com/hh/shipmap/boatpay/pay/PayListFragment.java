/*
 * Shows the paged list of charge records with pull-to-refresh and load-more, and acts on row
 * clicks. The page field is shared state: refresh sets it to 1, load-more raises it, a failed
 * load-more lowers it again, and onSuccess reads it to choose between replacing and appending
 * rows. The pay button opens PayActivity with the row, and the download and open buttons request
 * invoice URLs. onSuccessUrl then saves and opens a PDF or previews an image. Pull-to-refresh also
 * fetches a count that is posted on EventBus.
 */
package com.hh.shipmap.boatpay.pay;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.shipmap.R;
import com.hh.shipmap.boatpay.base.BaseFragment;
import com.hh.shipmap.boatpay.homepage.bean.EventNoticeNumBean;
import com.hh.shipmap.boatpay.pay.bean.InvoiceUrlBean;
import com.hh.shipmap.boatpay.pay.bean.PayBean;
import com.hh.shipmap.boatpay.pay.bean.PayListBean;
import com.hh.shipmap.boatpay.pay.presenter.IPayListContract;
import com.hh.shipmap.boatpay.pay.presenter.PayListPresenter;
import com.hh.shipmap.boatpay.util.DensityUtil;
import com.hh.shipmap.boatpay.util.FileDownLoadObserver;
import com.hh.shipmap.boatpay.util.SpacesItemDecoration;
import com.hh.shipmap.provider.MyProvider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PayListFragment extends BaseFragment implements IPayListContract.IPayListView {


    @BindView(R.id.iv_title_back)
    ImageView mIvTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_pay_list)
    RecyclerView mRvPayList;
    @BindView(R.id.refresh_pay_list)
    SmartRefreshLayout mRefreshPayList;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * 1-based number of the last page requested.
     */
    int page;
    /**
     * Total record count divided by pageSize as a double, such as 23 / 10 = 2.3.
     */
    double pageTotal;
    int pageSize = 10;
    private PayListAdapter mPayListAdapter;
    private IPayListContract.IPayListPresener mPayListPresener;

    /**
     * Shows the list in containerViewId, adding it under the tag "PayListFragment" on first use or
     * showing a hidden instance. Every other visible fragment in fm is then hidden. A zero id or
     * null manager throws IllegalArgumentException.
     */
    public static void start(int containerViewId, FragmentManager fm) {
        if (containerViewId == 0 || fm == null) {
            throw new IllegalArgumentException("params can not be null");
        }
        PayListFragment payListFragment = (PayListFragment) fm.findFragmentByTag("PayListFragment");

        FragmentTransaction transaction = fm.beginTransaction();
        List<Fragment> list = fm.getFragments();
        if (payListFragment == null) {
            payListFragment = new PayListFragment();
            Bundle args = new Bundle();
            args.putInt(BaseFragment.KEY_RESID, containerViewId);
            payListFragment.setArguments(args);
            transaction.add(containerViewId, payListFragment, "PayListFragment");



        } else {
            if (payListFragment.isHidden()) {
                transaction.show(payListFragment);
            } else {
                // Already visible: an empty transaction is committed and nothing is added to the
                // back stack.
                transaction.commit();
                return;
            }
        }
        transaction.addToBackStack(null);

        // Hides every non-null, visible fragment in the manager other than this class, so only the
        // list remains visible.
        if (list != null && list.size() > 0) {
            for (Fragment item : list) {
                if (item instanceof PayListFragment
                        || item == null || item.isHidden()) {
                    continue;
                }
                transaction.hide(item);
            }
        }

        // Does not throw if the activity's state is already saved, but the change can then be lost
        // on restore.
        transaction.commitAllowingStateLoss();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        initView();

        return view;
    }

    private void initView() {

        //初始页是第一页
        page = 1;
        mTvTitle.setText("缴费信息");
        mIvTitleBack.setVisibility(View.GONE);

        mPayListPresener = new PayListPresenter(this);

        mPayListPresener.getPayList(page, pageSize);
        mPayListAdapter = new PayListAdapter(R.layout.item_pay_list);

        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        mRvPayList.setLayoutManager(layout);
        mRvPayList.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(getContext(), 30)));
        mRvPayList.setAdapter(mPayListAdapter);

        // One Intent serves every pay click; the "bean" extra is overwritten each time, so it
        // always carries the clicked row.
        final Intent intent = new Intent(getContext(), PayActivity.class);


        mPayListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {


                    //1处理点击支付 的点击事件
                    case R.id.tv_pay_item:

                        // Passed with no "isFrom" extra, so PayActivity takes its "bean" path;
                        // DataListBean must be Serializable for this cast.
                        intent.putExtra("bean",(Serializable)mPayListAdapter.getItem(position));
                        startActivity(intent);

                        break;
                    case R.id.tv_download_item:
                        // The trailing 1 or 2 comes back as type in onSuccessUrl, choosing
                        // download or preview.
                        mPayListPresener.getInvoiceUrl(mPayListAdapter.getItem(position).getId(),1);


                        break;
                    case R.id.tv_open_item:

                        mPayListPresener.getInvoiceUrl(mPayListAdapter.getItem(position).getId(),2);

                        break;
                }
            }
        });
        mRefreshPayList.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshPayList.setRefreshFooter(new ClassicsFooter(getContext()));
        mRefreshPayList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //上拉加载

                page += 1;
                mPayListPresener.getPayList(page,pageSize);


            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                page = 1;
                mPayListPresener.getPayList(page,pageSize);
                // Only pull-to-refresh asks for the count; the result arrives in onGetNumSuccess.
                mPayListPresener.getNoticeNum(2);
            }
        });

        //内容不满一页时不触发上拉加载
        mRefreshPayList.setEnableLoadMoreWhenContentNotFull(false);
        // After a load-more finishes, the list scrolls so the newly added rows come into view.
        mRefreshPayList.setEnableScrollContentWhenLoaded(true);


        // Shown by the adapter whenever its data list is empty.
        mPayListAdapter.setEmptyView(R.layout.empty_layout,mRvPayList);




    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; none may be used after this.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("paylist","resume");
        //重新获取缴费信息
        if (page == 1) {
            mPayListPresener.getPayList(page,pageSize);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("paylist","hide");
        //重新获取缴费信息
        if (!hidden) {
            if (page == 1) {
                mPayListPresener.getPayList(page,pageSize);
            }
        }

    }

    @Override
    public void onSuccess(PayListBean payListBean) {

        // Page 1 replaces the rows and ends the refresh animation; any later page appends and ends
        // the load-more animation.
        if (page == 1) {

            mPayListAdapter.setNewData(payListBean.getDataList());

            mRefreshPayList.finishRefresh();
        } else {

            mPayListAdapter.addData(payListBean.getDataList());

            mRefreshPayList.finishLoadMore();
        }

        // With 23 records and pageSize 10, ceil(2.3) = 3, so load-more is closed once page 3
        // arrives.
        pageTotal = (double) payListBean.getPage().getTotal() / pageSize;
        if (page == (int) (Math.ceil(pageTotal))) {
            mRefreshPayList.setNoMoreData(true);
            mRefreshPayList.finishLoadMoreWithNoMoreData();

        }

    }


    @Override
    public void onGetNumSuccess(int pendingPaymentNum) {

        // Posted on the default EventBus for any subscriber to the pending-payment count.
        EventNoticeNumBean eventNoticeNumBeans = new EventNoticeNumBean();
        eventNoticeNumBeans.setNum(pendingPaymentNum);
        EventBus.getDefault().post(eventNoticeNumBeans);
    }

    @Override
    public void onFailed(String msg) {

        showToast(msg);
        // The Loading state means a load-more failed, so page is rolled back; a failed refresh
        // leaves it at 1. Both finish calls run so whichever indicator was active is closed as
        // failed.
        if (mRefreshPayList.getState() == RefreshState.Loading) {
            page -= 1;
        }
        mRefreshPayList.finishRefresh(false);
        mRefreshPayList.finishLoadMore(false);
    }

    @Override
    public void onSuccessInfo(PayBean payBean) {

    }

    /**
     * Only holds each entry briefly while the preview list is built.
     */
    ImageInfo imageInfo;
    @Override
    public void onSuccessUrl(InvoiceUrlBean invoiceUrlBean, int type) {
        // Invoice types whose name contains this text stop here with a toast, before either a
        // download or a preview.
        if(invoiceUrlBean.getType().contains("专用发票")){
            showToast("专用发票不能查看或打印");
            return;
        }
        switch (type) {
            case 1:
                //下载
                if (invoiceUrlBean.getDownloadUrl() != null) {

                    // Saves to the public Downloads folder as "<chargeId>.pdf" and then opens it
                    // with a PDF viewer.
                    mPayListPresener.downLoadInvoice(String.valueOf(invoiceUrlBean.getDownloadUrl()), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), invoiceUrlBean.getChargeId() + ".pdf", new FileDownLoadObserver<File>() {
                        @Override
                        public void onDownLoadSuccess(File file) {
                            final Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Uri uri = null;
                         if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M)  {
                                uri = MyProvider.getUriForFile(getContext(), "com.hh.shipmap.provider", file);
                            } else {
                                uri = Uri.fromFile(file);
                            }
                            // Lets the receiving viewer read the content URI.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// 对目标应用临时授权该Uri所代表的文件


                            intent.setDataAndType(uri, "application/pdf");

                            // If no app can open a PDF, the exception is logged and the user
                            // is told.
                            try {
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("未找到可打开PDF文件的应用");
                            }


                        }

                        @Override
                        public void onDownLoadFail(Throwable throwable) {
                            showToast(throwable.toString());
                        }

                        @Override
                        public void onProgress(int progress, long total) {

                        }


                    });

                } else {

                    showToast("暂无发票下载链接");

                }
                break;


            case 2:

               //查看一张图片

                if (invoiceUrlBean.getJpgUrl() != null) {
                    // The single URL is wrapped in a list because ImagePreview takes one; the same
                    // URL serves as original and thumbnail.
                    String[] urls = new String[1];
                    List imageInfoList = new ArrayList<ImageInfo>();
                    urls[0] = invoiceUrlBean.getJpgUrl()+"";

                    for (String url : urls) {//list初始化
                        imageInfo = new ImageInfo();
                        imageInfo.setOriginUrl(url);
                        imageInfo.setThumbnailUrl(url);
                        imageInfoList.add(imageInfo);
                        imageInfo = null;
                    }
                    //配置ImagePreview
                    ImagePreview.getInstance()
                            .setContext(getContext())
                            .setImageInfoList(imageInfoList)


                            // 加载策略
                            .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                            //切换页面时的动画效果
                            .setZoomTransitionDuration(300)

                            // 不显示下载按钮
                            .setShowDownButton(false)

                            // 不显示指示器
                            .setShowIndicator(false)

                            // 开始预览
                            .start();
                } else {

                    showToast("无法查看发票");

                }


                break;
        }
    }
}
