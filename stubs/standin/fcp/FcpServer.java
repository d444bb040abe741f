// Stand-in for the backend's FCP socket server, on loopback, for runs and tests: the FCP protocol
// as the library com.sybefen.fxsocketlib speaks it (framing, AppConnect/AppAuthenticate against
// tickets, AES bodies, heartbeat, disconnect, Query routes, server notifications, uploads and downloads).
// Routes are registered by the parts that need them; nothing is answered that a route did not compute.
package standin.fcp;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * FCP server on 127.0.0.1. A message is 'S' 0x04 0x1B, a code (below 0x80 a request, else a
 * response), then headers (type, 1-byte length, value) and bodies (0xFF binary or 0xFE text, 2-byte
 * little-endian length, value) in any order, then 0x00. A response echoes the request's Cseq (0x01)
 * and CallId (0x81).
 */
public class FcpServer {
    /** Same transform as com.sybefen.fxsocketlib.utils.AES. */
    static final String AES_TRANSFORMATION = "AES/ECB/PKCS5Padding";
    static final int OK = 0x80, FAILED = 0x86, NOT_AUTHORIZED = 0x87;
    static final int CSEQ = 0x01, CRYPTO = 0x04, INDEX = 0x11, SESSION_INDEX = 0x12, FAILURE_CODE = 0x30,
            CALL_ID = 0x81, SESSION_ID = 0x84, USER_INFO = 0xC5, AUTH_INFO = 0xC6, QUERY_NAME = 0xCA,
            NOTIFY_NAME = 0xCB, POST_ID = 0xCE;
    static final int MAX_BODY = 65535;

    /** Answers one Query route with the plain result body. */
    public interface Handler {
        byte[] handle(String account, byte[] plainBody) throws Failure;
    }

    /** Takes a finished upload: the start body, the assembled file and the complete body. */
    public interface UploadHandler {
        byte[] handle(String account, byte[] startBody, byte[] file, byte[] completeBody) throws Failure;
    }

    /** Opens a download: the start-result body (which tells blockSize) and the file's bytes. */
    public interface DownloadHandler {
        Download start(String account, byte[] startBody, int blockSize) throws Failure;
    }

    public static final class Download {
        public final byte[] startResult;
        public final byte[] file;

        public Download(byte[] startResult, byte[] file) {
            this.startResult = startResult;
            this.file = file;
        }
    }

    /** A refused request: sent as 0x86 with the code in header 0x30 and the message as body. */
    public static class Failure extends Exception {
        private static final long serialVersionUID = 1L;
        public final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class Ticket {
        final String value;
        final byte[] aesKey;
        final String account;

        Ticket(String value, byte[] aesKey, String account) {
            this.value = value;
            this.aesKey = aesKey;
            this.account = account;
        }
    }

    private final int requestedPort;
    private ServerSocket serverSocket;
    private final Map<String, Ticket> tickets = new ConcurrentHashMap<String, Ticket>();
    private final Map<String, Handler> routes = new ConcurrentHashMap<String, Handler>();
    private final Map<String, UploadHandler> uploadRoutes = new ConcurrentHashMap<String, UploadHandler>();
    private final Map<String, DownloadHandler> downloadRoutes = new ConcurrentHashMap<String, DownloadHandler>();
    private final List<Connection> connections = new CopyOnWriteArrayList<Connection>();
    private volatile int blockSize = 1024;
    /** The client post id (header 0xCE) of the query or upload complete being handled on this thread. */
    private static final ThreadLocal<String> postId = new ThreadLocal<String>();
    private final SecureRandom random = new SecureRandom();

    /** @param port 0 for any free port */
    public FcpServer(int port) {
        this.requestedPort = port;
    }

