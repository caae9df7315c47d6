/*
 * Connects the fragment's annotated view fields to views in the inflated layout, and later
 * releases them. The constructor first lets the base binding bind its own fields, then looks up
 * each id in source and assigns the cast view. unbind reverses this: it clears these fields before
 * handing off to the base unbind.
 */
package com.smart.dntz.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.jess.arms.base.BaseRecyclerFragment_ViewBinding;
import com.smart.dntz.R;

public class MasterInfoFragment_ViewBinding extends BaseRecyclerFragment_ViewBinding {
    private MasterInfoFragment target;

    @UiThread
    public MasterInfoFragment_ViewBinding(MasterInfoFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws, naming the field in its message, if the id is missing
        // from source or the view has a different type. A layout lacking any of these ids
        // therefore fails at bind time.
        target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatarIv'", ImageView.class);
        target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mNickNameTv'", TextView.class);
        target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mLevelTv'", TextView.class);
        target.mWeekGainRateTv = Utils.findRequiredViewAsType(source, R.id.tv_week_gain_rate, "field 'mWeekGainRateTv'", TextView.class);
        target.mWeekWinRateTv = Utils.findRequiredViewAsType(source, R.id.tv_week_win_rate, "field 'mWeekWinRateTv'", TextView.class);
        target.mWinStreakTv = Utils.findRequiredViewAsType(source, R.id.tv_win_streak, "field 'mWinStreakTv'", TextView.class);
        target.mTopCsl = Utils.findRequiredViewAsType(source, R.id.csl_top, "field 'mTopCsl'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        MasterInfoFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field means the fragment no longer holds these views after unbind.
        target.mAvatarIv = null;
        target.mNickNameTv = null;
        target.mLevelTv = null;
        target.mWeekGainRateTv = null;
        target.mWeekWinRateTv = null;
        target.mWinStreakTv = null;
        target.mTopCsl = null;

        super.unbind();
    }
}
