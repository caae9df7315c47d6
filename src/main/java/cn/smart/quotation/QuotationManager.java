package cn.smart.quotation;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import cn.smart.quotation.bean.CommodityPriceBean;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The quotation push: while started, keeps one WebSocket open to the quotation host (reconnecting
 * after a loss) and hands every pushed price list to the listeners on the main thread.
 */
// Messages: on open the client sends {"type":"subscribe"}; the server pushes {"type":"price","data":[CommodityPriceBean...]}.
public final class QuotationManager {
    /** Gets each pushed list of prices, on the main thread. */
    public interface PriceListener {
        void onPricesPushed(List<CommodityPriceBean> prices);
    }

    private static final String TAG = "QuotationManager";
    private static final String SUBSCRIBE = "{\"type\":\"subscribe\"}";
    private static final long RECONNECT_DELAY_MS = 3000;
    private static final QuotationManager INSTANCE = new QuotationManager();

    private final List<PriceListener> listeners = new CopyOnWriteArrayList<>();
    private final Gson gson = new Gson();
    private final ScheduledExecutorService reconnector = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, TAG);
        thread.setDaemon(true);
        return thread;
    });
    private final Executor mainThread = command -> new Handler(Looper.getMainLooper()).post(command);

    private String url;
    private OkHttpClient client;
    private boolean started;
    private WebSocket socket;
    private volatile boolean connected;
    private ScheduledFuture<?> pendingReconnect;

    private QuotationManager() {
    }

    public static QuotationManager getInstance() {
        return INSTANCE;
    }

    /** Sets the WebSocket URL (ws:// or wss://) and the client; takes effect on the next (re)connect. */
    public synchronized void init(String webSocketUrl, OkHttpClient client) {
        this.url = webSocketUrl;
        this.client = client;
    }

    /** Same as {@link #init}: a new host after a failover; {@link #reconnect()} then switches to it. */
    public void updateServerUrl(String webSocketUrl, OkHttpClient client) {
        init(webSocketUrl, client);
    }

    /** Starts the push (app in front): connects unless a socket is already open or opening. */
    public synchronized void start() {
        started = true;
        if (socket == null) {
            open();
        }
    }

    /** Stops the push (app in back): closes the socket and forgets any pending reconnect. */
    public synchronized void stop() {
        started = false;
        close();
    }

    /** While started, drops the current socket and connects again to the current URL; stopped, does nothing. */
    public synchronized void connect() {
        if (started) {
            close();
            open();
        }
    }

    public void reconnect() {
        connect();
    }

    /** True while a socket is open (the server accepted it and it has not closed or failed since). */
    public boolean isConnected() {
        return connected;
    }

    public void addPriceListener(PriceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removePriceListener(PriceListener listener) {
        listeners.remove(listener);
    }

    private void open() {
        if (url == null || client == null) {
            return;
        }
        socket = client.newWebSocket(new Request.Builder().url(url).build(), new SocketListener());
    }

    private void close() {
        if (pendingReconnect != null) {
            pendingReconnect.cancel(false);
            pendingReconnect = null;
        }
        if (socket != null) {
            socket.close(1000, null);
            socket = null;
        }
        connected = false;
    }

    private synchronized boolean isCurrent(WebSocket webSocket) {
        return webSocket == socket;
    }

    private synchronized void onOpened(WebSocket webSocket) {
        if (webSocket == socket) {
            connected = true;
            webSocket.send(SUBSCRIBE);
        }
    }

    /** The current socket closed or failed: while started, a new one is opened after a delay. */
    private synchronized void onLost(WebSocket webSocket) {
        if (webSocket != socket) {
            return;
        }
        socket = null;
        connected = false;
        if (started && pendingReconnect == null) {
            pendingReconnect = reconnector.schedule(() -> {
                synchronized (QuotationManager.this) {
                    pendingReconnect = null;
                    if (started && socket == null) {
                        open();
                    }
                }
            }, RECONNECT_DELAY_MS, TimeUnit.MILLISECONDS);
        }
    }

    private void onText(String text) {
        Message message;
        try {
            message = gson.fromJson(text, Message.class);
        } catch (JsonParseException e) {
            Log.w(TAG, "bad message: " + text, e);
            return;
        }
        if (message == null || !"price".equals(message.type) || message.data == null) {
            return;
        }
        List<CommodityPriceBean> prices = message.data;
        mainThread.execute(() -> {
            for (PriceListener listener : listeners) {
                listener.onPricesPushed(prices);
            }
        });
    }

    private static final class Message {
        String type;
        List<CommodityPriceBean> data;
    }

    private final class SocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            onOpened(webSocket);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            if (isCurrent(webSocket)) {
                onText(text);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
            onLost(webSocket);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            onLost(webSocket);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            onLost(webSocket);
            Log.w(TAG, "quotation socket failed: " + t);
        }
    }
}
