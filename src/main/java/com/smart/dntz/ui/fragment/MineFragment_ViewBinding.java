/*
 * Connects MineFragment's views to its fields and taps. The constructor looks up each id under
 * source and stores the view in target's field, failing at once if one is missing or of another
 * type. Five views get debounced listeners that all call target.onViewClick with the tapped view,
 * and those views are also kept here so unbind can detach them. unbind clears every field and
 * listener, and it works only once.
 */
package com.smart.dntz.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.dntz.R;
import com.smart.dntz.widge.UserAccountView;

/**
 * Binds MineFragment's header, grids and banner, and the five header taps.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are cleared.
   */
  private MineFragment target;

  /**
   * The five tapped views, held only so unbind can remove their listeners.
   */
  private View viewRlUserInfo;
  private View viewTvSign;
  private View viewTvMembershipBenefits;
  private View viewRlLevelInfo;
  private View viewConstImageState;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // has a different type, so a layout change shows up as soon as the binding is built.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    // Kept as a plain View, with no type check.
    target.mStatusBarView = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mStatusBarView'");
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatarIv'", ImageView.class);
    target.mLoginTv = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mLoginTv'", TextView.class);
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mNickNameTv'", TextView.class);
    target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mLevelTv'", TextView.class);
    target.mExperienceTv = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'mExperienceTv'", TextView.class);
    target.mExperiencePb = Utils.findRequiredViewAsType(source, R.id.pb_experience, "field 'mExperiencePb'", ProgressBar.class);
    target.mClsSign = Utils.findRequiredViewAsType(source, R.id.cls_sign, "field 'mClsSign'", ConstraintLayout.class);
    target.mSignTv = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mSignTv'", TextView.class);
    target.mMembershipBenefitsTv = Utils.findRequiredViewAsType(source, R.id.tv_membership_benefits, "field 'mMembershipBenefitsTv'", TextView.class);
    target.mUserAccountView = Utils.findRequiredViewAsType(source, R.id.view_user_account, "field 'mUserAccountView'", UserAccountView.class);
    target.mFunctionRv = Utils.findRequiredViewAsType(source, R.id.rv_function, "field 'mFunctionRv'", RecyclerView.class);
    target.mMenuRv = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'mMenuRv'", RecyclerView.class);
    target.mRedPointIv = Utils.findRequiredViewAsType(source, R.id.red_point_iv, "field 'mRedPointIv'", ImageView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mClsImageState = Utils.findRequiredViewAsType(source, R.id.const_image_state, "field 'mClsImageState'", ConstraintLayout.class);
    target.mImageState = Utils.findRequiredViewAsType(source, R.id.iv_image_state, "field 'mImageState'", ImageView.class);
    // rl_user_info is only tapped and has no field in target; the text names the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onViewClick'");
    viewRlUserInfo = view;
    // The debounced listener lets one tap through and drops taps that follow before the main
    // thread has re-enabled it, so a double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // tv_sign is already bound to mSignTv above; this second lookup only adds the tap.
    view = Utils.findRequiredView(source, R.id.tv_sign, "method 'onViewClick'");
    viewTvSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_membership_benefits, "method 'onViewClick'");
    viewTvMembershipBenefits = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_level_info, "method 'onViewClick'");
    viewRlLevelInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The same holds for const_image_state, already bound to mClsImageState.
    view = Utils.findRequiredView(source, R.id.const_image_state, "method 'onViewClick'");
    viewConstImageState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws; target is cleared first, so the binding cannot be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields go null so the fragment holds no views after unbinding.
    target.mScrollView = null;
    target.mStatusBarView = null;
    target.mAvatarIv = null;
    target.mLoginTv = null;
    target.mNickNameTv = null;
    target.mLevelTv = null;
    target.mExperienceTv = null;
    target.mExperiencePb = null;
    target.mClsSign = null;
    target.mSignTv = null;
    target.mMembershipBenefitsTv = null;
    target.mUserAccountView = null;
    target.mFunctionRv = null;
    target.mMenuRv = null;
    target.mRedPointIv = null;
    target.mSmartRefresh = null;
    target.mClsImageState = null;
    target.mImageState = null;
    // Each listener is removed before its view is dropped, so a late tap on a surviving view
    // cannot reach target.
    viewRlUserInfo.setOnClickListener(null);
    viewRlUserInfo = null;
    viewTvSign.setOnClickListener(null);
    viewTvSign = null;
    viewTvMembershipBenefits.setOnClickListener(null);
    viewTvMembershipBenefits = null;
    viewRlLevelInfo.setOnClickListener(null);
    viewRlLevelInfo = null;
    viewConstImageState.setOnClickListener(null);
    viewConstImageState = null;
  }
}
