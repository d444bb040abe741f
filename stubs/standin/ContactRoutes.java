/*
 * Stand-in for the backend's contacts area (the real one can't be had): an enterprise's users, seeded
 * from seed.json and kept in memory, as contacts. A change to the organization (a user added,
 * edited or stopped, as an administrator does it) is stamped with its time, so GetContacts answers
 * a sync with what changed since the client's last one.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class ContactRoutes {
    final StandInServer server;
    /** user id to the time of its last change; seeded users have none (0). */
    final Map<String, Long> changed = new HashMap<String, Long>();

    ContactRoutes(StandInServer server) {
        this.server = server;
        server.routes.put("/BA1ABaichuan/Contact/GetContacts", this::getContacts);
    }

    /**
     * An administrator's change: json is a user as seed.json holds them ("stop": true removes the
     * user from the contacts); fields it leaves out keep their value.
     */
    public synchronized void change(String json) throws IOException {
        ObjectNode user = (ObjectNode) server.mapper.readTree(json);
        JsonNode old = server.users.get(user.get("id").asText());
        if (old != null) {
            user = ((ObjectNode) old.deepCopy()).setAll(user);
        }
        server.users.put(user.get("id").asText(), user);
        changed.put(user.get("id").asText(), System.currentTimeMillis());
    }

    /** The time of the enterprise's last change, 0 if none: what the chat sync's organization check compares. */
    public synchronized long organizationTimeStamp(String ea) {
        long last = 0;
        for (Map.Entry<String, Long> e : changed.entrySet()) {
            if (server.users.get(e.getKey()).get("ea").asText().equals(ea)) last = Math.max(last, e.getValue());
        }
        return last;
    }

    /**
     * ContactSynchronizer: M1 the time of the last sync, 0 for all. Answers the users of the
     * session's enterprise as contacts (M2) changed since then, no liaison employees (M1), and the
     * time answered (M3).
     */
    synchronized Object getContacts(StandInServer.Call call) throws StandInServer.Fault {
        StandInServer.Session s = server.session(call, "BU");
        String ea = server.users.get(s.userId).get("ea").asText();
        long since = call.data.path("M1").asLong(0);
        ObjectNode o = server.mapper.createObjectNode();
        o.putArray("M1");
        ArrayNode list = o.putArray("M2");
        for (JsonNode u : server.users.values()) {
            if (!u.get("ea").asText().equals(ea)) continue;
            Long time = changed.get(u.get("id").asText());
            if (since != 0 && (time == null || time <= since)) continue;
            list.addObject().put("M1", u.get("id").asText())
                    .put("M2", server.enterprises.get(ea).get("partnerId").asText())
                    .put("M3", u.get("name").asText()).put("M4", u.path("spell").asText(u.get("name").asText()))
                    .put("M5", u.get("mobile").asText()).put("M6", u.path("email").asText(""))
                    .put("M7", "").put("M8", u.path("post").asText("")).put("M9", "")
                    .put("M10", u.path("profileImage").asText("")).put("M11", u.path("stop").asBoolean(false));
        }
        o.put("M3", System.currentTimeMillis());
        return o;
    }
}
