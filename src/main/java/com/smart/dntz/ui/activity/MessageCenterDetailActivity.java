/*
 * Shows one message category on its own screen: start() puts a title and a type into the intent,
 * initData shows the title, and createFragment hands the type to a MessageCenterFragment.
 */
package com.smart.dntz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.SingleFragmentActivity;
import com.smart.dntz.R;
import com.smart.dntz.ui.fragment.MessageCenterFragment;

/*消息中心--详情*/
public class MessageCenterDetailActivity extends SingleFragmentActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @Override
    public Fragment createFragment() {
        // Null when the activity is started without a "type" extra, such as directly rather than
        // through start().
        return MessageCenterFragment.newInstance(getIntent().getStringExtra("type"));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // With no "title" extra this passes null, and the TextView shows no text.
        tvTitle.setText(getIntent().getStringExtra("title"));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    /**
     * The "title" and "type" keys must match the reads in initData and createFragment.
     */
    public static void start(Context context, String title, String type) {
        Intent intent = new Intent(context, MessageCenterDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

}
