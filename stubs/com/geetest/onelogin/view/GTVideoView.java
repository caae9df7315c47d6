// Stand-in for Geetest OneLogin's view.GTVideoView: an empty View (the stand-in shows no auth page).
package com.geetest.onelogin.view;

import android.content.Context;
import android.view.View;

public class GTVideoView extends View {
    public GTVideoView(Context context) {
        super(context);
    }
}
