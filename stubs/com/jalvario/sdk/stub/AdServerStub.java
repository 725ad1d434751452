/*
 * Stand-in for the ad server, which is not rebuilt here. It runs on okhttp's MockWebServer on this
 * machine: it answers each ad request with the ad registered for its slot id (code 204 when none
 * is), serves the creatives it was given, and records every tracking request it receives.
 */
package com.jalvario.sdk.stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class AdServerStub implements Closeable {
    /** Every macro that the SDK fills in a tracking URL. */
    public static final String MACROS = "down=__DOWN_X__,__DOWN_Y__&up=__UP_X__,__UP_Y__"
            + "&reDown=__RE_DOWN_X__,__RE_DOWN_Y__&reUp=__RE_UP_X__,__RE_UP_Y__"
            + "&size=__WIDTH__,__HEIGHT__&time=__DOWN_TIME__,__UP_TIME__&click=__CLICK__";

    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> ads = new ConcurrentHashMap<>();
    private final Map<String, byte[]> creatives = new ConcurrentHashMap<>();
    private final List<String> adRequests = new CopyOnWriteArrayList<>();
    private final List<String> reports = new CopyOnWriteArrayList<>();

    public AdServerStub() throws IOException {
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        server.start();
    }

    /** The URL that RichConstant.urlApi points at. */
    public String apiUrl() {
        return url("/api/ad");
    }

    public String url(String path) {
        return server.url(path).toString();
    }

    /** Registers the ad JSON (the "ad" object of the answer) for a slot id. */
    public void putAd(String slotId, String adJson) {
        ads.put(slotId, adJson);
    }

    /** Serves the bytes as a creative and returns its URL. */
    public String creative(String name, byte[] bytes) {
        creatives.put(name, bytes);
        return url("/creative/" + name);
    }

    /** Serves a small PNG image as a creative and returns its URL. */
    public String image(String name) throws IOException {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return creative(name, png.toByteArray());
    }

    /** The monitors JSON array: for each type, one tracking URL on this server with every macro. */
    public String monitors(int... types) {
        StringBuilder json = new StringBuilder("[");
        for (int type : types) {
            json.append(json.length() > 1 ? "," : "").append("{\"type\":").append(type)
                    .append(",\"urls\":[\"").append(url("/track/" + type + "?" + MACROS)).append("\"]}");
        }
        return json.append("]").toString();
    }

    /** The bodies of the ad requests received, in order. */
    public List<String> adRequests() {
        return new ArrayList<>(adRequests);
    }

    /** The tracking requests received, in order, each as "type?query" with the macros filled in. */
    public List<String> reports() {
        return new ArrayList<>(reports);
    }

    private MockResponse answer(RecordedRequest request) {
        String path = request.getPath();
        if ("POST".equals(request.getMethod()) && path.equals("/api/ad")) {
            String body = request.getBody().readUtf8();
            adRequests.add(body);
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            String ad = json.has("slotId") ? ads.get(json.get("slotId").getAsString()) : null;
            return new MockResponse().setHeader("Content-Type", "application/json")
                    .setBody(ad == null ? "{\"code\":204}" : "{\"code\":200,\"ad\":" + ad + "}");
        }
        if (path.startsWith("/creative/") && creatives.containsKey(path.substring(10))) {
            return new MockResponse().setBody(new Buffer().write(creatives.get(path.substring(10))));
        }
        if (path.startsWith("/track/")) {
            reports.add(path.substring(7));
            return new MockResponse();
        }
        return new MockResponse().setResponseCode(404);
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }
}
