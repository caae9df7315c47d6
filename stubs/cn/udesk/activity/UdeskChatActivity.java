// Stand-in for the Udesk SDK's chat page (cn.udesk.activity.UdeskChatActivity): shows the agent's
// unread replies, which are then read, or that no agent is online.
package cn.udesk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import cn.udesk.UdeskSDKManager;

import java.util.List;

public class UdeskChatActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> replies = UdeskSDKManager.getInstance().read(getIntent().getStringExtra("sdk_token"));
        TextView text = new TextView(this);
        text.setText("在线客服\n" + (replies.isEmpty() ? "客服暂时不在线，请稍后再试" : TextUtils.join("\n", replies)));
        setContentView(text);
    }
}