    public synchronized void start() throws IOException {
        serverSocket = new ServerSocket(requestedPort, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(new Runnable() {
            public void run() {
                try {
                    while (true) {
                        Connection c = new Connection(serverSocket.accept());
                        connections.add(c);
                        new Thread(c, "FcpServer.conn").start();
                    }
                } catch (IOException closed) {
                    // stop() closed the server socket
                }
            }
        }, "FcpServer.accept");
        accept.setDaemon(true);
        accept.start();
    }

    public synchronized void stop() {
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException ignore) {
        }
        for (Connection c : connections) {
            c.close();
        }
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void addTicket(String ticketId, String ticketValue, byte[] aesKey, String account) {
        tickets.put(ticketId, new Ticket(ticketValue, aesKey, account));
    }

    public void route(String queryName, Handler h) {
        routes.put(queryName, h);
    }

    /** Answers a Query as a client of the account would be answered: what another seed account sees. */
    public byte[] call(String account, String queryName, byte[] plainBody) throws Failure {
        return routes.get(queryName).handle(account, plainBody);
    }

    public void uploadRoute(String name, UploadHandler h) {
        uploadRoutes.put(name, h);
    }

    public void downloadRoute(String name, DownloadHandler h) {
        downloadRoutes.put(name, h);
    }

    /** The client post id (header 0xCE) of the send a route is handling, or null. */
    public static String postId() {
        return postId.get();
    }

    /** Block size that later downloads are cut into. */
    public void setBlockSize(int blockSize) {
        this.blockSize = blockSize;
    }

    /**
     * Sends a Notify request (0x03) with the event name and the AES-encrypted body to every
     * authorized primary link of the account; returns how many links it went to.
     */
    public int notify(String account, String eventName, byte[] plainBody) {
        int sent = 0;
        for (Connection c : connections) {
            if (c.ticket != null && c.primary && account.equals(c.account)) {
                try {
                    Msg m = new Msg(0x03).add(CSEQ, c.serverCseq++).add(NOTIFY_NAME, eventName).add(CRYPTO, 1);
                    c.send(m.bodies(encrypt(plainBody, c.ticket.aesKey)));
                    sent++;
                } catch (IOException e) {
                    c.close();
                } catch (Failure e) {
                    throw new IllegalArgumentException(e.getMessage());
                }
            }
        }
        return sent;
    }

    // ------------------------------------------------------------------ one link

    static final class Upload {
        String route;
        byte[] startBody;
        final TreeMap<Long, byte[]> blocks = new TreeMap<Long, byte[]>();
    }

    final class Connection implements Runnable {
        final Socket socket;
        final OutputStream out;
        String account;
        String randomStr1;
        String randomStr2;
        boolean primary;
        volatile Ticket ticket;
        long serverCseq = 1;
        final Map<Long, Upload> uploads = new HashMap<Long, Upload>();
        final Map<Long, Download> downloads = new HashMap<Long, Download>();
        final Map<Long, Integer> downloadBlockSizes = new HashMap<Long, Integer>();

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            socket.setTcpNoDelay(true);
            this.out = socket.getOutputStream();
        }

        public void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                Msg m;
                while ((m = Msg.read(in)) != null) {
                    if (m.code < 0x80) {
                        Msg reply = dispatch(m);
                        if (reply != null) {
                            send(reply);
                        }
                    }
                }
            } catch (IOException e) {
                // link closed or broken framing
            } finally {
                close();
            }
        }

        synchronized void send(Msg m) throws IOException {
            out.write(m.toBytes());
            out.flush();
        }

        void close() {
            connections.remove(this);
            try {
                socket.close();
            } catch (IOException ignore) {
            }
        }

        Msg dispatch(Msg req) {
            try {
                switch (req.code) {
                    case 0x31:
                        return appConnect(req);
                    case 0x32:
                        return appAuthenticate(req);
                    case 0x33:
                    case 0x34:
                        return reply(req, ticket == null ? NOT_AUTHORIZED : OK);
                }
                if (ticket == null) {
                    return reply(req, NOT_AUTHORIZED);
                }
                switch (req.code) {
                    case 0x02:
                        return query(req);
                    case 0x10:
                    case 0x11:
                    case 0x12:
                    case 0x13:
                    case 0x14:
                        return upload(req);
                    case 0x20:
                    case 0x21:
                    case 0x22:
                    case 0x23:
                    case 0x24:
                        return download(req);
                }
                throw new Failure(-1, "unknown request 0x" + Integer.toHexString(req.code));
            } catch (Failure f) {
                return reply(req, FAILED).add(FAILURE_CODE, f.code).text(f.getMessage());
            } catch (RuntimeException e) {
                return reply(req, FAILED).add(FAILURE_CODE, -1).text(String.valueOf(e));
            }
        }

        Msg appConnect(Msg req) {
            account = req.str(USER_INFO);
            randomStr1 = req.str(AUTH_INFO);
            primary = "P".equals(req.str(0xC4));
            byte[] r = new byte[16];
            random.nextBytes(r);
            randomStr2 = Base64.getUrlEncoder().withoutPadding().encodeToString(r);
            return reply(req, OK).add(AUTH_INFO, randomStr2);
        }

        /** Authorized when the ticket belongs to the connecting account and the hash matches. */
        Msg appAuthenticate(Msg req) {
            List<byte[]> auth = req.headers(AUTH_INFO);
            String ticketId = auth.size() > 0 ? new String(auth.get(0), StandardCharsets.UTF_8) : null;
            String hash = auth.size() > 1 ? new String(auth.get(1), StandardCharsets.UTF_8) : null;
            Ticket t = ticketId == null ? null : tickets.get(ticketId);
            if (t == null || randomStr2 == null || hash == null || !t.account.equals(account)
                    || !hash.equals(authHash(t.value, randomStr1, randomStr2, ticketId))) {
                return reply(req, NOT_AUTHORIZED);
            }
            ticket = t;
            return reply(req, OK);
        }

