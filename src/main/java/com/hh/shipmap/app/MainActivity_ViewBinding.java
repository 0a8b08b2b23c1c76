/*
 * Binds MainActivity's two view fields to views found by id under a source view, the window's
 * decor view by default, and clears them on unbind. findRequiredViewAsType fails when an id is
 * missing or has the wrong view type.
 */
package com.hh.shipmap.app;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
    target.mMagicMain = Utils.findRequiredViewAsType(source, R.id.magic_main, "field 'mMagicMain'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFragmentContainer = null;
    target.mMagicMain = null;
  }
}
