/*
 * Runs one MQTT connection per run. The state of a run is running, request and client, all guarded
 * by the object's lock. end(c) resets that state only while c is still the current client, so a
 * late callback from an older client cannot wipe a newer run. Each client that is dropped goes
 * through release, which disconnects it and then force-closes it on every outcome.
 */
package com.smart.dntz.task;

import android.text.TextUtils;
import android.util.Log;

import app.api.ApiService;

import com.jess.arms.integration.IRepositoryManager;
import com.smart.dntz.bean.MqttInfoBean;
import com.smart.dntz.manager.UserManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import mqtt.MqttMessageEvent;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;

/**
 * While a user is logged in, asks /mqtt/connectInfo for the broker, connects to it, subscribes to
 * the topics it names and posts every message on EventBus as an {@link MqttMessageEvent}.
 */
@Singleton
public class MqttInfoTask {
    private static final String TAG = "MqttInfoTask";
    /**
     * Every topic is subscribed at this QoS, at-least-once delivery in MQTT.
     */
    static final int QOS = 1;
    /**
     * Passed to setConnectionTimeout, which Paho reads in seconds.
     */
    static final int CONNECT_TIMEOUT_SECONDS = 10;

    private final IRepositoryManager repositoryManager;
    /**
     * True from start() until stop() or the end of the current run; while true, a second start()
     * returns at once.
     */
    private boolean running;
    private Disposable request;
    private MqttAsyncClient client;

    @Inject
    public MqttInfoTask(IRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }

    /**
     * Does nothing while running or logged out. A failed request or first connect ends the run, so
     * the next start() tries again; a lost connection reconnects by itself.
     */
    public synchronized void start() {
        if (running || !UserManager.getInstance().isLogin()) {
            return;
        }
        running = true;
        // connect runs on the io thread and re-checks running under the lock, since stop() may
        // have come in between.
        request = repositoryManager.obtainRetrofitService(ApiService.class).getMqttConnectInfo()
                .subscribeOn(Schedulers.io())
                .subscribe(result -> connect(result.getData()), e -> {
                    Log.w(TAG, e.toString());
                    // null stands for a run that owns no client yet, so end resets the state only
                    // if no client has been set.
                    end(null);
                });
    }

    public synchronized void stop() {
        running = false;
        if (request != null) {
            request.dispose();
            request = null;
        }
        if (client != null) {
            release(client);
            client = null;
        }
    }

    private synchronized void connect(MqttInfoBean info) {
        // A stopped run, missing info or an empty broker URL ends the run here without a client;
        // running goes false so the next start() can retry.
        if (!running || info == null || TextUtils.isEmpty(info.getBrokerUrl())) {
            running = false;
            return;
        }
        try {
            // An empty client id from the server is replaced by a random one generated by Paho.
            String clientId = TextUtils.isEmpty(info.getClientId()) ? MqttAsyncClient.generateClientId() : info.getClientId();
            MqttAsyncClient c = new MqttAsyncClient(info.getBrokerUrl(), clientId, new MemoryPersistence());
            // The callback holds its own client and topic list, so after every connect it
            // subscribes exactly that client.
            c.setCallback(new Callback(c, info.getTopics()));
            MqttConnectOptions options = new MqttConnectOptions();
            // With a clean session the broker keeps no subscriptions between connects, which is
            // why Callback subscribes again on each connectComplete.
            options.setCleanSession(true);
            options.setAutomaticReconnect(true);
            options.setConnectionTimeout(CONNECT_TIMEOUT_SECONDS);
            if (!TextUtils.isEmpty(info.getUserName())) {
                options.setUserName(info.getUserName());
                // Credentials are set only when a user name is given; a null password then becomes
                // an empty char array.
                options.setPassword(info.getPassword() == null ? new char[0] : info.getPassword().toCharArray());
            }
            // client is set before connect so that stop(), end() and the connect listener can tell
            // this run's client from any other.
            client = c;
            c.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken token) {
                    synchronized (MqttInfoTask.this) {
                        // stop() came while connecting: its release could not close a connecting client.
                        if (client != c) {
                            release(c);
                        }
                    }
                }

                @Override
                public void onFailure(IMqttToken token, Throwable e) {
                    Log.w(TAG, "connect: " + e);
                    // If stop() or a newer run has already replaced client, end leaves that state
                    // alone and only releases c.
                    end(c);
                }
            });
        } catch (MqttException e) {
            Log.w(TAG, e.toString());
            end(client);
        }
    }

    /**
     * Ends the run that owns c (null: the run still asking for the broker).
     */
    private synchronized void end(MqttAsyncClient c) {
        // Only the current run is reset; a call naming an older client leaves a newer run
        // untouched.
        if (client == c) {
            running = false;
            request = null;
            client = null;
        }
        if (c != null) {
            release(c);
        }
    }

    private static void release(MqttAsyncClient c) {
        try {
            // A zero quiesce timeout disconnects without waiting for work in progress. close
            // follows on success, on failure, and when disconnect throws at once.
            c.disconnect(0, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken token) {
                    close(c);
                }

                @Override
                public void onFailure(IMqttToken token, Throwable e) {
                    close(c);
                }
            });
        } catch (MqttException e) {
            close(c);
        }
    }

    private static void close(MqttAsyncClient c) {
        try {
            // close(true) forces the close even when the client did not disconnect cleanly.
            c.close(true);
        } catch (MqttException e) {
            Log.w(TAG, "close: " + e);
        }
    }

    private static class Callback implements MqttCallbackExtended {
        private final MqttAsyncClient client;
        private final List<String> topics;

        Callback(MqttAsyncClient client, List<String> topics) {
            this.client = client;
            this.topics = topics;
        }

        /**
         * Also called after an automatic reconnect, whose clean session has no subscriptions left.
         */
        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            // With no topics the client stays connected but subscribed to nothing.
            if (topics == null || topics.isEmpty()) {
                return;
            }
            // One QoS per topic, in the same order: three topics give {1, 1, 1}.
            int[] qos = new int[topics.size()];
            Arrays.fill(qos, QOS);
            try {
                client.subscribe(topics.toArray(new String[0]), qos);
            } catch (MqttException e) {
                Log.w(TAG, "subscribe: " + e);
            }
        }

        @Override
        public void connectionLost(Throwable cause) {
            // Only logged here; setAutomaticReconnect(true) makes Paho reconnect, and
            // connectComplete then subscribes again.
            Log.w(TAG, "connection lost: " + cause);
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) {
            // The payload is decoded as UTF-8 and the topic is not passed on, so subscribers see
            // only the text.
            EventBus.getDefault().post(new MqttMessageEvent(new String(message.getPayload(), StandardCharsets.UTF_8)));
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
        }
    }
}
