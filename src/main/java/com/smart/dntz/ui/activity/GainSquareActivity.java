package com.smart.dntz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jess.arms.base.SingleFragmentActivity;
import com.smart.dntz.App;
import com.smart.dntz.R;
import com.smart.dntz.ui.fragment.GainSquareFragment;

/**
 * The whole gain square (home shows its first orders), under a title bar with a back button.
 */
public class GainSquareActivity extends SingleFragmentActivity {

    /** Opens the page from any context (the app's, so in a new task). */
    public static void start() {
        Context context = App.getInstance();
        context.startActivity(new Intent(context, GainSquareActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.find_gain_square);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    public Fragment createFragment() {
        return new GainSquareFragment();
    }
}
