/*
 * Stand-in for the backend's net disk and its document preview service (the real ones can't be
 * had): each enterprise's tree of folders and files seeded from netdisk.json with the files' real
 * bytes, kept in memory. Listings, search and the trends are computed from that tree and its
 * changes; a download or preview issues a token that the FCP route DownloadByToken and the HTTP
 * paths /FSC/BA/File/DocPreviewByToken and DocPageByToken serve; ShareFile gives a link
 * (/FSC/BA/File/Shared) that serves the file without a ticket. A document's pages are its text
 * split at form feeds (no document renderer is rebuilt); preview() serves the chat's and the
 * notices' files by NPath the same way.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.mibetra.baichuan.protos.ServerProtobuf;
import com.sun.net.httpserver.HttpExchange;

import standin.fcp.FcpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class NetDiskRoutes {
    final StandInServer server;
    final Map<String, ObjectNode> folders = new LinkedHashMap<String, ObjectNode>();
    final Map<String, ObjectNode> files = new LinkedHashMap<String, ObjectNode>();
    final List<JsonNode> changes = new ArrayList<JsonNode>();
    /** Per user, the time the trends were last read from the top: changes after it are unread. */
    final Map<String, Long> seen = new HashMap<String, Long>();
    /** Download/preview tokens: token to file id. */
    final Map<String, String> tokens = new HashMap<String, String>();
    /** Share links' tokens: token to file id; a link needs no ticket. */
    final Map<String, String> shared = new HashMap<String, String>();

    NetDiskRoutes(StandInServer server) {
        this.server = server;
        try (InputStream in = NetDiskRoutes.class.getResourceAsStream("netdisk.json")) {
            JsonNode seed = server.mapper.readTree(in);
            for (JsonNode f : seed.get("folders")) folders.put(f.get("id").asText(), (ObjectNode) f);
            for (JsonNode f : seed.get("files")) files.put(f.get("id").asText(), (ObjectNode) f);
            for (JsonNode c : seed.get("changes")) changes.add(c);
            JsonNode s = seed.get("seen");
            for (java.util.Iterator<String> it = s.fieldNames(); it.hasNext(); ) {
                String user = it.next();
                seen.put(user, s.get(user).asLong());
            }
        } catch (IOException e) {
            throw new IllegalStateException("standin/netdisk.json", e);
        }
        server.routes.put("/BA1ABaichuan/NetDisk/GetFolderAndFileListOfBC", this::getFolderAndFileList);
        server.routes.put("/BA1ABaichuan/NetDisk/GetQueryFolderAndFileListOfBC", this::getQueryFolderAndFileList);
        server.routes.put("/BA1ABaichuan/NetDisk/GetNetDiskDynamicListOfBC", this::getNetDiskDynamicList);
        server.routes.put("/BA1ABaichuan/NetDisk/DownloadFile", this::issueToken);
        server.routes.put("/BA1ABaichuan/NetDisk/PreviewNetDiskFile", this::issueToken);
        server.routes.put("/BA1ABaichuan/NetDisk/ShareFile", this::shareFile);
        server.fcp.downloadRoute("BAXABaichuan.Messenger.DownloadByToken", this::downloadByToken);
        server.contexts.put("/FSC/BA/File/", this::doc);
    }

    String ea(String userId) {
        return server.users.get(userId).get("ea").asText();
    }

    String eaOfFolder(JsonNode folder) {
        return folder.get("ea").asText();
    }

    String eaOfFile(JsonNode file) {
        return eaOfFolder(folders.get(file.get("folder").asText()));
    }

    byte[] bytes(JsonNode file) {
        return file.has("text") ? file.get("text").asText().getBytes(StandardCharsets.UTF_8)
                : Base64.getDecoder().decode(file.get("base64").asText());
    }

    List<ObjectNode> path(ObjectNode folder) {
        List<ObjectNode> path = new ArrayList<ObjectNode>();
        for (ObjectNode f = folder; f != null; f = folders.get(f.get("parent").asText())) path.add(0, f);
        return path;
    }

    /** A FolderInfo, keyed M1..M13 as network.beans reads it. */
    ObjectNode folderInfo(ObjectNode f) {
        List<ObjectNode> path = path(f);
        StringBuilder p = new StringBuilder();
        for (ObjectNode x : path) p.append('/').append(x.get("name").asText());
        int subFolders = 0, subFiles = 0;
        for (ObjectNode x : folders.values()) if (x.get("parent").asText().equals(f.get("id").asText())) subFolders++;
        for (ObjectNode x : files.values()) if (inFolder(x, f)) subFiles++;
        ObjectNode o = server.mapper.createObjectNode();
        o.put("M1", server.enterprises.get(eaOfFolder(f)).get("partnerId").asInt());
        o.put("M2", f.get("id").asText());
        o.put("M3", path.size() == 1);
        o.put("M4", path.get(0).get("id").asText());
        o.put("M5", f.get("parent").asText());
        o.put("M6", f.get("name").asText());
        o.put("M7", p.toString());
        o.put("M8", path.size() - 1);
        o.put("M9", false);
        o.put("M10", true);
        o.put("M11", f.get("updateTime").asLong());
        o.put("M12", subFolders);
        o.put("M13", subFiles);
        return o;
    }

    boolean inFolder(JsonNode file, JsonNode folder) {
        return !file.path("deleted").asBoolean(false) && file.get("folder").asText().equals(folder.get("id").asText());
    }

    /** A FileInfo, keyed M1..M11. */
    ObjectNode fileInfo(JsonNode f) {
        JsonNode folder = folders.get(f.get("folder").asText());
        ObjectNode o = server.mapper.createObjectNode();
        o.put("M1", server.enterprises.get(eaOfFile(f)).get("partnerId").asInt());
        o.put("M2", f.get("id").asText());
        o.put("M3", path((ObjectNode) folder).get(0).get("id").asText());
        o.put("M4", folder.get("id").asText());
        o.put("M5", f.get("name").asText());
        o.put("M6", folderInfo((ObjectNode) folder).get("M7").asText() + "/" + f.get("name").asText() + "." + f.get("ext").asText());
        o.put("M7", f.get("ext").asText());
        o.put("M8", bytes(f).length);
        o.put("M9", 0);
        o.put("M10", f.path("reads").asInt(0));
        o.put("M11", f.get("updateTime").asLong());
        return o;
    }

    /**
     * M1 the folder id, "0" for the root of the user's enterprise. Answers M1 its folders, M2 its
     * files. A folder that is gone is sub-code 201, one of another enterprise 202.
     */
    Object getFolderAndFileList(StandInServer.Call call) throws StandInServer.Fault {
        String ea = ea(server.session(call, "BU").userId);
        String id = call.text("M1");
        ObjectNode folder = null;
        for (ObjectNode f : folders.values()) {
            if ("0".equals(id) ? f.get("parent").asText().isEmpty() && eaOfFolder(f).equals(ea) : f.get("id").asText().equals(id)) folder = f;
        }
        if (folder == null) throw new StandInServer.Fault(6, 201, "该文件夹已被删除");
        if (!eaOfFolder(folder).equals(ea)) throw new StandInServer.Fault(6, 202, "没有权限查看该文件夹");
        ObjectNode o = server.mapper.createObjectNode();
        ArrayNode subFolders = o.putArray("M1");
        ArrayNode subFiles = o.putArray("M2");
        for (ObjectNode f : folders.values()) if (f.get("parent").asText().equals(folder.get("id").asText())) subFolders.add(folderInfo(f));
        for (ObjectNode f : files.values()) if (inFolder(f, folder)) subFiles.add(fileInfo(f));
        return o;
    }

    /** M1 the keyword: the folders (but roots) and files of the user's enterprise whose names hold it, at most 50. */
    Object getQueryFolderAndFileList(StandInServer.Call call) throws StandInServer.Fault {
        String ea = ea(server.session(call, "BU").userId);
        String keyword = call.text("M1").trim().toLowerCase();
        if (keyword.isEmpty()) throw new StandInServer.Fault(6, 10002, "请输入搜索关键词");
        ObjectNode o = server.mapper.createObjectNode();
        ArrayNode foundFolders = o.putArray("M1");
        ArrayNode foundFiles = o.putArray("M2");
        int left = 50;
        for (ObjectNode f : folders.values()) {
            if (left > 0 && eaOfFolder(f).equals(ea) && !f.get("parent").asText().isEmpty()
                    && f.get("name").asText().toLowerCase().contains(keyword)) {
                foundFolders.add(folderInfo(f));
                left--;
            }
        }
        for (ObjectNode f : files.values()) {
            if (left > 0 && !f.path("deleted").asBoolean(false) && eaOfFile(f).equals(ea)
                    && (f.get("name").asText() + "." + f.get("ext").asText()).toLowerCase().contains(keyword)) {
                foundFiles.add(fileInfo(f));
                left--;
            }
        }
        return o;
    }

    /**
     * M2 the OperateTime to page on from (0: the newest), M3 the page size. Answers M1 the changes
     * to the enterprise's files, newest first, as DynamicInfo; M2 the ids in the page made by
     * others since the user last read the trends from the top, which such a read then marks read.
     */
    Object getNetDiskDynamicList(StandInServer.Call call) throws StandInServer.Fault {
        String userId = server.session(call, "BU").userId;
        String ea = ea(userId);
        long before = call.data.path("M2").asLong(0);
        int count = call.data.path("M3").asInt();
        List<JsonNode> found = new ArrayList<JsonNode>();
        for (JsonNode c : changes) {
            if (eaOfFile(files.get(c.get("file").asText())).equals(ea) && (before == 0 || c.get("time").asLong() < before)) found.add(c);
        }
        Collections.sort(found, new Comparator<JsonNode>() {
            @Override
            public int compare(JsonNode a, JsonNode b) {
                return Long.compare(b.get("time").asLong(), a.get("time").asLong());
            }
        });
        long lastSeen = seen.containsKey(userId) ? seen.get(userId) : 0;
        ObjectNode o = server.mapper.createObjectNode();
        ArrayNode page = o.putArray("M1");
        ArrayNode unread = o.putArray("M2");
        for (JsonNode c : found.subList(0, Math.min(count, found.size()))) {
            JsonNode f = files.get(c.get("file").asText());
            ObjectNode d = page.addObject();
            d.put("M1", server.enterprises.get(ea).get("partnerId").asInt());
            d.put("M2", c.get("id").asText());
            d.put("M3", f.get("id").asText());
            d.put("M4", c.get("time").asLong());
            d.put("M5", c.get("operator").asInt());
            d.put("M6", c.get("type").asInt());
            d.put("M7", fileInfo(f).get("M3").asText());
            d.put("M8", f.get("name").asText());
            d.put("M9", f.get("ext").asText());
            d.put("M10", bytes(f).length);
            d.put("M11", f.path("deleted").asBoolean(false));
            if (c.get("time").asLong() > lastSeen && !c.get("operator").asText().equals(userId)) unread.add(c.get("id").asText());
        }
        if (before == 0) seen.put(userId, System.currentTimeMillis());
        return o;
    }

    /** DownloadFile and PreviewNetDiskFile: M1 the file id. Answers M1 a token for it; a file that is gone is sub-code 5. */
    Object issueToken(StandInServer.Call call) throws StandInServer.Fault {
        String ea = ea(server.session(call, "BU").userId);
        JsonNode f = files.get(call.text("M1"));
        if (f == null || f.path("deleted").asBoolean(false) || !eaOfFile(f).equals(ea)) {
            throw new StandInServer.Fault(6, 5, "该文件已被删除");
        }
        String token = server.token(16);
        tokens.put(token, f.get("id").asText());
        ObjectNode o = server.mapper.createObjectNode();
        o.put("M1", token);
        return o;
    }

    /** ShareFile: M1 the file id. Answers M1 a link anyone may GET the file from. */
    Object shareFile(StandInServer.Call call) throws StandInServer.Fault {
        String token = ((ObjectNode) issueToken(call)).get("M1").asText();
        shared.put(token, tokens.remove(token));
        ObjectNode o = server.mapper.createObjectNode();
        o.put("M1", "http://127.0.0.1:" + server.getPort() + "/FSC/BA/File/Shared?FileToken=" + token);
        return o;
    }

    /** Deletes a file, as another client of the net disk would: it leaves the listings, and the trends show the change. */
    public void delete(String fileId, String operatorId) {
        synchronized (server) {
            ObjectNode f = files.get(fileId);
            f.put("deleted", true);
            long now = System.currentTimeMillis();
            f.put("updateTime", now);
            changes.add(server.mapper.createObjectNode().put("id", "Y" + (changes.size() + 1)).put("file", fileId)
                    .put("type", 2).put("operator", operatorId).put("time", now));
        }
    }

    JsonNode tokenFile(String token, String ea) {
        String id = tokens.get(token);
        JsonNode f = id == null ? null : files.get(id);
        return f != null && eaOfFile(f).equals(ea) ? f : null;
    }

    FcpServer.Download downloadByToken(String account, byte[] startBody, int blockSize) throws FcpServer.Failure {
        synchronized (server) {
            String token;
            try {
                token = ServerProtobuf.DownloadByTokenStartArg.parseFrom(startBody).getFileToken();
            } catch (IOException e) {
                throw new FcpServer.Failure(1, "bad start");
            }
            JsonNode f = tokenFile(token, account.split("\\.")[1]);
            if (f == null) throw new FcpServer.Failure(404, "no file for token");
            byte[] file = bytes(f);
            return new FcpServer.Download(ServerProtobuf.DownloadByTokenStartResult.newBuilder().setFileSize(file.length)
                    .setBlockSize(blockSize).setBlockCount((file.length + blockSize - 1) / blockSize)
                    .setFileName(f.get("name").asText() + "." + f.get("ext").asText()).build().toByteArray(), file);
        }
    }

    /** The request's query pairs; its FSA_<ticket>=<value> pairs go into tickets. */
    static Map<String, String> query(HttpExchange exchange, Map<String, String> tickets) throws IOException {
        Map<String, String> query = new HashMap<String, String>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            String value = kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "";
            if (kv[0].startsWith("FSA_")) tickets.put(kv[0].substring(4), value);
            else query.put(kv[0], value);
        }
        return query;
    }

    /** The document that a preview request's query names for the signed-in user. */
    interface Documents {
        /** Its extension and text, or null when there is none. */
        String[] find(String userId, Map<String, String> query);
    }

    /** The documents of a store of files named by path, which a request names as NPath: the path's extension and the bytes as text. */
    static Documents byNPath(Function<String, byte[]> files) {
        return (userId, query) -> {
            String path = query.getOrDefault("NPath", "");
            byte[] file = files.apply(path);
            return file == null ? null : new String[] {path.substring(path.lastIndexOf('.') + 1), new String(file, StandardCharsets.UTF_8)};
        };
    }

    /** Text as HTML text. */
    static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;");
    }

    /** GET Shared?FileToken=, or DocPreviewByToken / DocPageByToken ?FileToken= (see preview). */
    void doc(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().endsWith("/Shared")) {
            Map<String, String> query = query(exchange, new HashMap<String, String>());
            byte[] file;
            synchronized (server) {
                String id = shared.get(query.get("FileToken"));
                file = id == null || files.get(id).path("deleted").asBoolean(false) ? null : bytes(files.get(id));
            }
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            if (file != null) exchange.getResponseBody().write(file);
            exchange.close();
            return;
        }
        preview(server, exchange, "ByToken", (userId, query) -> {
            JsonNode f = tokenFile(query.get("FileToken"), ea(userId));
            return f != null && f.has("text") ? new String[] {f.get("ext").asText(), f.get("text").asText()} : null;
        });
    }

    /**
     * GET .../DocPreview<suffix> / DocPage<suffix> ?<the file's key>&[pageIndex=&width=&maxContentLength=&]FSA_<ticket>=<value>:
     * the preview answers the page count, a page its text as HTML.
     */
    static void preview(StandInServer server, HttpExchange exchange, String suffix, Documents documents) throws IOException {
        Map<String, String> tickets = new HashMap<String, String>();
        Map<String, String> query = query(exchange, tickets);
        String path = exchange.getRequestURI().getPath();
        String action = path.substring(path.lastIndexOf('/') + 1);
        int status = 200;
        String type = "application/json; charset=UTF-8";
        String body;
        synchronized (server) {
            String[] f = null;
            try {
                String userId = server.session(new StandInServer.Call(action, server.mapper.createObjectNode(), tickets), "BU").userId;
                f = documents.find(userId, query);
            } catch (StandInServer.Fault e) {
                status = 403;
            }
            String[] pages = f != null ? f[1].split("\f") : null;
            if (status == 403) {
                body = "ticket";
            } else if (pages == null) {
                status = 404;
                body = "no document for this token";
            } else if (action.equals("DocPreview" + suffix)) {
                ObjectNode o = server.mapper.createObjectNode();
                o.put("DocumentFormat", f[0].startsWith("doc") ? 1 : 0);
                o.put("PreviewFormat", 2);
                o.put("PageCount", pages.length);
                o.put("ContentType", "text/html");
                body = server.mapper.writeValueAsString(o);
            } else {
                int page = query.containsKey("pageIndex") ? Integer.parseInt(query.get("pageIndex")) : -1;
                if (!action.equals("DocPage" + suffix) || page < 0 || page >= pages.length) {
                    status = 404;
                    body = "no such page";
                } else {
                    type = "text/html; charset=UTF-8";
                    body = "<html><head><meta charset=\"utf-8\"></head><body><p>"
                            + html(pages[page]) + "</p></body></html>";
                }
            }
        }
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }
}
