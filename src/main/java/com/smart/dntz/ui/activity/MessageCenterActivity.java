/*
 * Message center screen: a grid of message categories loaded by the presenter sits above a
 * MessageCenterFragment that shows the message list. Dagger fills the presenter in
 * setupActivityComponent, and initData attaches the fragment and makes this activity its Callback.
 * The categories are requested again on every resume, on refresh and on load-more, and each answer
 * arrives in showMessageTypes. The right-hand title button asks the presenter to mark all messages
 * as read.
 */
package com.smart.dntz.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smart.base.utils.DensityUtil;
import cn.smart.base.utils.StatusBarUtils;
import cn.smart.base.widget.decoration.LineItemDecoration;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.R;
import com.smart.dntz.bean.MessageCenterInfo;
import com.smart.dntz.di.component.DaggerMessageCenterComponent;
import com.smart.dntz.mvp.presenter.MessageCenterPresenter;
import com.smart.dntz.ui.adapter.MessageCenterAdapter;
import com.smart.dntz.ui.fragment.MessageCenterFragment;

import module.MessageCenterModule;

import java.util.List;

import javax.inject.Inject;

import contract.MessageCenterContract;

@Route(path = "/message/center", extras = 1)
public class MessageCenterActivity extends BaseActivity<MessageCenterPresenter> implements MessageCenterFragment.Callback, MessageCenterContract.MessageCenterView {

    @BindView(R.id.rv_message_type)
    public RecyclerView rvMessageType;

    /**
     * Set by the Dagger component built in setupActivityComponent; the methods below use it
     * without a null check except onLoadMore.
     */
    @Inject
    public MessageCenterPresenter presenter;

    private MessageCenterFragment messageCenterFragment;

    private MessageCenterAdapter messageTypeAdapter;

    /**
     * Finds or creates the list fragment and wires its callback; it must run before onRefresh,
     * which uses messageCenterFragment without a null check.
     */
    private void initFragment() {
        FragmentManager manager = getSupportFragmentManager();
        // After the activity is recreated, the FragmentManager has already restored the fragment
        // in the container, so it is reused instead of adding a second copy.
        messageCenterFragment = (MessageCenterFragment) manager.findFragmentById(R.id.frag_container_layout);
        if (messageCenterFragment == null) {
            // Passes an empty type string, unlike the detail screen, which passes one category's
            // type.
            messageCenterFragment = MessageCenterFragment.newInstance("");
            manager.beginTransaction().add(R.id.frag_container_layout, messageCenterFragment).commit();
        }
        // Set on both paths because a restored fragment does not get its callback back by itself.
        messageCenterFragment.setCallback(this);
    }

    public static void launchMessageCenter() {
        ARouter.getInstance().build("/message/center").navigation();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this, true);
        return R.layout.activity_message_center;
    }

    /**
     * Called by the fragment through its Callback, and refreshes both the category grid and the
     * list.
     */
    @Override
    public void onRefresh() {
        //重新加载消息分类
        presenter.loadMessageTypes();
        //刷新消息列表
        messageCenterFragment.refresh();
    }

    /**
     * Reloads only the categories; unlike onRefresh it does not touch the fragment.
     */
    @Override
    public void onLoadMore() {
        if (presenter != null) {
            presenter.loadMessageTypes();
        }
    }

    /**
     * One handler for both buttons, told apart by view id: back closes the screen, tv_right marks
     * everything as read.
     */
    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_right) {
            presenter.markAllAsRead();
        }
    }

    /**
     * Runs on every return to the foreground, so the grid is reloaded after the user comes back
     * from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.loadMessageTypes();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initFragment();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module receives this activity as its view, which is how the presenter can call
        // showMessageTypes back.
        DaggerMessageCenterComponent.builder().appComponent(appComponent).messageCenterModule(new MessageCenterModule(this)).build().inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showMessageTypes(List<MessageCenterInfo> messageTypes) {
        // Each call builds a fresh three-column grid and adapter, replacing the previous list as a
        // whole rather than updating it; the divider is added once.
        rvMessageType.setLayoutManager(new GridLayoutManager(this, 3));
        if (rvMessageType.getItemDecorationCount() == 0) rvMessageType.addItemDecoration(new LineItemDecoration.Builder(this).size(DensityUtil.dp2px(0.5f)).colorRes(R.color.color_E9E9E9).build());
        messageTypeAdapter = new MessageCenterAdapter(this, messageTypes);
        rvMessageType.setAdapter(messageTypeAdapter);
    }
}