        Msg query(Msg req) throws Failure {
            String name = req.str(QUERY_NAME);
            Handler h = name == null ? null : routes.get(name);
            if (h == null) {
                throw new Failure(-1, "no route " + name);
            }
            postId.set(req.str(POST_ID));
            return result(req, h.handle(account, content(req)));
        }

        Msg upload(Msg req) throws Failure {
            long index = req.num(SESSION_INDEX, -1);
            Upload up = uploads.get(index);
            if (req.code == 0x10) {
                up = new Upload();
                up.route = req.str(QUERY_NAME);
                if (up.route == null || !uploadRoutes.containsKey(up.route)) {
                    throw new Failure(-1, "no upload route " + up.route);
                }
                up.startBody = content(req);
                uploads.put(index, up);
                return reply(req, OK).add(SESSION_ID, UUID.randomUUID().toString());
            }
            if (up == null) {
                throw new Failure(-1, "no upload session " + index);
            }
            switch (req.code) {
                case 0x11:
                    List<byte[]> indexes = req.headers(INDEX);
                    for (int i = 0; i < indexes.size() && i < req.bodies.size(); i++) {
                        up.blocks.put(Msg.number(indexes.get(i)), req.bodies.get(i));
                    }
                    return reply(req, OK);
                case 0x12:
                    uploads.remove(index);
                    ByteArrayOutputStream file = new ByteArrayOutputStream();
                    for (byte[] block : up.blocks.values()) {
                        file.write(block, 0, block.length);
                    }
                    postId.set(req.str(POST_ID));
                    byte[] rst = uploadRoutes.get(up.route).handle(account, up.startBody, file.toByteArray(), content(req));
                    return result(req, rst);
                case 0x13:
                    uploads.remove(index);
                    return reply(req, OK);
                default:
                    return reply(req, OK);
            }
        }

        Msg download(Msg req) throws Failure {
            long index = req.num(SESSION_INDEX, -1);
            if (req.code == 0x20) {
                String name = req.str(QUERY_NAME);
                DownloadHandler h = name == null ? null : downloadRoutes.get(name);
                if (h == null) {
                    throw new Failure(-1, "no download route " + name);
                }
                int bs = blockSize;
                Download d = h.start(account, content(req), bs);
                downloads.put(index, d);
                downloadBlockSizes.put(index, bs);
                Msg r = reply(req, OK).add(SESSION_ID, UUID.randomUUID().toString());
                if (req.num(CRYPTO, 0) == 1) {
                    // one body only: the client decrypts body 0 of this reply
                    return r.add(CRYPTO, 1).body(encrypt(d.startResult, ticket.aesKey));
                }
                return r.body(d.startResult);
            }
            Download d = downloads.get(index);
            if (d == null) {
                throw new Failure(-1, "no download session " + index);
            }
            if (req.code == 0x21) {
                int bs = downloadBlockSizes.get(index);
                Msg r = reply(req, OK);
                for (byte[] i : req.headers(INDEX)) {
                    long from = Math.min(Msg.number(i) * bs, d.file.length);
                    long to = Math.min(from + bs, d.file.length);
                    byte[] block = new byte[(int) (to - from)];
                    System.arraycopy(d.file, (int) from, block, 0, block.length);
                    r.body(block);
                }
                return r;
            }
            if (req.code == 0x22 || req.code == 0x23) {
                downloads.remove(index);
                downloadBlockSizes.remove(index);
            }
            return reply(req, OK);
        }

        /** The request's bodies joined, decrypted when header 0x04 is 1. */
        byte[] content(Msg req) throws Failure {
            byte[] joined = Msg.join(req.bodies);
            return req.num(CRYPTO, 0) == 1 ? decrypt(joined, ticket.aesKey) : joined;
        }

