/*
 * Non-cancelable dialog that shows privacy texts with two clickable titles and asks the user to
 * agree or refuse. onCreate sets a no-title, minimum-width style and onCreateView makes the window
 * background transparent and binds the views. onViewCreated fills the texts and turns two
 * bracketed titles in tips2 into links that open AgentWebActivity, and onStart sets the window to
 * 76% of screen width. Agreeing calls the optional AgreeListener, dismisses and logs. Refusing
 * logs and ends the whole process.
 */
package com.smart.dntz.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smart.base.utils.SpannableUtils;

import com.smart.dntz.R;
import com.smart.dntz.analyse.EventTracker;
import com.smart.dntz.net.NetWorkManager;
import com.smart.dntz.ui.activity.AgentWebActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 隐私协议弹窗
 */
public class PrivacyPolicyDialog extends DialogFragment {

  //欢迎语
  @BindView(R.id.tv_welcome)
  public TextView mWelcomeTv;
  //说明
  @BindView(R.id.tv_tips1)
  public TextView mTips1Tv;
  //说明
  @BindView(R.id.tv_tips2)
  public TextView mTips2Tv;
  //拒绝按钮
  @BindView(R.id.tv_refuse)
  public TextView mRefuseTv;
  //同意按钮
  @BindView(R.id.tv_agree)
  public TextView mAgreeTv;

  /**
   * Optional; set through setAgreeListener before showing, and only called on agree.
   */
  private AgreeListener agreeListener;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NO_TITLE,
        android.R.style.Theme_Holo_Light_Dialog_MinWidth);//设置Dialog为最小宽度
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    getDialog().getWindow()
        .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //设置Dialog背景为透明
    // Not attached to the container; the dialog fragment places the returned view itself.
    View view = inflater.inflate(R.layout.dialog_privacy_policy, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      DisplayMetrics dm = new DisplayMetrics();
      getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
      // Width is 76% of the screen, truncated to int; for example 1080 px gives 820 px, while
      // height follows the content.
      dialog.getWindow().setLayout((int) (dm.widthPixels * 0.76), ViewGroup.LayoutParams.WRAP_CONTENT);//设置Dialog宽高
    }
  }

  @OnClick({R.id.tv_refuse, R.id.tv_agree})
  public void onViewClicked(View view) {
    Map<String, String> data =
        new HashMap<String, String>() {};
    switch (view.getId()) {
      case R.id.tv_refuse:
        data.put("btn", "no");
        // Tracked here, since the process ends at once and the call after the switch is not
        // reached on this path.
        EventTracker.trackEvent(getContext(), "privacy_statement_click", data);
        // Ends the whole app process rather than just closing the dialog; onAgree is never called
        // on this path.
        System.exit(0);
        break;
      case R.id.tv_agree:
        data.put("btn", "yes");
        // The listener is called before dismiss, so it runs while the dialog is still attached.
        if (agreeListener != null) {
          agreeListener.onAgree();
        }
        dismiss();
        break;
    }
    // Agree clicks are logged here; refuse logs before it exits.
    EventTracker.trackEvent(getContext(), "privacy_statement_click", data);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after onCreateView has bound the fields, so the text views are ready to fill.
    String appName = getString(R.string.app_name);
    mWelcomeTv.setText(getString(R.string.privacy_policy_welcome, appName));
    mTips1Tv.setText(getString(R.string.privacy_policy_tips1, appName));
    // Lets tips1 scroll inside its view when the text is longer than the view's height.
    mTips1Tv.setMovementMethod(ScrollingMovementMethod.getInstance());
    String tips2 = getString(R.string.privacy_policy_tips2);
    SpannableString spannableString = new SpannableString(tips2);
    // Each call makes one bracketed title inside tips2 clickable in the given color and routes
    // taps to the matching open method.
    SpannableUtils.setClickSpan(spannableString, tips2, "《用户协议》",
        ContextCompat.getColor(getContext(), R.color.color_5D79FA), this::openUserAgreement);
    SpannableUtils.setClickSpan(spannableString, tips2, "《隐私政策》",
        ContextCompat.getColor(getContext(), R.color.color_5D79FA), this::openPrivacyPolicy);
    mTips2Tv.setText(spannableString);
    // The link movement method is needed for the click spans to receive taps.
    mTips2Tv.setMovementMethod(LinkMovementMethod.getInstance());
    // Logs a shown event each time the dialog's view is created.
    EventTracker.trackEvent(getContext(), "privacy_bounce_event");

    //点击空白处，不让dialog消失
    setCancelable(false);
  }

  /**
   * 打开用户协议
   */
  private void openUserAgreement(View view) {
    // Opens the user agreement URL in the in-app web activity, titled from a string resource.
    AgentWebActivity.start(NetWorkManager.UrlPaths.userAgreementUrl, getString(R.string.user_agreement));
  }

  /**
   * 打开隐私政策
   */
  private void openPrivacyPolicy(View view) {
    // Opens the privacy statement URL in the same web activity with its own title.
    AgentWebActivity.start(NetWorkManager.UrlPaths.privacyStatementUrl, getString(R.string.privacy_policy));
  }

  public void setAgreeListener(AgreeListener listener) {
    agreeListener = listener;
  }

  public interface AgreeListener {
    void onAgree();
  }
}
