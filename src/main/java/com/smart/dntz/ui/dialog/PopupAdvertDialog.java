/*
 * Shows a banner's main photo in a dialog and opens the banner's link on tap. showDialog passes
 * the banner in the fragment arguments and stores the current time in SpUtils under the photo URL.
 * initData reads the banner back and loads its photo with Glide. Tapping the photo opens the link
 * through JumpManager, writes the time again under the same key and dismisses. The close icon only
 * dismisses.
 */
package com.smart.dntz.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smart.base.utils.SpUtils;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseDialog;
import com.smart.dntz.R;
import com.smart.dntz.bean.BannerBean;
import com.smart.dntz.manager.JumpManager;

/**
 * 弹窗图片
 */
public class PopupAdvertDialog extends BaseDialog {

    @BindView(R.id.iv_popup_advert)
    public ImageView mPopupAdvertIv;

    private BannerBean banner;

    /**
     * Argument key under which the serialized banner travels to the new fragment.
     */
    private static final String BANNER_BEAN_KEY = "banner_bean";

    public static void showDialog(BannerBean bannerBean, FragmentManager fragmentManager) {
        PopupAdvertDialog popupAdvertDialog = new PopupAdvertDialog();
        Bundle arguments = new Bundle();
        arguments.putSerializable(BANNER_BEAN_KEY, bannerBean);
        popupAdvertDialog.setArguments(arguments);
        // The key is the photo URL itself, so each distinct photo keeps its own last-shown time,
        // written before the dialog appears.
        SpUtils.putLong(bannerBean.getMainPhoto(), System.currentTimeMillis());
        popupAdvertDialog.show(fragmentManager, "PopupAdvertDialog");
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        // Assumes the dialog was made through showDialog; otherwise there are no arguments to
        // read.
        banner = (BannerBean) arguments.getSerializable(BANNER_BEAN_KEY);
        Glide.with(getContext())
                .load(banner.getMainPhoto())
                .centerInside()
                .into(mPopupAdvertIv);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_popup_advert;
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.iv_popup_advert, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_popup_advert:
                // With no banner or no link, a tap on the photo does nothing and the dialog stays
                // open.
                if (banner == null || banner.getLinkUrl() == null) {
                    return;
                }
                JumpManager.openDeepLink(banner.getLinkUrl());
                // Overwrites the time stored at show time with the click time, under the same
                // photo URL key.
                SpUtils.putLong(banner.getMainPhoto(), System.currentTimeMillis());
                dismiss();
                break;
            default:
        }
    }
}
