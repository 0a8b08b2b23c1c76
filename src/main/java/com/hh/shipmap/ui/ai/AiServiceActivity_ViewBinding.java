/*
 * Binds AiServiceActivity's view fields to views found by id under a root view, and routes clicks
 * on four views to the activity's onClick; unbind undoes all of it. The one-argument constructor
 * uses the window's decor view as the root. Every lookup is required: a missing id, or a view of
 * the wrong class, throws with the quoted field or method description in the message. The four
 * clickable views are kept in fields only so that unbind can remove their listeners. unbind may
 * run once; a second call throws IllegalStateException.
 */
package com.hh.shipmap.ui.ai;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class AiServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind, which uses null here to detect a
   * repeat call.
   */
  private AiServiceActivity target;

  private View viewChangeKeyboard;

  private View viewSendMsg;

  private View viewNaviInfoBack;

  private View viewTopMore;

  /**
   * Searches the whole window, so the activity's layout must already be set when this runs.
   */
  public AiServiceActivity_ViewBinding(AiServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AiServiceActivity_ViewBinding(final AiServiceActivity target, View source) {
    this.target = target;

    // Reused for each click target: it holds the raw view while it is cast, stored and given a
    // listener.
    View view;
    target.tvToSpeak = Utils.findRequiredViewAsType(source, R.id.tv_to_speak, "field 'tvToSpeak'", TextView.class);
    // Found as a plain View first so the same instance can be cast into the field and also kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ic_change_keyboard, "field 'ivChangeKeyboard' and method 'onClick'");
    target.ivChangeKeyboard = Utils.castView(view, R.id.ic_change_keyboard, "field 'ivChangeKeyboard'", ImageView.class);
    viewChangeKeyboard = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four click targets share one onClick, which must tell them apart by the passed
        // view's id.
        target.onClick(p0);
      }
    });
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    target.llKeyboard = Utils.findRequiredViewAsType(source, R.id.ll_keyboard, "field 'llKeyboard'", LinearLayout.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
    target.rlSpeaking = Utils.findRequiredViewAsType(source, R.id.rl_speaking, "field 'rlSpeaking'", RelativeLayout.class);
    target.ivSpeakAnim = Utils.findRequiredViewAsType(source, R.id.iv_speak_anim, "field 'ivSpeakAnim'", ImageView.class);
    target.tvSendState = Utils.findRequiredViewAsType(source, R.id.tv_send_state, "field 'tvSendState'", TextView.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_send_msg, "field 'ivSendMsg' and method 'onClick'");
    target.ivSendMsg = Utils.castView(view, R.id.iv_send_msg, "field 'ivSendMsg'", ImageView.class);
    viewSendMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitleH5 = Utils.findRequiredViewAsType(source, R.id.rl_title_h5, "field 'rlTitleH5'", RelativeLayout.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.ivAiService = Utils.findRequiredViewAsType(source, R.id.iv_ai_service, "field 'ivAiService'", ImageView.class);
    target.ivLoadingService = Utils.findRequiredViewAsType(source, R.id.iv_loading_service, "field 'ivLoadingService'", ImageView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
    // The back and more views are bound only for their clicks; the activity gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_navi_info_back, "method 'onClick'");
    viewNaviInfoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_more, "method 'onClick'");
    viewTopMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AiServiceActivity target = this.target;
    // Without this guard, a second unbind would hit the already-nulled click-view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every one of these activity fields reads null.
    target.tvToSpeak = null;
    target.ivChangeKeyboard = null;
    target.etMessage = null;
    target.rlBottom = null;
    target.llKeyboard = null;
    target.rl_root = null;
    target.rvChat = null;
    target.scrollView = null;
    target.rlInput = null;
    target.rlSpeaking = null;
    target.ivSpeakAnim = null;
    target.tvSendState = null;
    target.tvCurrentTime = null;
    target.rlLoading = null;
    target.ivLoading = null;
    target.ivSendMsg = null;
    target.rlTitleH5 = null;
    target.ivTitle = null;
    target.ivAiService = null;
    target.ivLoadingService = null;
    target.tvLoading = null;
    target.tvWelcome = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through their click callbacks.
    viewChangeKeyboard.setOnClickListener(null);
    viewChangeKeyboard = null;
    viewSendMsg.setOnClickListener(null);
    viewSendMsg = null;
    viewNaviInfoBack.setOnClickListener(null);
    viewNaviInfoBack = null;
    viewTopMore.setOnClickListener(null);
    viewTopMore = null;
  }
}
