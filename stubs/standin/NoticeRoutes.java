/*
 * Stand-in for the backend's notice area (the real one can't be had): the notices seeded from
 * notices.json, kept in memory, each sent to a range of users. GetNoticeList pages the signed-in
 * user's notices newest first.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class NoticeRoutes {
    final StandInServer server;
    final List<JsonNode> notices = new ArrayList<JsonNode>();

    NoticeRoutes(StandInServer server) {
        this.server = server;
        try (InputStream in = NoticeRoutes.class.getResourceAsStream("notices.json")) {
            for (JsonNode n : server.mapper.readTree(in).get("notices")) notices.add(n);
        } catch (IOException e) {
            throw new IllegalStateException("standin/notices.json", e);
        }
        server.routes.put("/BA1ABaichuan/Notice/GetNoticeList", this::getNoticeList);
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
        for (JsonNode n : notices) {
            if (!contains(n.get("range"), userId) && !n.get("author").asText().equals(userId)) continue;
            if (before > 0 && n.get("createTime").asLong() >= before) continue;
            if (!n.get("type").asText().contains(type) || !n.get("content").asText().contains(text)) continue;
            found.add(n);
        }
        Collections.sort(found, new Comparator<JsonNode>() {
            @Override
            public int compare(JsonNode a, JsonNode b) {
                return Long.compare(b.get("createTime").asLong(), a.get("createTime").asLong());
            }
        });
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

    /** A NoticeInfo, keyed M1..M25 as network.beans reads it. */
    ObjectNode noticeInfo(JsonNode n) {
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
        o.put("M11", n.get("replyCount").asInt());
        o.put("M14", n.get("source").asInt());
        o.putArray("M15");
        o.putArray("M16");
        o.putArray("M17");
        o.putArray("M18");
        o.put("M19", author.get("id").asInt());
        o.put("M20", true);
        o.put("M23", n.get("type").asText());
        return o;
    }
}
