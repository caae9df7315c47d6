// Stand-in for Geetest OneLogin's view.GTContainerWithLifecycle: an empty View (the stand-in shows no auth page).
package com.geetest.onelogin.view;

import android.content.Context;
import android.view.View;

public class GTContainerWithLifecycle extends View {
    public GTContainerWithLifecycle(Context context) {
        super(context);
    }
}
