/*
 * Fills the eight view fields of the weekly-profit holder by id, and later clears them.
 * ButterKnife.bind in the holder locates this class by the holder's binary name with the
 * _ViewBinding suffix. The class name and the holder's @BindView fields must match it. The lookups
 * mirror the daily binding and add the points tag view.
 */
package com.smart.dntz.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.smart.dntz.R;

public class FindWeeklyProfitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindWeeklyProfitAdapter.ViewHolder target;

  @UiThread
  public FindWeeklyProfitAdapter$ViewHolder_ViewBinding(FindWeeklyProfitAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mfirstImg = Utils.findRequiredViewAsType(source, R.id.first_img, "field 'mfirstImg'", ImageView.class);
    target.mRankingIv = Utils.findRequiredViewAsType(source, R.id.iv_ranking, "field 'mRankingIv'", ImageView.class);
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mNickNameTv'", TextView.class);
    target.mWeekGainRateTv = Utils.findRequiredViewAsType(source, R.id.tv_week_gain_rate, "field 'mWeekGainRateTv'", TextView.class);
    target.profitRateTag = Utils.findRequiredViewAsType(source, R.id.profit_rate_tag, "field 'profitRateTag'", TextView.class);
    target.mlevelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'mlevelTv'", TextView.class);
    target.mRewardPointTv = Utils.findRequiredViewAsType(source, R.id.tv_reward_point, "field 'mRewardPointTv'", TextView.class);
    // The tag view is the one lookup the daily binding lacks, so both weekly row layouts must
    // contain tv_reward_point_tag, or binding throws when the holder is created.
    target.mRewardPointTag = Utils.findRequiredViewAsType(source, R.id.tv_reward_point_tag, "field 'mRewardPointTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindWeeklyProfitAdapter.ViewHolder target = this.target;
    // The first call nulls target before clearing the fields, so a repeated call fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mfirstImg = null;
    target.mRankingIv = null;
    target.mNickNameTv = null;
    target.mWeekGainRateTv = null;
    target.profitRateTag = null;
    target.mlevelTv = null;
    target.mRewardPointTv = null;
    target.mRewardPointTag = null;
  }
}
