/*
 * Stand-in for the backend's notice area (the real one can't be had): the notices seeded from
 * notices.json, kept in memory, each sent to a range of users, with their replies, tags and
 * attachment files. GetNoticeList pages the signed-in user's notices newest first; the detail,
 * its replies, read list (with each reader's time), tags and send range are read from and stored into
 * the same notices; FCP DownloadNotice serves the attachment files,
 * /FSC/BA/BaichuanCrossNoticeFile/{DocPreview,DocPage} their documents' pages and
 * /mob/partnerNoticeRichText.html a rich text as a page.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import com.google.protobuf.InvalidProtocolBufferException;
import com.mibetra.baichuan.protos.ServerProtobuf;
import com.sun.net.httpserver.HttpExchange;

import standin.fcp.FcpServer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class NoticeRoutes {
    final StandInServer server;
    final List<JsonNode> notices = new ArrayList<JsonNode>();
    /** Attachment files by their server path. */
    final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();

    NoticeRoutes(StandInServer server) {
        this.server = server;
        try (InputStream in = NoticeRoutes.class.getResourceAsStream("notices.json")) {
            JsonNode seed = server.mapper.readTree(in);
            for (JsonNode n : seed.get("notices")) notices.add(n);
            Iterator<Map.Entry<String, JsonNode>> it = seed.get("files").fields();
            while (it.hasNext()) {
                Map.Entry<String, JsonNode> f = it.next();
                files.put(f.getKey(), Base64.getDecoder().decode(f.getValue().asText()));
            }
        } catch (IOException e) {
            throw new IllegalStateException("standin/notices.json", e);
        }
        server.routes.put("/BA1ABaichuan/Notice/GetNoticeList", this::getNoticeList);
        server.routes.put("/BA1ABaichuan/Notice/GetRecentUsedNoticeTypesForFiltering", this::getRecentUsedNoticeTypes);
        server.routes.put("/BA1ABaichuan/Notice/GetNoticeByID", this::getNoticeByID);
        server.routes.put("/BA1ABaichuan/Notice/GetNoticeReplysByNoticeID", this::getNoticeReplys);
        server.routes.put("/BA1ABaichuan/Notice/JudgeTag", this::judgeTag);
        server.routes.put("/BA1ABaichuan/Notice/DeleteNoticeReply", this::deleteNoticeReply);
        server.routes.put("/BA1ABaichuan/Notice/SendNoticeReply", this::sendNoticeReply);
        server.routes.put("/BA1ABaichuan/Notice/GetNoticeRangeList", this::getNoticeRangeList);
        server.routes.put("/BA1ABaichuan/Notice/GetNoticeReadStatusListByIDOfBC", this::getNoticeReadStatusList);
        server.fcp.downloadRoute("BAXABaichuan.Messenger.DownloadNotice", this::downloadNotice);
        server.contexts.put("/FSC/BA/BaichuanCrossNoticeFile/", exchange -> NetDiskRoutes.preview(server, exchange, "",
                NetDiskRoutes.byNPath(files::get)));
        server.contexts.put("/mob/partnerNoticeRichText.html", this::richText);
    }

    static boolean contains(JsonNode list, String value) {
        for (JsonNode v : list) if (v.asText().equals(value)) return true;
        return false;
    }

    /**
     * M1 page size, M2 the CreateTime to page on from (0: the newest), M3 text of the notice type,
     * M4 text of the notice; empty texts match all. Answers M1 the page, M2 the ids in it that the
     * user has not read.
     */
    Object getNoticeList(StandInServer.Call call) throws StandInServer.Fault {
        String userId = server.session(call, "BU").userId;
        int count = call.data.path("M1").asInt();
        long before = call.data.path("M2").asLong();
        String type = call.data.path("M3").asText("");
        String text = call.data.path("M4").asText("");
        List<JsonNode> found = new ArrayList<JsonNode>();
        for (JsonNode n : visible(userId)) {
            if (before > 0 && n.get("createTime").asLong() >= before) continue;
            if (!n.get("type").asText().contains(type) || !n.get("content").asText().contains(text)) continue;
            found.add(n);
        }
        ObjectNode o = server.mapper.createObjectNode();
        ArrayNode page = o.putArray("M1");
        ArrayNode unread = o.putArray("M2");
        for (JsonNode n : found.subList(0, Math.min(count, found.size()))) {
            page.add(noticeInfo(n));
            if (!contains(n.get("readers"), userId) && !n.get("author").asText().equals(userId))
                unread.add(n.get("id").asText());
        }
        return o;
    }

    static final Comparator<JsonNode> NEWEST_FIRST = new Comparator<JsonNode>() {
        @Override
        public int compare(JsonNode a, JsonNode b) {
            return Long.compare(b.get("createTime").asLong(), a.get("createTime").asLong());
        }
    };

    /** The notices sent to or by the user, newest first. */
    List<JsonNode> visible(String userId) {
        List<JsonNode> found = new ArrayList<JsonNode>();
        for (JsonNode n : notices)
            if (contains(n.get("range"), userId) || n.get("author").asText().equals(userId)) found.add(n);
        Collections.sort(found, NEWEST_FIRST);
        return found;
    }

    /** The notice M-key names, if the user may see it. */
    ObjectNode notice(StandInServer.Call call, String key, String userId) throws StandInServer.Fault {
        String id = call.text(key);
        for (JsonNode n : visible(userId)) if (n.get("id").asText().equals(id)) return (ObjectNode) n;
        throw new StandInServer.Fault(6, 404, "该通知不存在");
    }

    /** Answers M1 the types of the user's notices, the last used first. */
    Object getRecentUsedNoticeTypes(StandInServer.Call call) throws StandInServer.Fault {
        Map<String, JsonNode> types = new LinkedHashMap<String, JsonNode>();
        for (JsonNode n : visible(server.session(call, "BU").userId))
            if (!types.containsKey(n.get("type").asText())) types.put(n.get("type").asText(), n);
        ObjectNode o = server.mapper.createObjectNode();
        ArrayNode list = o.putArray("M1");
        for (Map.Entry<String, JsonNode> t : types.entrySet()) {
            JsonNode author = server.users.get(t.getValue().get("author").asText());
            ObjectNode i = list.addObject();
            i.put("M1", server.enterprises.get(author.get("ea").asText()).get("partnerId").asInt());
            i.put("M2", "T" + Integer.toHexString(t.getKey().hashCode()));
            i.put("M3", t.getKey());
            i.put("M4", t.getValue().get("createTime").asLong());
            i.put("M5", author.get("id").asInt());
            i.put("M6", t.getValue().get("createTime").asLong());
        }
        return o;
    }

    /** M1 the notice id; answers M1 the NoticeInfo, and the user has now read it. */
    Object getNoticeByID(StandInServer.Call call) throws StandInServer.Fault {
        String userId = server.session(call, "BU").userId;
        ObjectNode n = notice(call, "M1", userId);
        if (!contains(n.get("readers"), userId)) {
            ((ArrayNode) n.get("readers")).add(userId);
            ((ObjectNode) n.get("readTimes")).put(userId, System.currentTimeMillis());
        }
        ObjectNode o = server.mapper.createObjectNode();
        o.set("M1", noticeInfo(n, userId));
        return o;
    }

    /** M1 the notice id, M2 the CreateTime to page on from (0: the newest), M3 the page size. */
    Object getNoticeReplys(StandInServer.Call call) throws StandInServer.Fault {
        String userId = server.session(call, "BU").userId;
        ObjectNode n = notice(call, "M1", userId);
        long before = call.data.path("M2").asLong();
        int count = call.data.path("M3").asInt();
        List<JsonNode> found = new ArrayList<JsonNode>();
        for (JsonNode r : n.get("replies"))
            if (before <= 0 || r.get("createTime").asLong() < before) found.add(r);
        Collections.sort(found, NEWEST_FIRST);
        ObjectNode o = server.mapper.createObjectNode();
        ArrayNode page = o.putArray("M1");
        for (JsonNode r : found.subList(0, Math.min(count, found.size()))) page.add(replyInfo(n, r));
        return o;
    }

    /** M1 the tag, M2 the notice, M3 whether the user had it selected: flips it; one tag only when JudgeSelectType is 0. */
    Object judgeTag(StandInServer.Call call) throws StandInServer.Fault {
        String userId = server.session(call, "BU").userId;
        ObjectNode n = notice(call, "M2", userId);
        String tagId = call.text("M1");
        boolean wasSelected = call.data.path("M3").asBoolean();
        JsonNode tag = null;
        for (JsonNode t : n.get("tags")) if (t.get("id").asText().equals(tagId)) tag = t;
        if (tag == null) throw new StandInServer.Fault(6, 404, "该标签不存在");
        for (JsonNode t : n.get("tags")) {
            if (t == tag || n.path("judgeSelectType").asInt() == 0) remove((ArrayNode) t.get("by"), userId);
        }
        if (!wasSelected) ((ArrayNode) tag.get("by")).add(userId);
        return Boolean.TRUE;
    }

    static void remove(ArrayNode list, String value) {
        for (int i = list.size() - 1; i >= 0; i--) if (list.get(i).asText().equals(value)) list.remove(i);
    }

    /** M1 the reply; only its writer may delete it. */
    Object deleteNoticeReply(StandInServer.Call call) throws StandInServer.Fault {
        String userId = server.session(call, "BU").userId;
        String replyId = call.text("M1");
        for (JsonNode n : visible(userId)) {
            ArrayNode replies = (ArrayNode) n.get("replies");
            for (int i = 0; i < replies.size(); i++) {
                if (!replies.get(i).get("id").asText().equals(replyId)) continue;
                if (!replies.get(i).get("author").asText().equals(userId))
                    throw new StandInServer.Fault(6, 403, "只能删除自己的回复");
                replies.remove(i);
                return server.mapper.createObjectNode();
            }
        }
        throw new StandInServer.Fault(6, 404, "该回复不存在");
    }

    /**
     * M1 the text, M2 the notice, M3 the reply answered ("" for the notice), M5 the files as
     * UploadAttachInfo (M1 type, M2 name, M3 temp name, M4 seconds of a voice clip). The temp files
     * are taken into the notice's files; answers M1 the stored reply.
     */
    Object sendNoticeReply(StandInServer.Call call) throws StandInServer.Fault {
        String userId = server.session(call, "BU").userId;
        ObjectNode n = notice(call, "M2", userId);
        if (n.path("cancelled").asBoolean()) throw new StandInServer.Fault(6, 410, "该通知已撤回，不能回复");
        String content = call.data.path("M1").asText("");
        JsonNode attached = call.data.path("M5");
        if (content.trim().isEmpty() && attached.size() == 0) throw new StandInServer.Fault(1, 0, "回复内容不能为空");
        ObjectNode r = server.mapper.createObjectNode();
        r.put("id", "R" + UUID.randomUUID().toString().replace("-", "").substring(0, 12));
        r.put("author", userId);
        r.put("content", content);
        r.put("createTime", System.currentTimeMillis());
        r.put("replyTo", call.data.path("M3").asText(""));
        for (JsonNode a : attached) {
            byte[] bytes = server.tempFiles.tempFile(a.path("M3").asText(null));
            if (bytes == null) throw new StandInServer.Fault(6, 404, "附件已失效，请重新上传");
            String path = "NR_" + a.get("M3").asText();
            files.put(path, bytes);
            int type = a.path("M1").asInt();
            ObjectNode f = r.withArray(type == 1 ? "audio" : type == 2 ? "images" : "files").addObject();
            f.put("path", path);
            if (type == 2) f.put("thumb", path);
            f.put("name", a.path("M2").asText(""));
            f.put("size", type == 1 ? a.path("M4").asInt() : bytes.length);
        }
        ((ArrayNode) n.get("replies")).add(r);
        ObjectNode o = server.mapper.createObjectNode();
        o.set("M1", replyInfo(n, r));
        return o;
    }

    /** M1 the notice; answers M1 a NoticeRangeInfo per user it was sent to. */
    Object getNoticeRangeList(StandInServer.Call call) throws StandInServer.Fault {
        ObjectNode n = notice(call, "M1", server.session(call, "BU").userId);
        ObjectNode o = server.mapper.createObjectNode();
        ArrayNode list = o.putArray("M1");
        for (JsonNode id : n.get("range")) {
            JsonNode user = server.users.get(id.asText());
            JsonNode e = server.enterprises.get(user.get("ea").asText());
            ObjectNode i = list.addObject();
            i.put("M1", e.get("partnerId").asInt());
            i.put("M2", n.get("id").asText() + "-" + id.asText());
            i.put("M3", n.get("id").asText());
            i.put("M4", id.asText());
            i.set("M5", shortUser(user));
            i.put("M6", e.get("partnerId").asText());
            i.put("M7", e.get("name").asText());
        }
        return o;
    }

    /** M1 the notice; answers M1 a NoticeReadInfo per user it was sent to, whether read and when. */
    Object getNoticeReadStatusList(StandInServer.Call call) throws StandInServer.Fault {
        ObjectNode n = notice(call, "M1", server.session(call, "BU").userId);
        ObjectNode o = server.mapper.createObjectNode();
        ArrayNode list = o.putArray("M1");
        for (JsonNode id : n.get("range")) {
            JsonNode user = server.users.get(id.asText());
            ObjectNode i = list.addObject();
            i.put("M1", user.get("name").asText());
            i.put("M2", user.path("post").asText(""));
            i.put("M3", server.enterprises.get(user.get("ea").asText()).get("name").asText());
            i.put("M4", contains(n.get("readers"), id.asText()));
            i.put("M5", n.get("readTimes").path(id.asText()).asLong());
            i.put("M6", user.path("profileImage").asText(""));
            i.put("M7", id.asText());
        }
        return o;
    }

    /** GET ?sourceId=<rich text id>&type=1, with no ticket: the rich text's title and text as a page. */
    void richText(HttpExchange exchange) throws IOException {
        String id = NetDiskRoutes.query(exchange, new HashMap<String, String>()).getOrDefault("sourceId", "");
        JsonNode found = null;
        synchronized (server) {
            for (JsonNode n : notices) for (JsonNode t : n.path("richtexts")) if (t.get("id").asText().equals(id)) found = t;
        }
        String title = found == null ? "" : NetDiskRoutes.html(found.get("title").asText());
        byte[] out = (found == null ? "no such rich text" : "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + NetDiskRoutes.html(found.get("text").asText()) + "</p></body></html>")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        exchange.sendResponseHeaders(found == null ? 404 : 200, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    /** The start body names the file by its server path as a file token. */
    FcpServer.Download downloadNotice(String account, byte[] startBody, int blockSize) throws FcpServer.Failure {
        String path;
        try {
            path = ServerProtobuf.DownloadByTokenStartArg.parseFrom(startBody).getFileToken();
        } catch (InvalidProtocolBufferException e) {
            throw new FcpServer.Failure(1, "DownloadNotice: " + e.getMessage());
        }
        byte[] file = files.get(path);
        if (file == null) throw new FcpServer.Failure(404, "no file " + path);
        byte[] start = ServerProtobuf.DownloadStartResult.newBuilder().setFileSize(file.length).setBlockSize(blockSize)
                .setBlockCount((file.length + blockSize - 1) / blockSize).build().toByteArray();
        return new FcpServer.Download(start, file);
    }

    ObjectNode shortUser(JsonNode user) {
        ObjectNode o = server.mapper.createObjectNode();
        o.put("M1", user.get("id").asText());
        o.put("M2", server.enterprises.get(user.get("ea").asText()).get("partnerId").asText());
        o.put("M3", user.get("name").asText());
        o.put("M5", user.path("post").asText(""));
        o.put("M6", user.path("profileImage").asText(""));
        o.put("M7", false);
        return o;
    }

    /** AttachInfos (M1 path, M2 thumbnail, M3 name, M4 size) from the seed's form. */
    ArrayNode attachInfos(JsonNode list) {
        ArrayNode a = server.mapper.createArrayNode();
        for (JsonNode f : list) {
            ObjectNode i = a.addObject();
            i.put("M1", f.get("path").asText());
            i.put("M2", f.path("thumb").asText(""));
            i.put("M3", f.get("name").asText());
            i.put("M4", f.path("size").asInt(files.containsKey(f.get("path").asText()) ? files.get(f.get("path").asText()).length : 0));
        }
        return a;
    }

    /**
     * A NoticeReplyInfo. A reply by the notice's writer comes as the issuing employee (M14), any
     * other as the Baichuan user (M13).
     */
    ObjectNode replyInfo(JsonNode n, JsonNode r) {
        JsonNode user = server.users.get(r.get("author").asText());
        ObjectNode o = server.mapper.createObjectNode();
        o.put("M1", n.get("id").asText());
        o.put("M2", r.get("id").asText());
        o.put("M3", r.get("content").asText());
        o.put("M5", user.get("id").asInt());
        o.put("M8", r.get("createTime").asLong());
        o.put("M11", 2);
        if (r.get("author").asText().equals(n.get("author").asText())) {
            ObjectNode e = o.putObject("M14");
            e.put("M1", user.get("id").asInt());
            e.put("M2", user.get("name").asText());
            e.put("M4", user.path("post").asText(""));
            e.put("M6", user.path("profileImage").asText(""));
        } else {
            o.put("M4", user.get("id").asText());
            o.set("M13", shortUser(user));
        }
        o.set("M17", attachInfos(r.path("audio")));
        o.set("M18", attachInfos(r.path("images")));
        o.set("M19", attachInfos(r.path("files")));
        return o;
    }

    /** A NoticeInfo, keyed M1..M25 as network.beans reads it. */
    ObjectNode noticeInfo(JsonNode n) {
        return noticeInfo(n, null);
    }

    /** With a user, also the tags (M24 counts, M25 the user's choice); the list leaves them out. */
    ObjectNode noticeInfo(JsonNode n, String userId) {
        JsonNode author = server.users.get(n.get("author").asText());
        ObjectNode o = server.mapper.createObjectNode();
        o.put("M1", server.enterprises.get(author.get("ea").asText()).get("partnerId").asInt());
        o.put("M2", n.get("id").asText());
        o.put("M3", n.get("content").asText());
        o.put("M4", n.get("createTime").asLong());
        o.put("M5", author.get("id").asInt());
        o.put("M6", author.get("name").asText());
        o.put("M7", author.path("profileImage").asText(""));
        o.put("M8", n.get("readers").size());
        o.put("M10", n.get("range").size());
        o.put("M11", n.get("replies").size());
        o.put("M12", n.path("cancelled").asBoolean());
        o.put("M14", n.get("source").asInt());
        o.set("M15", attachInfos(n.path("audio")));
        o.set("M16", attachInfos(n.path("images")));
        o.set("M17", attachInfos(n.path("files")));
        ArrayNode rich = o.putArray("M18");
        for (JsonNode t : n.path("richtexts")) rich.addObject().put("M1", t.get("id").asText()).put("M2", t.get("title").asText());
        o.put("M19", author.get("id").asInt());
        o.put("M20", true);
        o.put("M22", n.path("judgeSelectType").asInt());
        o.put("M23", n.get("type").asText());
        if (userId != null) {
            ArrayNode judges = o.putArray("M24");
            ArrayNode tags = o.putArray("M25");
            for (JsonNode t : n.path("tags")) {
                judges.addObject().put("M1", t.get("id").asText()).put("M2", t.get("content").asText()).put("M3", t.get("by").size());
                tags.addObject().put("M1", t.get("id").asText()).put("M2", t.get("content").asText()).put("M3", contains(t.get("by"), userId));
            }
        }
        return o;
    }
}
