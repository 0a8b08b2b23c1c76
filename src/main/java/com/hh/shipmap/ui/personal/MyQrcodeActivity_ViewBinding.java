/*
 * Fills MyQrcodeActivity's five view fields by id from the inflated layout, casting each to
 * ImageView or TextView, and sets them back to null in unbind. The activity attaches its own back
 * listener, so no listeners are held here. A second unbind throws IllegalStateException, because
 * the first one clears the target.
 */
package com.hh.shipmap.ui.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class MyQrcodeActivity_ViewBinding implements Unbinder {

    private MyQrcodeActivity target;

    /**
     * Uses the decor view as the search root, so setContentView must come before binding.
     */
    public MyQrcodeActivity_ViewBinding(MyQrcodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyQrcodeActivity_ViewBinding(MyQrcodeActivity target, View source) {
        this.target = target;
        // Each required lookup throws, naming the quoted field, if the id is missing from source
        // or the view has a different class.
        target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivPersonalAvatar = Utils.findRequiredViewAsType(source, R.id.iv_personal_avatar, "field 'ivPersonalAvatar'", ImageView.class);
        target.tvPersonalName = Utils.findRequiredViewAsType(source, R.id.tv_personal_name, "field 'tvPersonalName'", TextView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The explicit else does the same as an early throw: the fields are cleared only on the
        // first call, after this.target has been nulled.
        MyQrcodeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.backTitle = null;
            target.tvTitle = null;
            target.ivPersonalAvatar = null;
            target.tvPersonalName = null;
            target.ivQrCode = null;
        }
    }
}
