/*
 * Fills the seven view fields of the daily-profit holder by id, and later clears them.
 * ButterKnife.bind in the holder finds this class through the holder's binary name plus the
 * _ViewBinding suffix. The class name and the holder's @BindView fields must therefore stay in
 * step. The constructor sets the fields, and unbind sets them back to null and may run only once.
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

public class FindDailyProfitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindDailyProfitAdapter.ViewHolder target;

  @UiThread
  public FindDailyProfitAdapter$ViewHolder_ViewBinding(FindDailyProfitAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the inflated row or the view has
    // another type, so the first-place layout and the normal layout must both contain every id
    // looked up here; the quoted field name appears in that error.
    target.mfirstImg = Utils.findRequiredViewAsType(source, R.id.first_img, "field 'mfirstImg'", ImageView.class);
    target.mRankingIv = Utils.findRequiredViewAsType(source, R.id.iv_ranking, "field 'mRankingIv'", ImageView.class);
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mNickNameTv'", TextView.class);
    target.mWeekGainRateTv = Utils.findRequiredViewAsType(source, R.id.tv_week_gain_rate, "field 'mWeekGainRateTv'", TextView.class);
    target.profitRateTag = Utils.findRequiredViewAsType(source, R.id.profit_rate_tag, "field 'profitRateTag'", TextView.class);
    target.mlevelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'mlevelTv'", TextView.class);
    target.mRewardPointTv = Utils.findRequiredViewAsType(source, R.id.tv_reward_point, "field 'mRewardPointTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindDailyProfitAdapter.ViewHolder target = this.target;
    // Reading target and then setting it to null means a second call reaches this check and throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mfirstImg = null;
    target.mRankingIv = null;
    target.mNickNameTv = null;
    target.mWeekGainRateTv = null;
    target.profitRateTag = null;
    target.mlevelTv = null;
    target.mRewardPointTv = null;
  }
}
