/*
 * A read-only dialog that shows a tonnage and its bill image so the user can confirm them. Its
 * data must be set through setData or setImgUrl before convertView runs, which loads the image and
 * fills the text once. Tapping the image passes its URL to the listener for a preview. Confirm
 * closes the dialog and then notifies the listener.
 */
package com.hh.shipmap.ui.personal.order;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hh.shipmap.R;
import com.hh.shipmap.util.BaseDialog;
import com.hh.shipmap.util.ViewHolder;

public class DialogConfirmTone extends BaseDialog {

    private OnDialogConfirmToneListener listener;
    private ImageView ivBill;
    private String mTone;
    private String mImgUrl;
    /**
     * Optional context for the image load; when it is null, the image view's own context is used.
     */
    private Activity activity;
    private TextView tvMeal;
    private Button btnCancel;
    private Button btnConfirm;

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_finish_tone;
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialog dialog) {
        ivBill = holder.getView(R.id.iv_bill);
        tvMeal = holder.getView(R.id.tv_meal);
        btnCancel = holder.getView(R.id.btn_cancel);
        btnConfirm = holder.getView(R.id.btn_confirm);
        btnCancel.setOnClickListener(view -> dismiss());
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, confirm leaves the dialog open and does nothing.
                if(listener != null){
                    dismiss();
                    listener.onConfirm();
                }
            }
        });
        ivBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    // The URL may be null or empty when no image was supplied.
                    listener.toPreImage(mImgUrl);
                }
            }
        });
        // An empty or null URL skips loading, so the layout's default image stays.
        if(!TextUtils.isEmpty(mImgUrl)){
            Glide.with(activity != null ? activity : ivBill.getContext()).load(mImgUrl).into(ivBill);
        }
        if(tvMeal!=null){
            tvMeal.setText(mTone);
        }
    }



    public void setListener(OnDialogConfirmToneListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike setImgUrl, this leaves the stored activity as it was.
     */
    public void setData(String tone,String imgUrl){
        mTone = tone;
        mImgUrl = imgUrl;
    }

    public void setImgUrl(Activity activity ,String imgUrl,String tone){
        mImgUrl = imgUrl;
        mTone = tone;
        this.activity = activity;
    }
}
