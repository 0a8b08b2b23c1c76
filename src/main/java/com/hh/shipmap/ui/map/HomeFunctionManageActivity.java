/*
 * Manages the user's home-screen tools. It shows the current home tools in a five-column grid,
 * recommended tools in a horizontal strip and every tool in a grouped list, and it lets the user
 * add, remove and reorder home tools in an edit mode. The presenter's callbacks fill mHomeAppList,
 * recommendAppBeanList and mAllList. In edit mode each tap changes membership in mHomeAppList and
 * appIds together, then copies the isSelect mark (1 on the home screen, 2 not) into the other two
 * lists. Leaving edit mode with the right header button joins appIds into a comma list and sends
 * it to the presenter, while cancel drops local changes by fetching all three lists again. Outside
 * edit mode a tap opens the tool through APPJumpUtils, and a local "编辑" item at the end of the
 * grid switches into edit mode.
 */
package com.hh.shipmap.ui.map;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.AllAppBean;
import com.hh.shipmap.ui.map.adapter.AllAppAdapter;
import com.hh.shipmap.ui.map.adapter.MyAppEditAdapter;
import com.hh.shipmap.ui.map.adapter.RecommendAppAdapter;
import com.hh.shipmap.ui.map.net.FunctionManagePresenter;
import com.hh.shipmap.ui.map.net.IFunctionManageContract;
import com.hh.shipmap.ui.vip.newvip.NewCargoOwnerAuthActivity;
import com.hh.shipmap.ui.vip.newvip.NewShipOwnerAuthActivity;
import com.hh.shipmap.util.APPJumpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeFunctionManageActivity extends BaseActivity implements IFunctionManageContract.FunctionManageView, AllAppAdapter.OnAllAppItemClickListener {
    /**
     * Drives the header texts, each item's editing flag, whether drag is allowed and what every
     * tap means. It is set before changeEditStatus runs or before the refetch on cancel, because
     * both read it.
     */
    public boolean isEditing = false;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_dec)
    TextView tvDec;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_my_fun_dec)
    TextView tvMyFunDec;
    @BindView(R.id.rv_my)
    RecyclerView rvMy;
    @BindView(R.id.rv_all)
    RecyclerView rvAll;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    private IFunctionManageContract.FunctionManagePresenter presenter;
    private MyAppEditAdapter myAppEditAdapter;
    private List<AllAppBean> mAllList = new ArrayList<>();
    /**
     * Home tools in display order. While not editing, the list also ends with the "编辑" item from
     * addEditItem, which has no entry in appIds.
     */
    private List<AllAppBean.DataListBean> mHomeAppList = new ArrayList<>();
    private List<AllAppBean.DataListBean> recommendAppBeanList = new ArrayList<>();
    /**
     * Ids of the home tools, in the same order as mHomeAppList. Every add, remove and drag swap is
     * applied to both lists, so index i in one matches index i in the other. Loops bounded by
     * appIds.size() read mHomeAppList at the same index, which works because mHomeAppList is never
     * the shorter of the two.
     */
    private List<String> appIds = new ArrayList<>();
    private AllAppAdapter allAppAdapter;
    private RecommendAppAdapter recommendAppAdapter;
    /**
     * Filled with the same data each time a list is loaded; this file writes these lists but does
     * not read them back.
     */
    private List<AllAppBean> mOriginalAllList = new ArrayList<>();
    private List<AllAppBean.DataListBean> mOriginalHomeAppList = new ArrayList<>();
    private List<AllAppBean.DataListBean> mOriginalRecommendAppBeanList = new ArrayList<>();

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_function_manage);
        ButterKnife.bind(this);
        // The three requests start before the adapters are built. Each adapter is later given the
        // same list objects that the callbacks refill, and the callbacks call setNewData and
        // notify so the views show the new data.
        presenter = new FunctionManagePresenter(this);
        presenter.getAllFunction();
        presenter.getHomeApps();
        presenter.getRecommendApps();
        allAppAdapter = new AllAppAdapter(mAllList, this);
        rvAll.setLayoutManager(new LinearLayoutManager(this));
        rvAll.setAdapter(allAppAdapter);


        myAppEditAdapter = new MyAppEditAdapter(mHomeAppList);
        // Five columns with vertical scrolling turned off, so the grid lays out at full height
        // instead of scrolling inside its own area. Nested scrolling is also turned off on rvMy
        // below.
        GridLayoutManager manager = new GridLayoutManager(this, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvMy.setHasFixedSize(true);
        rvMy.setNestedScrollingEnabled(false);
        rvMy.setLayoutManager(manager);
        rvMy.setAdapter(myAppEditAdapter);
        // itemTouchHelper is a field initialised when the activity object is constructed, before
        // onCreate runs, so it already exists here even though it is declared near the end of the
        // class.
        itemTouchHelper.attachToRecyclerView(rvMy);

        recommendAppAdapter = new RecommendAppAdapter(recommendAppBeanList);
        rvRecommend.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvRecommend.setAdapter(recommendAppAdapter);
        setListener();
    }

    /**
     * Sets up taps on the home grid and the recommended strip. The strip's listener is replaced in
     * getRecommendApps when a non-empty recommendation list arrives.
     */
    private void setListener() {
        myAppEditAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode a tap removes that tool. Its mark is cleared on the first matching
                // recommended item and on every match in the grouped list, then the tool is
                // removed at the same index from appIds and mHomeAppList. The "编辑" item is gone in
                // edit mode, so the position is valid in both lists.
                if (isEditing) {

                    for (int a = 0; a < recommendAppBeanList.size(); a++) {
                        if (TextUtils.equals(mHomeAppList.get(position).getId(), recommendAppBeanList.get(a).getId())) {
                            recommendAppBeanList.get(a).setIsSelect(2);
                            break;
                        }
                    }

                    toDealAllAppData(mHomeAppList.get(position).getId(), 2);
                    appIds.remove(position);
                    mHomeAppList.remove(position);
                    myAppEditAdapter.notifyDataSetChanged();
                    recommendAppAdapter.notifyDataSetChanged();
                    allAppAdapter.notifyDataSetChanged();
                } else {
                    // Outside edit mode the trailing "编辑" item is recognised by its name alone, so
                    // a server tool with that exact name would also switch into edit mode instead
                    // of opening.
                    if (TextUtils.equals(myAppEditAdapter.getData().get(position).getName(), "编辑")) {
                        isEditing = true;
                        changeEditStatus();
                    } else {
                        toWeb(myAppEditAdapter.getData().get(position), position);
                    }
                }
            }
        });

        recommendAppAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isEditing) {
                    // A mark of 1 means the tool is already on the home screen, so the tap removes
                    // it. Any other value adds it to the end of the home list.
                    if (recommendAppBeanList.get(position).getIsSelect() == 1) {
                        // 移出
                        int inHomeIndex = 0;
                        // Finds the tool's home index by id. In edit mode appIds.size() equals the
                        // home list size, so every home entry is checked.
                        for (int a = 0; a < appIds.size(); a++) {
                            if (TextUtils.equals(mHomeAppList.get(a).getId(), recommendAppBeanList.get(position).getId())) {
                                inHomeIndex = a;
                                break;
                            }
                        }

                        mHomeAppList.remove(inHomeIndex);
                        appIds.remove(inHomeIndex);
                        recommendAppBeanList.get(position).setIsSelect(2);
                        toDealAllAppData(recommendAppBeanList.get(position).getId(), 2);
                    } else {
                        // Adding appends the same item object to mHomeAppList, so later flag
                        // changes on it show in both the strip and the grid.
                        appIds.add(recommendAppBeanList.get(position).getId());
                        mHomeAppList.add(recommendAppBeanList.get(position));
                        toDealAllAppData(recommendAppBeanList.get(position).getId(), 1);
                        recommendAppBeanList.get(position).setIsSelect(1);
                    }
                    myAppEditAdapter.notifyDataSetChanged();
                    recommendAppAdapter.notifyDataSetChanged();
                    allAppAdapter.notifyDataSetChanged();
                } else {
                    toWeb(recommendAppAdapter.getItem(position), position);
                }
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.tv_cancel})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The save runs before the flag flips, so toUpdate is called only when leaving
                // edit mode. The "编辑" item is not added again here; it comes back when getHomeApps
                // next runs with isEditing false, as in the reload from updateMyAppSuccess.
                if (isEditing) {
                    toUpdate();
                }
                isEditing = !isEditing;
                changeEditStatus();

                break;
            case R.id.tv_cancel:
                // 取消
                isEditing = false;
                ivBack.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvRight.setText("编辑");
                tvMyFunDec.setText("点击编辑，自定义我的工具");
                presenter.getHomeApps();
                presenter.getRecommendApps();
                presenter.getAllFunction();
                break;
        }
    }

    /**
     * Switches the header between view mode (back arrow, "编辑") and edit mode (cancel button, "完成")
     * and updates the hint text, then pushes the mode into all items through changeData.
     */
    private void changeEditStatus() {
        if (isEditing) {
            ivBack.setVisibility(View.GONE);
            tvCancel.setVisibility(View.VISIBLE);
            tvRight.setText("完成");
            tvMyFunDec.setText("按住拖动调整排序");
        } else {
            ivBack.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
            tvRight.setText("编辑");
            tvMyFunDec.setText("点击编辑，自定义我的工具");
        }
        changeData();
    }

    private void changeData() {
        // Gives every tool in every group, every home tool and every recommended tool the current
        // editing flag, so the adapters can draw edit controls, then binds and refreshes all three
        // adapters.
        for (int a = 0; a < mAllList.size(); a++) {
            for (int b = 0; b < mAllList.get(a).getDataList().size(); b++) {
                mAllList.get(a).getDataList().get(b).setEditing(isEditing);
            }
        }

        if (isEditing) {
            // Entering edit mode drops the trailing "编辑" item, so it cannot be dragged or tapped
            // for removal and mHomeAppList lines up with appIds again. The removal index comes
            // from the adapter's data size, which must match mHomeAppList for the last element to
            // be the one removed.
            if (mHomeAppList.size() > 0 && TextUtils.equals(mHomeAppList.get(mHomeAppList.size() - 1).getName(), "编辑")) {
                if (mHomeAppList.size() > 0) {
                    mHomeAppList.remove(myAppEditAdapter.getData().size() - 1);
                }
            }
        }

        for (int a = 0; a < mHomeAppList.size(); a++) {
            mHomeAppList.get(a).setEditing(isEditing);
        }


        for (int a = 0; a < recommendAppBeanList.size(); a++) {
            recommendAppBeanList.get(a).setEditing(isEditing);
        }

        myAppEditAdapter.setNewData(mHomeAppList);
        myAppEditAdapter.notifyDataSetChanged();

        allAppAdapter.setNewData(mAllList);
        allAppAdapter.notifyDataSetChanged();
        recommendAppAdapter.setNewData(recommendAppBeanList);
        recommendAppAdapter.notifyDataSetChanged();
    }

    @Override
    public void getAllFunctionSuccess(List<AllAppBean> data) {
        // Null data leaves the grouped list as it was.
        if (data != null) {
            mAllList.clear();
            mAllList.addAll(data);

            mOriginalAllList.clear();
            mOriginalAllList.addAll(data);

            // Items get the current editing flag before filtering, so a reload during edit mode
            // keeps the edit controls.
            for (int a = 0; a < mAllList.size(); a++) {
                for (int b = 0; b < mAllList.get(a).getDataList().size(); b++) {
                    mAllList.get(a).getDataList().get(b).setEditing(isEditing);
                }
            }
            // Each group is rebuilt as a new AllAppBean with the same title and value and a
            // filtered item list. A group whose items are all filtered out is still kept, with an
            // empty list.
            List<AllAppBean> newDatas = new ArrayList<>();
            for (int a = 0; a < mAllList.size(); a++) {
                List<AllAppBean.DataListBean> datas = new ArrayList<>();
                for (int b = 0; b < mAllList.get(a).getDataList().size(); b++) {
                    if (!TextUtils.equals(mAllList.get(a).getDataList().get(b).getName(), "船员招聘")) {
                        datas.add(mAllList.get(a).getDataList().get(b));
                    } else {
                        // 船员招聘只在该时间点5天之后显示
                        long start = 1707031511L;
                        long startTime = start;
                        // The recruitment item is kept only when the current epoch seconds exceed
                        // the fixed start value by more than 432000 seconds (5 × 86400, five
                        // days). Before that point it is dropped from its group.
                        long endTime = System.currentTimeMillis() / 1000;

                        long diff = endTime - startTime;

                        long diffSeconds = diff;
                        if (diffSeconds > 432000) {
                            datas.add(mAllList.get(a).getDataList().get(b));
                        }
                    }
                }
                AllAppBean allAppBean = new AllAppBean();
                allAppBean.setTitle(mAllList.get(a).getTitle());
                allAppBean.setValue(mAllList.get(a).getValue());
                allAppBean.setDataList(datas);
                newDatas.add(allAppBean);
            }
            mAllList.clear();
            mAllList.addAll(newDatas);
            allAppAdapter.setNewData(mAllList);
            allAppAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getHomeApps(List<AllAppBean.DataListBean> data) {
        // Null data keeps the old home list and ids, but the edit-item and adapter steps below
        // still run.
        if (data != null) {
            mHomeAppList.clear();
            mOriginalHomeAppList.clear();
            mHomeAppList.addAll(data);
            mOriginalHomeAppList.addAll(data);
            // appIds is rebuilt in server order before the "编辑" item is appended, so it holds only
            // real tool ids.
            appIds.clear();
            for (int a = 0; a < mHomeAppList.size(); a++) {
                appIds.add(mHomeAppList.get(a).getId());
                if (isEditing) {
                    mHomeAppList.get(a).setEditing(true);
                }
            }
        }

        // In view mode the "编辑" item is appended after the real tools. In edit mode it is left
        // out, so mHomeAppList and appIds stay aligned.
        if (!isEditing) {
            addEditItem();
        }
        myAppEditAdapter.setNewData(mHomeAppList);
        myAppEditAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateMyAppSuccess() {
        // After a save, all three lists are fetched again so the marks and order match what the
        // server stored.
        presenter.getHomeApps();
        presenter.getAllFunction();
        presenter.getRecommendApps();
    }

    @Override
    public void getRecommendApps(List<AllAppBean.DataListBean> data) {
        // An empty result leaves the section's visibility and the previous recommendations
        // unchanged.
        if (data.size() > 0) {
            llRecommend.setVisibility(View.VISIBLE);
            recommendAppBeanList.clear();
            recommendAppBeanList.addAll(data);
            mOriginalRecommendAppBeanList.clear();
            mOriginalRecommendAppBeanList.addAll(data);
            // 默认状态先
            for (int a = 0; a < recommendAppBeanList.size(); a++) {
                recommendAppBeanList.get(a).setEditing(isEditing);
            }
            recommendAppAdapter.setNewData(recommendAppBeanList);
            recommendAppAdapter.notifyDataSetChanged();
            // Replaces the strip listener from setListener. This version starts inHomeIndex at -1
            // and removes from the home lists only when the id is found, but it still clears the
            // marks either way.
            recommendAppAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (isEditing) {
                        if (recommendAppBeanList.get(position).getIsSelect() == 1) {
                            // 移出
                            int inHomeIndex = -1;
                            for (int a = 0; a < appIds.size(); a++) {
                                if (TextUtils.equals(mHomeAppList.get(a).getId(), recommendAppBeanList.get(position).getId())) {
                                    inHomeIndex = a;
                                    break;
                                }
                            }

                            if (inHomeIndex >= 0) {
                                mHomeAppList.remove(inHomeIndex);
                                appIds.remove(inHomeIndex);
                            }
                            recommendAppBeanList.get(position).setIsSelect(2);
                            toDealAllAppData(recommendAppBeanList.get(position).getId(), 2);
                        } else {
                            appIds.add(recommendAppBeanList.get(position).getId());
                            mHomeAppList.add(recommendAppBeanList.get(position));
                            toDealAllAppData(recommendAppBeanList.get(position).getId(), 1);
                            recommendAppBeanList.get(position).setIsSelect(1);
                        }

                        myAppEditAdapter.notifyDataSetChanged();
                        recommendAppAdapter.notifyDataSetChanged();
                        allAppAdapter.notifyDataSetChanged();
                    } else {
                        toWeb(recommendAppAdapter.getItem(position), position);
                    }
                }
            });
        }
    }

    /**
     * Sets isSelect on every item with the given id across all groups. The loop does not stop at
     * the first match, so a tool listed in several groups is marked in each.
     */
    private void toDealAllAppData(String appId, int isSelect) {
        for (int a = 0; a < mAllList.size(); a++) {
            for (int b = 0; b < mAllList.get(a).getDataList().size(); b++) {
                if (TextUtils.equals(appId, mAllList.get(a).getDataList().get(b).getId())) {
                    mAllList.get(a).getDataList().get(b).setIsSelect(isSelect);
                }
            }
        }
    }

    @Override
    public void onAllAppItemClick(int group, int position) {
        if (isEditing) {
            if (mAllList.get(group).getDataList().get(position).getIsSelect() == 1) {
                // 移出
                int inHomeIndex = -1;
                for (int a = 0; a < appIds.size(); a++) {
                    if (TextUtils.equals(mHomeAppList.get(a).getId(), mAllList.get(group).getDataList().get(position).getId())) {
                        inHomeIndex = a;
                        break;
                    }
                }

                if (inHomeIndex >= 0) {
                    appIds.remove(inHomeIndex);
                    mHomeAppList.remove(inHomeIndex);
                }

                for (int a = 0; a < recommendAppBeanList.size(); a++) {
                    if (TextUtils.equals(recommendAppBeanList.get(a).getId(), mAllList.get(group).getDataList().get(position).getId())) {
                        recommendAppBeanList.get(a).setIsSelect(2);
                        break;
                    }
                }
                mAllList.get(group).getDataList().get(position).setIsSelect(2);
            } else {
                // A tool added from the grouped list goes to the end of the home grid.
                mHomeAppList.add(mAllList.get(group).getDataList().get(position));
                appIds.add(mAllList.get(group).getDataList().get(position).getId());
                mAllList.get(group).getDataList().get(position).setIsSelect(1);

                for (int a = 0; a < recommendAppBeanList.size(); a++) {
                    if (TextUtils.equals(recommendAppBeanList.get(a).getId(), mAllList.get(group).getDataList().get(position).getId())) {
                        recommendAppBeanList.get(a).setIsSelect(1);
                        break;
                    }
                }
            }
            myAppEditAdapter.notifyDataSetChanged();
            recommendAppAdapter.notifyDataSetChanged();
            allAppAdapter.notifyDataSetChanged();
        } else {
            toWeb(mAllList.get(group).getDataList().get(position), position);

        }
    }

    /**
     * Joins appIds in display order. For example, ids "3", "7", "12" build ",3,7,12", and
     * substring(1) removes the leading comma, so "3,7,12" is sent. With no home tools, an empty
     * string is sent. The "编辑" item never appears, because it has no entry in appIds.
     */
    private void toUpdate() {
        String finalId = "";
        for (int a = 0; a < appIds.size(); a++) {
            finalId += "," + appIds.get(a);
        }

        if (finalId.length() > 0) {
            finalId = finalId.substring(1);
        }

        presenter.updateMyApp(finalId);
    }

    /**
     * Opens a tool by passing its jump type, jump parameter, name, url and id to APPJumpUtils.
     */
    private void toWeb(AllAppBean.DataListBean dataListBean, int position) {
        APPJumpUtils.toThirdAppDetailPage(this, dataListBean.getAppChooseType(), dataListBean.getAppChoosePar(), dataListBean.getName(), dataListBean.getUrl(), dataListBean.getId());
    }

    /**
     * Choice made in the authentication dialog: 1 is the ship-owner path and 2 the cargo-owner
     * path. The dialog's click listeners share this field.
     */
    int type = 1;

    /**
     * Shows the authentication dialog. type is reset to 1 each time, so confirming without a tap
     * takes the ship-owner path. Tapping an option highlights it and stores the choice; confirm
     * closes the dialog and starts the activity for the stored choice, and cancel only closes it.
     */
    private void toShipOwnerList() {
        type = 1;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.layout_to_authenticate_dialog, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.show();
        TextView tvShipOwner = dialogView.findViewById(R.id.tv_ship_owner);
        TextView tvConsignor = dialogView.findViewById(R.id.tv_consignor);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvDefine = dialogView.findViewById(R.id.tv_define);
        tvShipOwner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                tvShipOwner.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_select_blue, null));
                tvConsignor.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_select_normal, null));

            }
        });
        tvConsignor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                tvShipOwner.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_select_normal, null));
                tvConsignor.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_select_blue, null));
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消
                dialog.dismiss();
            }
        });

        tvDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (type == 1) {
                    // 船
                    startActivity(new Intent(HomeFunctionManageActivity.this, NewShipOwnerAuthActivity.class));
                } else {
                    // 货
                    startActivity(new Intent(HomeFunctionManageActivity.this, NewCargoOwnerAuthActivity.class));
                }
            }
        });

    }

    private void addEditItem() {
        AllAppBean.DataListBean dataListBean = new AllAppBean.DataListBean();
        dataListBean.setResIcon(R.mipmap.ic_editing1);
        dataListBean.setEditing(false);
        dataListBean.setName("编辑");
        mHomeAppList.add(dataListBean);
    }

    @Override
    public void onFailed(String error) {
        // Shows the presenter's error text as a short toast; the lists stay as they were.
        Toast.makeText(HomeFunctionManageActivity.this, error, Toast.LENGTH_SHORT).show();
    }

    private String setUrl(String url) {
        String newUrl = "";
        if (url.startsWith("http")) {
            url = url.substring(9, url.length());
            newUrl = "https://h5.shipmap.example/" + url.substring(url.lastIndexOf("/") + 1, url.length());
        } else {
            newUrl = "https://h5.shipmap.example/" + url;
        }
        return newUrl;
    }

    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Grid layouts allow dragging in all four directions and linear layouts only up and
            // down. rvMy uses a GridLayoutManager subclass, so home tools can move freely. Swipe
            // directions are 0, so items are not swiped away and onSwiped is left empty.
            int dragFlags = 0;
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

            // Moves the dragged item one slot at a time with neighbouring swaps in both lists,
            // keeping the others in order. For example, dragging from 1 to 3 swaps (1,2) and then
            // (2,3), so the item ends at 3 and the items that were at 2 and 3 shift to 1 and 2.
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mHomeAppList, i, i + 1);
                    Collections.swap(appIds, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mHomeAppList, i, i - 1);
                    Collections.swap(appIds, i, i - 1);

                }
            }

            myAppEditAdapter.notifyItemMoved(fromPosition, toPosition);

            return true;
        }


        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public boolean isLongPressDragEnabled() {
            return isEditing;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Gives a 70 ms vibration whenever an item leaves the idle state, which here means a
            // drag has started.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(70);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
        }
    });

    @Override
    protected void onDestroy() {
        // Passes this activity's class name to the base class's useRecordReport before calling
        // super.onDestroy.
        useRecordReport(this.getClass().getName(), "");
        super.onDestroy();
    }
}
