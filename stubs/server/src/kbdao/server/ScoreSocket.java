/*
 * The stand-in's AI scoring socket (app-websocket/websocket/ai/calculate/score/{memberId}), on the
 * server's own port: the JDK HttpServer cannot upgrade a connection, so a small front takes each
 * connection, answers a WebSocket upgrade to that path itself (RFC 6455 framing, text frames only),
 * hands the AI chat sockets' upgrades to ChatSocket and passes every other connection on to the
 * HttpServer unchanged.
 *
 * The app sends one JSON text {question, issue, background, questionId}: the question holds
 * "本题满分N分" and "参考答案：..." (ScoreUtil builds it), issue is the answer. The score is the full
 * mark times the share of the reference answer's characters found in the answer, rounded to 0.1,
 * streamed as ScoreUtil reads it: text pieces "评分结果：", "<score>分", "判分依据：...", then a JSON
 * array that ends the stream.
 */
package kbdao.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ScoreSocket {

    static final String PATH = "/app-websocket/websocket/ai/calculate/score/";
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final ServerSocket front;
    private final int backendPort;
    /** The AI chat sockets, served on the same port. */
    private final ChatSocket chat;

    /** Listens on port (0: any), hands the chat sockets to chat and passes plain HTTP on to the HttpServer at backendPort. */
    ScoreSocket(int port, int backendPort, ChatSocket chat) throws IOException {
        this.front = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        this.backendPort = backendPort;
        this.chat = chat;
        daemon(() -> {
            while (!front.isClosed()) {
                try {
                    Socket client = front.accept();
                    daemon(() -> serve(client));
                } catch (IOException closed) {
                    return;
                }
            }
        });
    }

    int port() {
        return front.getLocalPort();
    }

    void close() {
        try {
            front.close();
        } catch (IOException ignored) {
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "stub-server-front");
        t.setDaemon(true);
        t.start();
    }

    private void serve(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            byte[] head = readHead(in);
            if (head == null) return;
            String text = new String(head, StandardCharsets.ISO_8859_1);
            String firstLine = text.substring(0, Math.max(0, text.indexOf("\r\n")));
            String key = header(text, "sec-websocket-key");
            if (key != null && firstLine.contains(PATH) && "websocket".equalsIgnoreCase(header(text, "upgrade"))) {
                System.out.println("[stub-server] WEBSOCKET " + firstLine);
                webSocket(in, c.getOutputStream(), key);
            } else if (key != null && ChatSocket.handles(firstLine) && "websocket".equalsIgnoreCase(header(text, "upgrade"))) {
                System.out.println("[stub-server] WEBSOCKET " + firstLine);
                chat.serve(firstLine, in, c.getOutputStream(), key);
            } else {
                pipe(c, head);
            }
        } catch (Exception e) {
            // the client went away
        }
    }

    /** The request line and headers, up to the blank line; null at once-closed connections. */
    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b, last4 = 0;
        while ((b = in.read()) != -1) {
            head.write(b);
            last4 = (last4 << 8) | b;
            if (last4 == 0x0d0a0d0a) return head.toByteArray();
            if (head.size() > 65536) return null;
        }
        return null;
    }

    private static String header(String head, String name) {
        for (String line : head.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().toLowerCase(Locale.ROOT).equals(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }

    /** Plain HTTP: the bytes both ways between the client and the HttpServer. */
    private void pipe(Socket client, byte[] head) throws IOException {
        try (Socket backend = new Socket(InetAddress.getByName("127.0.0.1"), backendPort)) {
            OutputStream toBackend = backend.getOutputStream();
            toBackend.write(head);
            toBackend.flush();
            daemon(() -> {
                try {
                    client.getInputStream().transferTo(toBackend);
                } catch (IOException ignored) {
                }
                try {
                    backend.shutdownOutput();
                } catch (IOException ignored) {
                }
            });
            backend.getInputStream().transferTo(client.getOutputStream());
        }
    }

    private static void webSocket(InputStream in, OutputStream out, String key) throws Exception {
        accept(out, key);
        messages(in, out, text -> {
            for (String piece : score(text)) {
                frame(out, 0x1, piece.getBytes(StandardCharsets.UTF_8));
            }
        });
    }

    /** Answers a WebSocket upgrade with this key. */
    static void accept(OutputStream out, String key) throws Exception {
        String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                .digest((key + GUID).getBytes(StandardCharsets.ISO_8859_1)));
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }

    /** What a socket does with each text message its client sends. */
    interface Messages {
        void text(String message) throws Exception;
    }

    /** Reads the client's frames until it closes: pings and the close are answered, text goes to onText. */
    static void messages(InputStream in, OutputStream out, Messages onText) throws Exception {
        while (true) {
            int b0 = in.read();
            if (b0 == -1) return;
            int b1 = in.read();
            long len = b1 & 0x7f;
            if (len == 126) len = (in.read() << 8) | in.read();
            else if (len == 127) {
                len = 0;
                for (int i = 0; i < 8; i++) len = (len << 8) | in.read();
            }
            byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null;
            byte[] payload = in.readNBytes((int) len);
            for (int i = 0; mask != null && i < payload.length; i++) payload[i] ^= mask[i % 4];
            int opcode = b0 & 0x0f;
            if (opcode == 0x8) { // close: answered with a close
                frame(out, 0x8, payload);
                return;
            } else if (opcode == 0x9) { // ping
                frame(out, 0xA, payload);
            } else if (opcode == 0x1) {
                onText.text(new String(payload, StandardCharsets.UTF_8));
            }
        }
    }

    static void frame(OutputStream out, int opcode, byte[] payload) throws IOException {
        out.write(0x80 | opcode);
        if (payload.length < 126) {
            out.write(payload.length);
        } else if (payload.length < 65536) {
            out.write(126);
            out.write(payload.length >> 8);
            out.write(payload.length & 0xff);
        } else {
            out.write(127);
            for (int i = 7; i >= 0; i--) out.write(i >= 4 ? 0 : (payload.length >> (8 * i)) & 0xff);
        }
        out.write(payload);
        out.flush();
    }

    /** The frames of the score of one request: the score by overlap with the reference answer. */
    static String[] score(String request) {
        JsonObject q = JsonParser.parseString(request).getAsJsonObject();
        String question = q.has("question") && !q.get("question").isJsonNull() ? q.get("question").getAsString() : "";
        String answer = q.has("issue") && !q.get("issue").isJsonNull() ? q.get("issue").getAsString() : "";
        Matcher full = Pattern.compile("本题满分([0-9.]+)分").matcher(question);
        double fullMark = full.find() ? Double.parseDouble(full.group(1)) : 0;
        int at = question.indexOf("参考答案：");
        Set<Integer> reference = characters(at < 0 ? "" : question.substring(at + "参考答案：".length()));
        Set<Integer> given = characters(answer);
        int found = 0;
        for (int ch : reference) {
            if (given.contains(ch)) found++;
        }
        double share = reference.isEmpty() ? 0 : (double) found / reference.size();
        double score = Math.round(fullMark * share * 10) / 10.0;
        return new String[]{"评分结果：", score + "分", "判分依据：参考答案要点覆盖" + Math.round(share * 100) + "%", "[]"};
    }

    /** The letters and digits of a text (no spaces or punctuation). */
    private static Set<Integer> characters(String text) {
        Set<Integer> set = new LinkedHashSet<>();
        text.codePoints().filter(Character::isLetterOrDigit).forEach(set::add);
        return set;
    }
}
