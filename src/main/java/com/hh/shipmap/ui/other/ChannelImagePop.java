/*
 * Popup for reviewing a grid of uploaded image names, removing some, adding more and confirming.
 * setImageData copies the caller's list and appends the "add" tile, and the adapter reads the same
 * list, so each change is followed by notifyDataSetChanged. Tapping the add tile calls addImage,
 * tapping an image calls toPreImage, and cancel calls onCancel. Finish hands back the remaining
 * names as one comma-separated string through onFinish.
 */
package com.hh.shipmap.ui.other;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.shipmap.R;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ChannelImagePop extends BasePopupWindow {
    private OnPopClickListener listener;
    private TextView tvCancel;
    private TextView tvFinish;

    private RecyclerView rvImage;
    private ChannelImageAdapter adapter;
    /**
     * Shared with the adapter by reference: change its contents, never the list object, or the
     * grid stops reflecting it.
     */
    private List<String> data = new ArrayList<>();

    public ChannelImagePop(Context context, OnPopClickListener listener) {
        super(context);
        this.listener = listener;
        // The views are looked up first because rvImage is configured right after.
        initView();
        adapter = new ChannelImageAdapter(data);
        rvImage.setLayoutManager(new GridLayoutManager(context, 3));
        rvImage.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only real images show a delete button, so the "add" tile is not removed through
                // this handler.
                data.remove(position);
                adapter.notifyDataSetChanged();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a listener, item taps do nothing.
                if (listener == null) {
                    return;
                }

                if (TextUtils.equals(data.get(position), "add")) {
                    listener.addImage();
                } else {
                    listener.toPreImage(data.get(position));
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes on cancel only when a listener is set.
                if (listener != null) {
                    listener.onCancel();
                    dismiss();
                }
            }
        });

        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {

                    // Only the "add" tile left means no images, so a prompt is shown and the popup
                    // stays open.
                    if (data.size() == 1 && TextUtils.equals(data.get(0), "add")) {
                        Toast.makeText(context, "请上传图片", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    dismiss();
                    // Drops the trailing "add" tile so it is not sent; the removal stays in data.
                    if (TextUtils.equals(data.get(data.size() - 1), "add")) {
                        data.remove(data.size() - 1);
                    }

                    // Example: ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg", while a single name gets
                    // no comma.
                    String fileImgAll = "";
                    for (int i = 0; i < data.size(); i++) {
                        if (fileImgAll.isEmpty()) {
                            fileImgAll = fileImgAll.concat(data.get(i));
                        } else {
                            fileImgAll = fileImgAll.concat(",").concat(data.get(i));
                        }
                    }
                    listener.onFinish(fileImgAll);
                }
            }
        });
    }

    private void initView() {
        tvCancel = findViewById(R.id.tv_cancel);
        tvFinish = findViewById(R.id.tv_finish);
        rvImage = findViewById(R.id.rv_image);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_channel_image_upload);
    }

    public void setImageData(List<String> data) {
        this.data.clear();
        this.data.addAll(data);
        // The "add" tile always goes last, which finish relies on when it checks the final
        // element.
        this.data.add("add");
        adapter.notifyDataSetChanged();
    }
}
