/*
 * Activity opened by launch that shows a centered, content-sized window with a background image
 * and a close icon. Tapping the image opens the task-center deep link through JumpManager and then
 * closes. The close icon only closes. No dependency injection or data loading is set up.
 */
package com.smart.dntz.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.R;
import com.smart.dntz.manager.JumpManager;
import com.smart.dntz.net.NetWorkManager;

public class PlaceOrderSuccessDialog extends BaseActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, PlaceOrderSuccessDialog.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After super.onCreate the window is centered and sized to its content, so it shows as a
        // small box instead of filling the screen.
        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout supplies the image and close icon that onViewClicked handles.
        return R.layout.dialog_place_order_success;
    }

    private void initData() {
    }

    @OnClick({R.id.bg_img_iv, R.id.close_iv})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.bg_img_iv){
            // The deep link is opened before finish so the target screen starts while this one is
            // still on top.
            JumpManager.openDeepLink(NetWorkManager.UrlPaths.taskCenterDeepLink);
            finish();
        }else if(view.getId() == R.id.close_iv){
            finish();
        }
    }
}
