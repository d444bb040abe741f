/*
 * Stand-in for the app's backend server (the real one can't be had): answers WebApiUtils' XML
 * envelope under /FHE/... on loopback, and runs the FCP socket side (standin.fcp.FcpServer) whose
 * address and tickets the proxy entries it issues carry. Accounts, enterprises, users and dialing
 * codes are seeded from seed.json; sessions, tickets and proxy entries are issued here and kept in
 * memory. Every answer is computed from what was sent and what is stored.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import standin.fcp.FcpServer;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {
    /** The port the app's baseUrl names. */
    public static final int DEFAULT_PORT = 18080;
    static final long TICKET_LIFE = 7L * 24 * 3600 * 1000;
    static final long PROXY_TICKET_LIFE = 24L * 3600 * 1000;

    /** A refusal: Result@Code, for code 6 also SubCode, and Msg. */
    static final class Fault extends Exception {
        final int code;
        final int subCode;

        Fault(int code, int subCode, String msg) {
            super(msg);
            this.code = code;
            this.subCode = subCode;
        }
    }

    /** One request: its route, its Data object and the tickets sent; the tickets the answer adds. */
    static final class Call {
        final String route;
        final JsonNode data;
        final Map<String, String> tickets;
        final List<String[]> newTickets = new ArrayList<String[]>();
        /** The client and its version code from the path ("Android.12"); the Upgrade part of the answer, if any. */
        String client;
        Element upgrade;

        Call(String route, JsonNode data, Map<String, String> tickets) {
            this.route = route;
            this.data = data;
            this.tickets = tickets;
        }

        String text(String key) throws Fault {
            JsonNode v = data.get(key);
            if (v == null || v.isNull()) throw new Fault(1, 0, "缺少字段 " + key);
            return v.asText();
        }
    }

    interface Route {
        Object answer(Call call) throws Fault;
    }

    /** One login of a general account; userId is the identity chosen by LoginAsBaichuanUser. */
    static final class Session {
        final JsonNode account;
        String userId;
        String pushToken;
        ObjectNode proxyEntry;
        long proxyExpires;

        Session(JsonNode account) {
            this.account = account;
        }
    }

    static final class Ticket {
        final String name;
        final Session session;
        final long expires;

        Ticket(String name, Session session, long expires) {
            this.name = name;
            this.session = session;
            this.expires = expires;
        }
    }

    final ObjectMapper mapper = new ObjectMapper();
    final SecureRandom random = new SecureRandom();
    final Map<String, Route> routes = new HashMap<String, Route>();
    /** HTTP paths outside the envelope, by path prefix. */
    final Map<String, HttpHandler> contexts = new HashMap<String, HttpHandler>();
    final Map<String, JsonNode> accounts = new HashMap<String, JsonNode>();
    final Map<String, JsonNode> users = new LinkedHashMap<String, JsonNode>();
    final Map<String, JsonNode> enterprises = new HashMap<String, JsonNode>();
    final JsonNode dialingCodes;
    final Map<String, Ticket> tickets = new HashMap<String, Ticket>();
    final List<String> requests = new ArrayList<String>();
    final List<String> appStarts = new ArrayList<String>();
    private final int port;
    /** The FCP side; each part registers its routes on it. */
    public final FcpServer fcp = new FcpServer(0);
    /** The temp files uploaded so far, which other routes take by name. */
    final TempFileRoutes tempFiles;
    /** The contacts area, which a test changes as an administrator would. */
    public ContactRoutes contacts;
    /** The "me" screens' routes, which keep the check codes texted and the feedback taken. */
    public final MeRoutes me;
    /** The chat store (ChatRoutes), for the chat areas' routes and tests. */
    public ChatRoutes chat;
    private HttpServer http;
    /** The net disk's tree, for a test that changes it as another client would. */
    public final NetDiskRoutes netDisk;
    private ExecutorService executor;
    public final DeviceRoutes devices;

    /** port 0 takes any free port; see getPort(). */
    public StandInServer(int port) {
        this.port = port;
        JsonNode seed;
        try (InputStream in = StandInServer.class.getResourceAsStream("seed.json")) {
            seed = mapper.readTree(in);
        } catch (IOException e) {
            throw new IllegalStateException("standin/seed.json", e);
        }
        for (JsonNode a : seed.get("accounts")) accounts.put(a.get("phone").asText(), a);
        for (JsonNode u : seed.get("users")) users.put(u.get("id").asText(), u);
        for (JsonNode e : seed.get("enterprises")) enterprises.put(e.get("ea").asText(), e);
        dialingCodes = seed.get("dialingCodes");

        routes.put("/RA/GeneralAccount/GetInternationalDialingCodes", this::getInternationalDialingCodes);
        routes.put("/RA/GeneralAccount/Login", this::login);
        routes.put("/RA/GeneralAccount/GetBaichuanUsersOfCurrentAccount", this::getBaichuanUsersOfCurrentAccount);
        routes.put("/BA/BaichuanUserAccount/LoginAsBaichuanUser", this::loginAsBaichuanUser);
        routes.put("/BA/BaichuanUserAccount/SwitchBaichuanUser", this::loginAsBaichuanUser);
        routes.put("/BA/BaichuanUserAccount/GetBaichuanProxyEntry", this::getBaichuanProxyEntry);
        routes.put("/BA/BaichuanUserAccount/AppStart", this::appStart);
        routes.put("/BA/BaichuanUserAccount/CheckUpgrade", this::checkUpgrade);
        tempFiles = new TempFileRoutes(this);
        new NoticeRoutes(this);
        new ChatRoutes(this);
        netDisk = new NetDiskRoutes(this);
        devices = new DeviceRoutes(this);
        contacts = new ContactRoutes(this);
        me = new MeRoutes(this);
        new ChatSendRoutes(this);
        new ChatGroupRoutes(this);
    }

    public synchronized StandInServer start() throws IOException {
        fcp.start();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/FHE/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                StandInServer.this.handle(exchange);
            }
        });
        for (Map.Entry<String, HttpHandler> c : contexts.entrySet()) http.createContext(c.getKey(), c.getValue());
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
            fcp.stop();
        }
    }

    public synchronized int getPort() {
        return http != null ? http.getAddress().getPort() : port;
    }

    /** The routes requested so far, in order. */
    public synchronized List<String> getRequests() {
        return new ArrayList<String>(requests);
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        server.start();
        System.out.println("stand-in server on http://127.0.0.1:" + server.getPort()
                + ", FCP on 127.0.0.1:" + server.fcp.getPort());
    }

    // ---- envelope ----

    void handle(HttpExchange exchange) throws IOException {
        Element root = new Element("FHE");
        Element result = new Element("Result").setAttribute("Status", "");
        String json = null;
        Call call = null;
        try {
            call = parse(exchange);
            Route route = routes.get(call.route);
            if (route == null) throw new Fault(4, 0, "被请求的路径不存在");
            Object data;
            synchronized (this) {
                data = route.answer(call);
            }
            if (!call.newTickets.isEmpty()) {
                Element list = new Element("NewTickets");
                for (String[] t : call.newTickets) {
                    list.addContent(new Element("FSTicket").setAttribute("N", t[0]).setAttribute("V", t[1]).setAttribute("EV", t[2]));
                }
                root.addContent(list);
            }
            result.setAttribute("Code", "0").setAttribute("Msg", "");
            json = data == null ? null : mapper.writeValueAsString(data);
        } catch (Fault f) {
            result.setAttribute("Code", String.valueOf(f.code));
            if (f.code == 6) result.setAttribute("SubCode", String.valueOf(f.subCode));
            result.setAttribute("Msg", f.getMessage());
        }
        root.addContent(result);
        if (call != null && call.upgrade != null) root.addContent(call.upgrade);
        if (json != null) root.addContent(new Element("Data").setAttribute("DataType", "Json/P").setText(json));
        byte[] body = new XMLOutputter().outputString(new Document(root)).getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** "/FHE/RA/GeneralAccount/Login/Android.12" is route "/RA/GeneralAccount/Login". */
    Call parse(HttpExchange exchange) throws IOException, Fault {
        String path = exchange.getRequestURI().getPath().substring("/FHE".length());
        String route = path.substring(0, path.lastIndexOf('/'));
        synchronized (this) {
            requests.add(route);
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
        Map<String, String> sent = new HashMap<String, String>();
        JsonNode data;
        try {
            Element root = new SAXBuilder().build(new ByteArrayInputStream(body.toByteArray())).getRootElement();
            Element list = root.getChild("Tickets");
            if (list != null) {
                for (Object t : list.getChildren("FSTicket")) {
                    sent.put(((Element) t).getAttributeValue("N"), ((Element) t).getAttributeValue("V"));
                }
            }
            Element d = root.getChild("Data");
            data = mapper.readTree(d == null || d.getText().isEmpty() ? "{}" : d.getText());
        } catch (Exception e) {
            throw new Fault(1, 0, "请求无法识别：" + e.getMessage());
        }
        Call call = new Call(route, data, sent);
        call.client = path.substring(path.lastIndexOf('/') + 1);
        return call;
    }

    // ---- tickets ----

    String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    void issue(Call call, String name, Session session) {
        long expires = System.currentTimeMillis() + TICKET_LIFE;
        String value = token(16);
        tickets.put(value, new Ticket(name, session, expires));
        call.newTickets.add(new String[]{name, value, String.valueOf(expires)});
    }

    /** The session behind the ticket named name that the request carries: "GA" after Login, "BU" after choosing an identity. */
    Session session(Call call, String name) throws Fault {
        Ticket t = tickets.get(call.tickets.get(name));
        if (t == null || !t.name.equals(name) || t.expires < System.currentTimeMillis()) {
            throw new Fault(33, 0, "票据无效，请重新登录");
        }
        return t.session;
    }

    /** Expires every ticket of the account with this phone, so that its next request is answered "ticket invalid" (33). */
    public synchronized void expireTickets(String phone) {
        for (Map.Entry<String, Ticket> t : tickets.entrySet()) {
            Ticket old = t.getValue();
            if (old.session.account.get("phone").asText().equals(phone)) t.setValue(new Ticket(old.name, old.session, 0));
        }
    }

    // ---- beans, keyed M1..Mn as network.beans reads them ----

    ObjectNode simpleUser(JsonNode user) {
        ObjectNode o = mapper.createObjectNode();
        o.put("M1", enterprises.get(user.get("ea").asText()).get("name").asText());
        o.put("M2", user.get("id").asText());
        o.put("M3", user.get("name").asText());
        return o;
    }

    ArrayNode simpleUsers(JsonNode account) {
        ArrayNode list = mapper.createArrayNode();
        for (JsonNode id : account.get("users")) list.add(simpleUser(users.get(id.asText())));
        return list;
    }

    ObjectNode userInfo(JsonNode user) {
        ObjectNode o = mapper.createObjectNode();
        o.put("M1", user.get("id").asText());
        o.put("M2", enterprises.get(user.get("ea").asText()).get("partnerId").asText());
        o.put("M3", user.get("mobile").asText());
        o.put("M4", user.get("name").asText());
        o.put("M5", user.path("email").asText(""));
        o.put("M6", user.path("post").asText(""));
        o.put("M7", user.path("stop").asBoolean(false));
        o.put("M8", user.path("profileImage").asText(""));
        return o;
    }

    /** The session's proxy entry, issued anew when asked to or when expired; the FCP side is told of each one. */
    ObjectNode proxyEntry(Session s, boolean renew) {
        long now = System.currentTimeMillis();
        if (renew || s.proxyEntry == null || s.proxyExpires < now) {
            String ea = users.get(s.userId).get("ea").asText();
            String ticketId = token(8);
            String ticketValue = token(16);
            byte[] aesKey = new byte[16];
            random.nextBytes(aesKey);
            s.proxyExpires = now + PROXY_TICKET_LIFE;
            s.proxyEntry = mapper.createObjectNode();
            s.proxyEntry.put("M1", ea);
            s.proxyEntry.put("M2", ticketId);
            s.proxyEntry.put("M3", ticketValue);
            s.proxyEntry.put("M4", s.proxyExpires);
            s.proxyEntry.put("M5", Base64.getEncoder().encodeToString(aesKey));
            s.proxyEntry.putArray("M6").add("127.0.0.1:" + fcp.getPort());
            fcp.addTicket(ticketId, ticketValue, aesKey, "B." + ea + "." + s.userId);
        }
        return s.proxyEntry;
    }

    // ---- routes ----

    Object getInternationalDialingCodes(Call call) {
        ObjectNode o = mapper.createObjectNode();
        ArrayNode list = o.putArray("M1");
        for (JsonNode c : dialingCodes) list.addObject().put("M1", c.get("code").asText()).put("M2", c.get("nation").asText());
        return o;
    }

    /** M1 "<code>-<phone>", M2 password; M3 (push token) and M5 (check code) are not checked. */
    Object login(Call call) throws Fault {
        JsonNode account = accounts.get(call.text("M1"));
        if (account == null) throw new Fault(6, 10009, "该手机号未注册");
        if (!account.get("password").asText().equals(call.text("M2"))) throw new Fault(6, 10001, "手机号或密码错误");
        issue(call, "GA", new Session(account));
        ObjectNode o = mapper.createObjectNode();
        o.put("M1", account.get("id").asLong());
        o.set("M2", simpleUsers(account));
        return o;
    }

    Object getBaichuanUsersOfCurrentAccount(Call call) throws Fault {
        ObjectNode o = mapper.createObjectNode();
        o.set("M1", simpleUsers(session(call, "GA").account));
        return o;
    }

    /** The app sends the chosen BaichuanUserId as M1 and its push token as M2 (against the service's parameter names). */
    Object loginAsBaichuanUser(Call call) throws Fault {
        Session s = session(call, "GA");
        String userId = call.text("M1");
        boolean own = false;
        for (JsonNode id : s.account.get("users")) own |= id.asText().equals(userId);
        if (!own) throw new Fault(6, 10004, "该企业身份不属于当前帐号");
        s.userId = userId;
        s.pushToken = call.data.path("M2").asText("");
        issue(call, "BU", s);
        ObjectNode o = mapper.createObjectNode();
        o.set("M1", userInfo(users.get(userId)));
        o.set("M2", proxyEntry(s, true));
        return o;
    }

    Object getBaichuanProxyEntry(Call call) throws Fault {
        ObjectNode o = mapper.createObjectNode();
        o.set("M1", proxyEntry(session(call, "BU"), false));
        return o;
    }

    /** Sent by the splash screen before any login, so it needs no ticket: M1 device id, M2 start type. */
    Object appStart(Call call) {
        appStarts.add(call.data.path("M1").asText() + "/" + call.data.path("M2").asText());
        return null;
    }

    /** The version check at every app start: an Upgrade part goes out when a newer version is held (DeviceRoutes). */
    Object checkUpgrade(Call call) {
        call.upgrade = devices.upgradeFor(call.client);
        ObjectNode result = mapper.createObjectNode();
        result.putObject("M1");
        return result;
    }
}
