// Stand-in for the talking-face prediction server, on loopback: POST /predict takes the face photo (part "image")
// and the dialogue keyword (part "input_video"), makes a video of the photo with that dialogue's audio as its sound
// (Debian's ffmpeg), and answers {"error":"","result":{"id":...,"processing_time":...}}; GET /videos/<id> serves that
// mp4. GET /pictalk/audios/<keyword>.mp3 serves a dialogue's audio: its full_dialoge words from the database tree
// (the file the system property firebase.database.json names, default stubs/firebase-database.json) spoken by
// Debian's espeak-ng and encoded to mp3 by ffmpeg, titled with those words.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PredictionServer {
    private final HttpServer server;
    private final Path videos = Files.createTempDirectory("predict-videos");
    /** The text parts of the last upload, by part name, and the bytes of its photo. */
    public final Map<String, String> lastParts = new HashMap<>();
    public byte[] lastImage;
    /** When set, /predict answers 500, as a server that is down. */
    public volatile boolean failing;

    private PredictionServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/predict", this::predict);
        server.createContext("/videos/", this::video);
        server.createContext("/pictalk/audios/", this::audio);
        server.start();
    }

    public static PredictionServer start(int port) throws IOException {
        return new PredictionServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void predict(HttpExchange exchange) throws IOException {
        long started = System.currentTimeMillis();
        if (failing || !"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 500, "text/plain", "server error".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        synchronized (this) {
            lastParts.clear();
            lastImage = null;
            readMultipart(body, type.substring(type.indexOf("boundary=") + 9));
        }
        if (lastImage == null) {
            send(exchange, 200, "application/json", "{\"error\":\"no image\",\"result\":null}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Path audio = dialogueAudio(lastParts.getOrDefault("input_video", ""));
        if (audio == null) {
            send(exchange, 200, "application/json", "{\"error\":\"no such dialogue\",\"result\":null}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        Path photo = videos.resolve(id + ".jpg");
        Files.write(photo, lastImage);
        // the photo held for as long as the dialogue's audio plays, with the audio's title
        run("ffmpeg", "-loglevel", "error", "-y", "-loop", "1", "-i", photo.toString(), "-i", audio.toString(), "-shortest",
                "-fflags", "+shortest", "-max_interleave_delta", "0", "-map_metadata", "1", "-r", "10", "-vf", "scale=256:256,format=yuv420p", videos.resolve(id + ".mp4").toString());
        String json = "{\"error\":\"\",\"result\":{\"id\":\"" + id + "\",\"processing_time\":\""
                + (System.currentTimeMillis() - started) / 1000.0 + "\"}}";
        send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private void video(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring("/videos/".length());
        Path file = videos.resolve(id.replaceAll("[^0-9a-zA-Z]", "") + ".mp4");
        if (!Files.exists(file)) send(exchange, 404, "text/plain", new byte[0]);
        else send(exchange, 200, "video/mp4", Files.readAllBytes(file));
    }

    private void audio(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/pictalk/audios/".length());
        Path mp3 = name.endsWith(".mp3") ? dialogueAudio(name.substring(0, name.length() - 4)) : null;
        if (mp3 == null) send(exchange, 404, "text/plain", new byte[0]);
        else send(exchange, 200, "audio/mpeg", Files.readAllBytes(mp3));
    }

    /** The mp3 of the dialogue with this keyword in the database tree, made on first use; null for no such dialogue. */
    private synchronized Path dialogueAudio(String keyword) throws IOException {
        Path mp3 = videos.resolve("dialogue-" + keyword.replaceAll("[^0-9a-zA-Z]", "") + ".mp3");
        if (Files.exists(mp3)) return mp3;
        JsonObject tree = JsonParser.parseString(Files.readString(Paths.get(
                System.getProperty("firebase.database.json", "stubs/firebase-database.json")))).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : tree.getAsJsonObject("dailoges").entrySet()) {
            JsonObject dialogue = entry.getValue().getAsJsonObject();
            if (!dialogue.get("dialog_keyword").getAsString().equals(keyword)) continue;
            String words = dialogue.get("full_dialoge").getAsString();
            Path wav = videos.resolve(mp3.getFileName() + ".wav");
            run("espeak-ng", "-w", wav.toString(), words);
            run("ffmpeg", "-loglevel", "error", "-y", "-i", wav.toString(), "-metadata", "title=" + words, mp3.toString());
            return mp3;
        }
        return null;
    }

    private static void run(String... command) throws IOException {
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            process.getInputStream().readAllBytes();
            if (process.waitFor() != 0) throw new IOException(command[0] + " failed");
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    /** Splits a multipart/form-data body; text parts go to lastParts, the part named "image" to lastImage. */
    private void readMultipart(byte[] body, String boundary) {
        String latin = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int at = latin.indexOf(delimiter);
        while (at >= 0) {
            int headersStart = at + delimiter.length() + 2;
            int headersEnd = latin.indexOf("\r\n\r\n", headersStart);
            int next = latin.indexOf("\r\n" + delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) break;
            String headers = latin.substring(headersStart, headersEnd);
            int nameAt = headers.indexOf("name=\"") + 6;
            String name = headers.substring(nameAt, headers.indexOf('"', nameAt));
            byte[] content = latin.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            if (name.equals("image")) lastImage = content;
            else lastParts.put(name, new String(content, StandardCharsets.UTF_8));
            at = next + 2;
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        PredictionServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("prediction server at " + server.baseUrl());
    }
}
