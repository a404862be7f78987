// Stand-in for the SDK server: on a free loopback port, it answers each request with its JSON encrypted anew.
package ru.zenbetor.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

import ru.zenbetor.sdk.network.Codec;

public class SdkServer {
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        Codec codec = new Codec();
        server.createContext("/7/1513771868084/352", exchange -> {
            byte[] reply = codec.encrypt(codec.decrypt(exchange.getRequestBody().readAllBytes()));
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        return server;
    }
}