        /** 0x80 with the result, encrypted (and split into 65535-byte bodies) as the request was. */
        Msg result(Msg req, byte[] plain) throws Failure {
            Msg r = reply(req, OK);
            if (plain == null) {
                return r;
            }
            if (req.num(CRYPTO, 0) == 1) {
                r.add(CRYPTO, 1);
                plain = encrypt(plain, ticket.aesKey);
            }
            return r.bodies(plain);
        }
    }

    static Msg reply(Msg req, int code) {
        Msg r = new Msg(code);
        for (int i = 0; i < req.types.size(); i++) {
            if (req.types.get(i) == CSEQ || req.types.get(i) == CALL_ID) {
                r.add(req.types.get(i), req.values.get(i));
            }
        }
        return r;
    }

    /** H(H(H(ticketValue + randomStr2) + randomStr1) + ticketId), H = Base64(SHA-512(UTF-8)). */
    static String authHash(String ticketValue, String randomStr1, String randomStr2, String ticketId) {
        return sha512Base64(sha512Base64(sha512Base64(ticketValue + randomStr2) + randomStr1) + ticketId);
    }

    static String sha512Base64(String s) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-512").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] encrypt(byte[] plain, byte[] key) throws Failure {
        return aes(Cipher.ENCRYPT_MODE, plain, key);
    }

    static byte[] decrypt(byte[] data, byte[] key) throws Failure {
        return aes(Cipher.DECRYPT_MODE, data, key);
    }

    static byte[] aes(int mode, byte[] data, byte[] key) throws Failure {
        try {
            Cipher c = Cipher.getInstance(AES_TRANSFORMATION);
            c.init(mode, new SecretKeySpec(key, "AES"));
            return c.doFinal(data);
        } catch (Exception e) {
            throw new Failure(-1, "AES: " + e);
        }
    }

    // ------------------------------------------------------------------ framing

    static final class Msg {
        final int code;
        final List<Integer> types = new ArrayList<Integer>();
        final List<byte[]> values = new ArrayList<byte[]>();
        final List<byte[]> bodies = new ArrayList<byte[]>();
        final List<Integer> bodyTypes = new ArrayList<Integer>();

        Msg(int code) {
            this.code = code;
        }

        Msg add(int type, byte[] value) {
            types.add(type);
            values.add(value);
            return this;
        }

        Msg add(int type, String value) {
            return add(type, value.getBytes(StandardCharsets.UTF_8));
        }

        /** Numbers are little-endian in the fewest bytes (0 is one byte, a negative takes 8). */
        Msg add(int type, long value) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            do {
                b.write((int) (value & 0xff));
                value >>= 8;
            } while (value != 0 && b.size() < 8);
            return add(type, b.toByteArray());
        }

        Msg body(byte[] value) {
            bodies.add(value);
            bodyTypes.add(0xff);
            return this;
        }

        Msg text(String value) {
            bodies.add(value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8));
            bodyTypes.add(0xfe);
            return this;
        }

        /** The value as bodies of at most 65535 bytes. */
        Msg bodies(byte[] value) {
            int off = 0;
            do {
                int n = Math.min(MAX_BODY, value.length - off);
                byte[] part = new byte[n];
                System.arraycopy(value, off, part, 0, n);
                body(part);
                off += n;
            } while (off < value.length);
            return this;
        }

        List<byte[]> headers(int type) {
            List<byte[]> list = new ArrayList<byte[]>();
            for (int i = 0; i < types.size(); i++) {
                if (types.get(i) == type) {
                    list.add(values.get(i));
                }
            }
            return list;
        }

        String str(int type) {
            List<byte[]> h = headers(type);
            return h.isEmpty() ? null : new String(h.get(0), StandardCharsets.UTF_8);
        }

        long num(int type, long missing) {
            List<byte[]> h = headers(type);
            return h.isEmpty() ? missing : number(h.get(0));
        }

        static long number(byte[] v) {
            long n = 0;
            for (int i = 0; i < v.length && i < 8; i++) {
                n |= (v[i] & 0xffL) << (8 * i);
            }
            return n;
        }

        static byte[] join(List<byte[]> parts) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            for (byte[] p : parts) {
                b.write(p, 0, p.length);
            }
            return b.toByteArray();
        }

        byte[] toBytes() {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            b.write('S');
            b.write(0x04);
            b.write(0x1b);
            b.write(code);
            for (int i = 0; i < types.size(); i++) {
                byte[] v = values.get(i);
                b.write(types.get(i));
                b.write(v.length);
                b.write(v, 0, v.length);
            }
            for (int i = 0; i < bodies.size(); i++) {
                byte[] v = bodies.get(i);
                b.write(bodyTypes.get(i));
                b.write(v.length & 0xff);
                b.write((v.length >> 8) & 0xff);
                b.write(v, 0, v.length);
            }
            b.write(0);
            return b.toByteArray();
        }

        /** The next message, or null at the end of the stream; a wrong prefix is an IOException. */
        static Msg read(DataInputStream in) throws IOException {
            int p1 = in.read();
            if (p1 < 0) {
                return null;
            }
            if (p1 != 'S' || in.readUnsignedByte() != 0x04 || in.readUnsignedByte() != 0x1b) {
                throw new IOException("not an FCP message");
            }
            Msg m = new Msg(in.readUnsignedByte());
            while (true) {
                int mark = in.readUnsignedByte();
                if (mark == 0) {
                    return m;
                }
                if (mark == 0xff || mark == 0xfe) {
                    int len = in.readUnsignedByte() | (in.readUnsignedByte() << 8);
                    byte[] v = new byte[len];
                    in.readFully(v);
                    m.bodies.add(v);
                    m.bodyTypes.add(mark);
                } else {
                    byte[] v = new byte[in.readUnsignedByte()];
                    in.readFully(v);
                    m.add(mark, v);
                }
            }
        }
    }
}
