// Stand-in for Geetest OneLogin's view.GTGifView: an empty View (the stand-in shows no auth page).
package com.geetest.onelogin.view;

import android.content.Context;
import android.view.View;

public class GTGifView extends View {
    public GTGifView(Context context) {
        super(context);
    }
}
