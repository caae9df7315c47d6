// Stand-in for the Udesk customer-service SDK's UdeskSDKManager (cn.udesk): no chat, so no messages.
package cn.udesk;

import android.content.Context;
import android.content.Intent;

import cn.udesk.activity.UdeskChatActivity;

import cn.udesk.model.MsgNotice;

public class UdeskSDKManager {
    private static final UdeskSDKManager INSTANCE = new UdeskSDKManager();

    private NewMessageListener newMessageListener;

    /** Told of each message that arrives; none does in the stand-in. */
    public interface NewMessageListener {
        void onNewMessage(MsgNotice notice);
    }

    public static UdeskSDKManager getInstance() {
        return INSTANCE;
    }

    /** The customer token saved in the "udesk" preferences, or null when none was set. */
    public String getSdkToken(Context context) {
        return context.getSharedPreferences("udesk", Context.MODE_PRIVATE).getString("sdk_token", null);
    }

    /** Opens the chat page for the customer sdkToken, which getSdkToken then answers. */
    public void entryChat(Context context, String sdkToken) {
        context.getSharedPreferences("udesk", Context.MODE_PRIVATE).edit().putString("sdk_token", sdkToken).apply();
        context.startActivity(new Intent(context, UdeskChatActivity.class).putExtra("sdk_token", sdkToken));
    }

    public int getCurrentConnectUnReadMsgCount(Context context, String sdkToken) {
        return 0;
    }

    public void setNewMessage(NewMessageListener listener) {
        this.newMessageListener = listener;
    }
}
