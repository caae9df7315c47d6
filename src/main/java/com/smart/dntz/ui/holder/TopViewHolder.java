/*
 * Shows the home title row and a login entry that appears only while logged out. The constructor
 * reads the current login state once, and the owner calls setLoginState when that state changes. A
 * tap on the entry goes through LoginActivity with a source label.
 */
package com.smart.dntz.ui.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.dntz.R;
import com.smart.dntz.manager.UserManager;
import com.smart.dntz.ui.activity.LoginActivity;

/**
 * Home title row; logged out it offers login.
 */
public class TopViewHolder extends RecyclerView.ViewHolder {
    private final View loginView;

    public TopViewHolder(@NonNull View itemView) {
        super(itemView);
        loginView = itemView.findViewById(R.id.tv_login);
        loginView.setOnClickListener(v -> LoginActivity.trackLoginShow("首页-顶部-登录"));
        setLoginState(UserManager.getInstance().isLogin());
    }

    public void setLoginState(boolean login) {
        // GONE rather than INVISIBLE, so the title row keeps no empty gap for the entry.
        loginView.setVisibility(login ? View.GONE : View.VISIBLE);
    }

    public void setVisible(boolean visible) {
        // GONE collapses the whole row, so it takes no height in the list.
        itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
