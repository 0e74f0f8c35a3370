/*
 * Stand-in for the maker's cloud server, which this build cannot reach: a small HTTP server on
 * loopback answering CollectionApi's upload (POST /collection/upload). It keeps the tasks it is
 * sent under their cloud id ("sId") and answers the saved tasks with the time of
 * the update. Point the "cloud_url" setting at getUrl().
 */
package org.yy.dial.cloud.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class CloudServer implements Runnable {
    public final ServerSocket serverSocket;
    public final Map<String, JSONObject> collections = new LinkedHashMap<>();
    /** While set, an upload is answered 830: the user's cloud has expired. */
    public boolean expired;

    public CloudServer() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        new Thread(this, "CloudServer").start();
    }

    public String getUrl() {
        return "http://" + serverSocket.getInetAddress().getHostAddress() + ":" + serverSocket.getLocalPort();
    }

    public void close() throws IOException {
        serverSocket.close();
    }

    @Override
    public void run() {
        while (!serverSocket.isClosed()) {
            try (Socket socket = serverSocket.accept()) {
                handle(socket.getInputStream(), socket.getOutputStream());
            } catch (Exception e) {
                if (!serverSocket.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void handle(InputStream input, OutputStream output) throws Exception {
        // The head ends at the first empty line; the body is Content-Length bytes after it.
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        while (!head.toString("UTF-8").endsWith("\r\n\r\n")) {
            int b = input.read();
            if (b == -1) {
                return;
            }
            head.write(b);
        }
        String[] lines = head.toString("UTF-8").split("\r\n");
        int length = 0;
        for (String line : lines) {
            if (line.toLowerCase().startsWith("content-length:")) {
                length = Integer.parseInt(line.substring(15).trim());
            }
        }
        byte[] body = new byte[length];
        for (int read = 0; read < length; ) {
            read += Math.max(0, input.read(body, read, length - read));
        }

        JSONObject answer = new JSONObject();
        if (expired) {
            answer.put("status", 830).put("message", "云服务已到期");
        } else if (lines[0].startsWith("POST /collection/upload ")) {
            JSONArray list = new JSONObject(new String(body, StandardCharsets.UTF_8)).getJSONArray("list");
            JSONArray saved = new JSONArray();
            synchronized (collections) {
                for (int i = 0; i < list.length(); i++) {
                    JSONObject collection = list.getJSONObject(i);
                    collections.put(collection.getString("sId"), collection);
                    saved.put(collection);
                }
            }
            answer.put("status", 200).put("message", "ok")
                    .put("data", new JSONObject().put("list", saved).put("lastUpdate", System.currentTimeMillis()));
        } else {
            answer.put("status", 404).put("message", "not found");
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        output.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: "
                + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        output.write(bytes);
        output.flush();
    }
}
