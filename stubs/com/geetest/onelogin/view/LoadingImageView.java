// Stand-in for Geetest OneLogin's view.LoadingImageView: an empty View (the stand-in shows no auth page).
package com.geetest.onelogin.view;

import android.content.Context;
import android.view.View;

public class LoadingImageView extends View {
    public LoadingImageView(Context context) {
        super(context);
    }
}
