// Part of the server stand-in for the tests and the start: the MQTT broker the app's MqttInfoTask connects to.
package com.smart.dntz.server;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.apache.log4j.varia.NullAppender;

/**
 * An embedded Moquette broker on a free loopback port, one per JVM, started when first asked and
 * stopped when the JVM ends; anonymous clients, nothing persisted.
 */
public final class MqttBroker {
    private static Server server;
    private static int port;

    private MqttBroker() {
    }

    /** e.g. tcp://127.0.0.1:PORT; starts the broker if needed. */
    public static synchronized String url() {
        if (server == null) {
            start();
        }
        return "tcp://127.0.0.1:" + port;
    }

    /** Sends payload to every client subscribed to topic (QoS 1). */
    public static void publish(String topic, String payload) {
        url();
        server.internalPublish(MqttMessageBuilders.publish().topicName(topic).qos(MqttQoS.AT_LEAST_ONCE)
                .retained(false).payload(Unpooled.copiedBuffer(payload, StandardCharsets.UTF_8)).build(), "stand-in");
    }

    /** How many MQTT clients are connected now. */
    public static int clientCount() {
        url();
        return server.listConnectedClients().size();
    }

    private static void start() {
        // Moquette logs through slf4j-reload4j; without an appender log4j prints a warning
        if (!Logger.getRootLogger().getAllAppenders().hasMoreElements()) {
            Logger.getRootLogger().addAppender(new NullAppender());
        }
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = probe.getLocalPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Properties properties = new Properties();
        properties.setProperty("host", "127.0.0.1");
        properties.setProperty("port", String.valueOf(port));
        properties.setProperty("websocket_port", "disabled");
        properties.setProperty("allow_anonymous", "true");
        properties.setProperty("persistence_enabled", "false");
        properties.setProperty("telemetry_enabled", "false");
        Server broker = new Server();
        try {
            broker.startServer(new MemoryConfig(properties));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server = broker;
        Runtime.getRuntime().addShutdownHook(new Thread(broker::stopServer));
    }
}
