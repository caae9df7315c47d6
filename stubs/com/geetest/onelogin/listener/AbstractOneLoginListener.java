// Stand-in for Geetest OneLogin's listener.AbstractOneLoginListener: auth page events and the token result.
package com.geetest.onelogin.listener;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.geetest.onelogin.view.GTContainerWithLifecycle;
import com.geetest.onelogin.view.GTGifView;
import com.geetest.onelogin.view.GTVideoView;
import com.geetest.onelogin.view.LoadingImageView;

import org.json.JSONObject;

public abstract class AbstractOneLoginListener {
    /** The token result: status 200 with process_id, token and authcode, or an errorCode. */
    public abstract void onResult(JSONObject result);

    public void onRequestTokenSecurityPhone(String phone) {
    }

    public void onAuthActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onAuthActivityViewInit(TextView textView1, TextView textView2, TextView textView3, TextView textView4,
            TextView textView5, TextView textView6, CheckBox checkBox, RelativeLayout privacyLayout,
            RelativeLayout navLayout, RelativeLayout content, RelativeLayout mainLayout, LinearLayout verticalLayout,
            RelativeLayout switchLayout, RelativeLayout numberAndSloganLayout, ImageView navBack,
            ImageView dialogClose, LoadingImageView loading, GTGifView gifView, GTContainerWithLifecycle customView,
            GTVideoView videoView, ImageView logo, FrameLayout bgView) {
    }

    public void onAuthActivityCreate(Activity activity) {
    }

    public void onAuthWebActivityCreate(Activity activity) {
    }

    public void onBackButtonClick() {
    }

    public void onPrivacyCheckBoxClick(boolean isChecked) {
    }

    public void onSwitchButtonClick() {
    }

    public void onLoginButtonClick() {
    }

    public void onLoginLoading() {
    }

    public void onPrivacyClick(String name, String url) {
    }
}
