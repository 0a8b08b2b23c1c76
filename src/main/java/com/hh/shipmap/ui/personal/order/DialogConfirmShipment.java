/*
 * A dialog where the user enters the shipment tonnage and may attach a bill image before
 * confirming. setData must be called before the views are bound, because convertView reads the
 * type and tone once to prefill the field. The host picks an image through onBillIvClick and hands
 * the result back with setImgUrl. Confirm passes the current image URL and the typed tonnage to
 * the listener.
 */
package com.hh.shipmap.ui.personal.order;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.hh.shipmap.R;
import com.hh.shipmap.util.BaseDialog;
import com.hh.shipmap.util.ViewHolder;

public class DialogConfirmShipment extends BaseDialog {

    private OnDialogConfirmShipmentListener listener;
    private ImageView ivBill;
    private ImageView ivDel;
    private EditText etMeal;
    private Button btnCancel;
    private Button btnConfirm;
    private String mImgUrl;
    /**
     * Zero means no prefill; 1 prefills and locks the field; any other value prefills but leaves
     * it editable.
     */
    private int mType;
    private String mTone;

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_finish_shipment;
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialog dialog) {
        ivBill = holder.getView(R.id.iv_bill);
        ivDel = holder.getView(R.id.iv_del_bill);
        etMeal = holder.getView(R.id.et_meal);
        btnCancel = holder.getView(R.id.btn_cancel);
        btnConfirm = holder.getView(R.id.btn_confirm);
        btnCancel.setOnClickListener(view -> dismiss());
        // For example, type 1 with tone "5" shows a disabled field holding 5, and type 2 shows 5
        // but lets the user edit it. An empty tone skips the prefill for every type.
        if (mType != 0 && !TextUtils.isEmpty(mTone)) {
            etMeal.setText(mTone);
            etMeal.setEnabled(mType != 1);
        }
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restores the placeholder and clears the stored URL, so a later confirm passes
                // null as the image.
                ivBill.setImageResource(R.mipmap.ic_camera_bg);
                ivDel.setVisibility(View.GONE);
                mImgUrl = null;
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty field is rejected; the text is not checked as a number.
                if(etMeal.getText().length()==0){
                    Toast.makeText(getContext(),"请输入吨位",Toast.LENGTH_SHORT).show();
                    return;
                }
                // With no listener set, the click does nothing and the dialog stays open.
                // Otherwise the dialog closes first, then the listener receives the URL, which may
                // be null, and the tonnage.
                if(listener != null){
                    dismiss();
                    listener.onConfirmClick(mImgUrl,etMeal.getText().toString());
                }
            }
        });
        ivBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onBillIvClick(mImgUrl);
                }
            }
        });
    }

    public void setListener(OnDialogConfirmShipmentListener listener) {
        this.listener = listener;
    }

    public void setData(int type , String tone){
        mType = type;
        mTone = tone;
    }

    /**
     * Takes effect only after convertView has bound the views; a call made earlier is silently
     * ignored and the URL is not stored.
     */
    public void setImgUrl(Activity activity ,String imgUrl){
        if(ivDel!=null&&ivBill!=null){
            Glide.with(activity).load(imgUrl).into(ivBill);
            ivDel.setVisibility(View.VISIBLE);
            mImgUrl = imgUrl;
        }
    }
}
