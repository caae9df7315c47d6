// Stand-in for the Udesk SDK's chat page (cn.udesk.activity.UdeskChatActivity): no agent ever answers.
package cn.udesk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class UdeskChatActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("在线客服\n客服暂时不在线，请稍后再试");
        setContentView(text);
    }
}
