// Stand-in for the Udesk customer-service SDK's UdeskSDKManager (cn.udesk): the chat's unread agent
// replies are held here in memory; the server stand-in hands them in.
package cn.udesk;

import android.content.Context;
import android.content.Intent;

import cn.udesk.activity.UdeskChatActivity;

import cn.udesk.model.MsgNotice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UdeskSDKManager {
    private static final UdeskSDKManager INSTANCE = new UdeskSDKManager();

    private NewMessageListener newMessageListener;
    /** Customer token -> the agent's replies not read yet. */
    private final Map<String, List<String>> unread = new ConcurrentHashMap<>();

    /** Told of each message that arrives. */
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
        return sdkToken == null || !unread.containsKey(sdkToken) ? 0 : unread.get(sdkToken).size();
    }

    public void setNewMessage(NewMessageListener listener) {
        this.newMessageListener = listener;
    }

    /** An agent's reply to the customer sdkToken arrives: it is unread until the chat opens. */
    public void receive(String sdkToken, String message) {
        unread.computeIfAbsent(sdkToken, token -> Collections.synchronizedList(new ArrayList<>())).add(message);
        if (newMessageListener != null) {
            newMessageListener.onNewMessage(new MsgNotice());
        }
    }

    /** The chat page shows the unread replies of sdkToken: they are read from now on. */
    public List<String> read(String sdkToken) {
        List<String> messages = sdkToken == null ? null : unread.remove(sdkToken);
        return messages == null ? Collections.emptyList() : messages;
    }
}
