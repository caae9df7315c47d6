/*
 * Shows the "mine" page menu, each row drawn from its MineMenuType's icon and name resources, with
 * a dot shown when the bean carries tips text. Taps reach onItemClick because the adapter hands
 * itself to every holder as the listener. It opens the activity, web page, dialer or version check
 * for the tapped type, with some entries requiring login, and then logs a mine_menu_click event
 * with the row's display name. setPhoneNumber and updateTips supply outside state that later taps
 * and binds read.
 */
package com.smart.dntz.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import baseadapter.BaseListAdapter;
import baseholder.BaseViewHolder;
import baseholder.OnItemClickListener;
import butterknife.BindView;
import butterknife.ButterKnife;

import cn.smart.base.utils.ToastUtil;

import com.smart.dntz.R;
import com.smart.dntz.analyse.AnalyticsTracker;
import com.smart.dntz.analyse.EventTracker;
import com.smart.dntz.bean.MineMenuBean;
import com.smart.dntz.bean.VersionBean;
import com.smart.dntz.constant.MineMenuType;
import com.smart.dntz.manager.ConfigManager;
import com.smart.dntz.manager.UserManager;
import com.smart.dntz.manager.VersionChecker;
import com.smart.dntz.net.NetWorkManager;
import com.smart.dntz.ui.activity.AboutUsActivity;
import com.smart.dntz.ui.activity.AgentWebActivity;
import com.smart.dntz.ui.activity.LoginActivity;
import com.smart.dntz.ui.activity.MessageCenterActivity;
import com.smart.dntz.ui.activity.ServiceActivity;
import com.smart.dntz.ui.activity.SettingsActivity;
import com.smart.dntz.utils.NotificationHelper;
import com.smart.dntz.utils.NotificationChecker;

import java.util.HashMap;
import java.util.Map;

public class MineMenuAdapter extends BaseListAdapter<MineMenuBean, MineMenuAdapter.ViewHolder> implements OnItemClickListener {

    /**
     * Used by the version dialog, the toast, string lookups and event logging below, which need a
     * context other than the tapped view's.
     */
    private Context context;

    /**
     * Null until setPhoneNumber is called; the customer-phone row does nothing while it is empty.
     */
    private String phoneNumber;

    public MineMenuAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MineMenuBean mineMenuBean = getItem(position);
        holder.mIconIv.setImageResource(mineMenuBean.getMineMenuType().getIconResId());
        holder.mMenuNameTv.setText(mineMenuBean.getMineMenuType().getNameResId());
        // Any non-empty tips string turns on the dot; the text itself is not displayed here.
        if (!TextUtils.isEmpty(mineMenuBean.getTips())) {
            holder.mMessagePointView.setVisibility(View.VISIBLE);
        } else {
            holder.mMessagePointView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        MineMenuBean mineMenuBean = getItem(position);
        switch (mineMenuBean.getMineMenuType()) {
            case MESSAGE_CENTER:
                // 消息中心
                if (UserManager.getInstance().isLogin()) {
                    // When notifications are off the user is asked to enable them, but the message
                    // center still opens right after, without waiting for an answer.
                    if (!NotificationChecker.isEnabled(context)) {
                        NotificationHelper.requestEnable(context);
                    }

                    MessageCenterActivity.launchMessageCenter();
                    //点击我的-菜单-消息中心数埋点
                    AnalyticsTracker.countEvent("message_center_times");
                } else {
                    LoginActivity.trackLoginShow("我的-菜单-消息中心");
                }

                break;
            case NEW_READ:
                // 新手引导/帮助中心
                AgentWebActivity.start(ConfigManager.getInstance().isShowTrade() ? NetWorkManager.UrlPaths.beginnerGuideUrl : NetWorkManager.UrlPaths.helpUrl, null);

                break;
            case ONLINE_SERVICE:
                // 在线客服
                ServiceActivity.start();

                break;
            case MALL_PHONE:
                // 客服电话
                if (!TextUtils.isEmpty(phoneNumber)) {
                    // ACTION_DIAL only fills the dialer with the number and the user still places
                    // the call, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phoneNumber));
                    v.getContext().startActivity(intent);
                }
                break;
            case CAN_LADING_BILL:
                // 可提货单
                if (UserManager.getInstance().isLogin()) {
                    AgentWebActivity.start(NetWorkManager.UrlPaths.preOrderUrl, null);
                } else {
                    LoginActivity.trackLoginShow("我的-菜单-可提货单");
                }

                break;
            case LADING_BILL:
                // 提货单
                if (UserManager.getInstance().isLogin()) {
                    AgentWebActivity.start(NetWorkManager.UrlPaths.orderListUrl, null);
                } else {
                    LoginActivity.trackLoginShow("我的-菜单-提货单");
                }

                break;
            case ABOUT_US:
                // 关于我们
                AboutUsActivity.start(v.getContext());

                break;
            case VERSION_UPDATE:
                // 版本更新
                VersionChecker checker = new VersionChecker();
                checker.setCallback(new VersionChecker.VersionCallback() {
                    @Override
                    public void onUpdateAvailable(VersionBean data) {
                        checker.showUpdateDialog(MineMenuAdapter.this.context, data);
                    }

                    @Override
                    public void onNoUpdate() {
                        ToastUtil.showToast(MineMenuAdapter.this.context.getString(R.string.is_latest_version));
                    }
                });
                // The check starts only after the callback is set, so the result always has
                // somewhere to go.
                checker.check();

                break;
            case SETTING:
                // 设置
                SettingsActivity.start(v.getContext());
                //点击我的-菜单-设置数埋点
                AnalyticsTracker.countEvent("mine_setting_times");
                break;
            case BE_INVITE:
                // 被邀请
                AgentWebActivity.start(NetWorkManager.UrlPaths.inviteBeInvitedUrl, null);

                break;
            case USER_AGREEMENT:
                // 用户协议
                AgentWebActivity.start(NetWorkManager.UrlPaths.userAgreementUrl, context.getString(R.string.user_agreement));

                break;
            case USER_PRIVACY_POLICY:
                // 隐私政策
                AgentWebActivity.start(NetWorkManager.UrlPaths.privacyStatementUrl, context.getString(R.string.privacy_policy));

                break;
            case DISCLAIMER:
                // 免责声明
                AgentWebActivity.start(NetWorkManager.UrlPaths.disclaimerUrl, context.getString(R.string.disclaimer));

                break;
            default:
                break;
        }
        // Logged for every tap whatever branch ran, including logged-out taps and taps on an empty
        // phone number.
        Map<String, String> params = new HashMap<String, String>() {{
        }};
        params.put("name", context.getString(getItem(position).getMineMenuType().getNameResId()));
        EventTracker.trackEvent(context, "mine_menu_click", params);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_mine_menu, parent, false);
        return new ViewHolder(view, this);
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Sets the tips of the first bean with the given type and redraws only that row, which shows
     * or hides its dot; with no list or no match, nothing changes.
     */
    public void updateTips(MineMenuType mineMenuType, String tips) {
        if (getItems() == null) {
            return;
        }
        for (MineMenuBean mineMenuBean : getItems()) {
            if (mineMenuBean.getMineMenuType() == mineMenuType) {
                mineMenuBean.setTips(tips);
                notifyItemChanged(getItems().indexOf(mineMenuBean));
                break;
            }
        }
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_icon)
        public ImageView mIconIv;
        @BindView(R.id.tv_menu_name)
        public TextView mMenuNameTv;
        @BindView(R.id.view_message_point)
        public View mMessagePointView;

        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
        }
    }

}
