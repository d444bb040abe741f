/*
 * Stand-in for the backend's chat session management (the real one can't be had), on ChatRoutes'
 * store: finding or creating a single session, creating a discussion, inviting, kicking, renaming
 * and leaving, each stored and pushed to the other members; and the HTTP attachment history,
 * computed from the documents in the user's sessions.
 */
package standin;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.protobuf.InvalidProtocolBufferException;
import com.mibetra.baichuan.protos.ServerProtobuf;

import standin.fcp.FcpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class ChatGroupRoutes {
    final StandInServer server;
    final ChatRoutes chat;

    ChatGroupRoutes(StandInServer server) {
        this.server = server;
        this.chat = server.chat;
        String m = ChatRoutes.MESSENGER;
        server.fcp.route(m + "FindOrCreateSingleSession", this::findOrCreateSingleSession);
        server.fcp.route(m + "CreateDiscussionSession", this::createDiscussionSession);
        server.fcp.route(m + "InviteDiscussionParticipants", this::inviteDiscussionParticipants);
        server.fcp.route(m + "KickDiscussionOneParticipant", this::kickDiscussionOneParticipant);
        server.fcp.route(m + "ChangeDiscussionName", this::changeDiscussionName);
        server.fcp.route(m + "ExitDiscussionSession", this::exitDiscussionSession);
        server.routes.put("/BA1ABaichuan/Attach/GetSessionAttachFilesHistory", this::getSessionAttachFilesHistory);
    }

    /** A participant id as the client sends it ("B.1003", "E.1003" or "1003"): a seed user of the account's enterprise. */
    String member(String account, String participantId) throws FcpServer.Failure {
        String id = ChatRoutes.userId(participantId);
        String ea = server.users.get(ChatRoutes.userId(account)).get("ea").asText();
        if (!server.users.containsKey(id) || !server.users.get(id).get("ea").asText().equals(ea))
            throw new FcpServer.Failure(1, "同事不存在：" + participantId);
        return id;
    }

    /** The discussion, if the user is still one of its members. */
    ChatRoutes.Chat discussion(String account, String sessionId) throws FcpServer.Failure {
        ChatRoutes.Chat c = chat.find(account, sessionId);
        if (!"D".equals(c.category) || !c.participants.contains(ChatRoutes.userId(account)))
            throw new FcpServer.Failure(1, "不是该群对话的成员：" + sessionId);
        return c;
    }

    /**
     * The session changed for everyone who has it, members and those who left or were removed:
     * their lists resync it, and a push (SessionUpdated, not MessageOnly) tells all but 'by'.
     */
    void changed(ChatRoutes.Chat c, String by) {
        List<String> users;
        synchronized (chat) {
            long now = chat.stamp();
            for (ChatRoutes.Status st : c.status.values()) st.updateTime = now;
            users = new ArrayList<String>(c.status.keySet());
        }
        byte[] body = ServerProtobuf.SessionUpdatedArg.newBuilder().setReserved("").setMessageOnly(false)
                .addUpdatedItems(ServerProtobuf.SessionUpdatedItem.newBuilder().setSessionId(c.id)).build().toByteArray();
        for (String u : users) if (!u.equals(by)) server.fcp.notify(chat.account(u), "Messenger.SessionUpdated", body);
    }

    /** The single session of the user with that colleague, made if there is none; live again for the user. */
    byte[] findOrCreateSingleSession(String account, byte[] body) throws FcpServer.Failure {
        String user = ChatRoutes.userId(account), other;
        try {
            other = member(account, ServerProtobuf.FindOrCreateSingleSessionArg.parseFrom(body).getParticipantId());
        } catch (InvalidProtocolBufferException e) {
            throw ChatRoutes.bad(e);
        }
        if (other.equals(user)) throw new FcpServer.Failure(1, "不能和自己对话");
        ChatRoutes.Chat found = null;
        synchronized (chat) {
            for (ChatRoutes.Chat c : chat.chats.values()) {
                if ("S".equals(c.category) && c.participants.contains(user) && c.participants.contains(other)) found = c;
            }
            if (found == null) {
                List<String> ids = new ArrayList<String>();
                ids.add(user);
                ids.add(other);
                found = chat.create(null, "S", "", ids);
            } else {
                chat.join(found, user);
            }
        }
        return ServerProtobuf.FindOrCreateSingleSessionResult.newBuilder().setSession(chat.info(found, user))
                .setEmployeeReference(chat.references(found).get(found.participants.indexOf(other))).build().toByteArray();
    }

    /** A new discussion of the user and the colleagues named (at least two others). */
    byte[] createDiscussionSession(String account, byte[] body) throws FcpServer.Failure {
        String user = ChatRoutes.userId(account);
        List<String> ids = new ArrayList<String>();
        ids.add(user);
        try {
            for (String p : ServerProtobuf.CreateDiscussionSessionArg.parseFrom(body).getParticipantIdsList()) {
                String id = member(account, p);
                if (!ids.contains(id)) ids.add(id);
            }
        } catch (InvalidProtocolBufferException e) {
            throw ChatRoutes.bad(e);
        }
        if (ids.size() < 3) throw new FcpServer.Failure(1, "群对话至少要有3人");
        ChatRoutes.Chat c = chat.create(null, "D", "", ids);
        changed(c, user);
        return ServerProtobuf.CreateDiscussionSessionResult.newBuilder().setSession(chat.info(c, user))
                .addAllEmployeeReferences(chat.references(c)).build().toByteArray();
    }

    byte[] inviteDiscussionParticipants(String account, byte[] body) throws FcpServer.Failure {
        ServerProtobuf.InviteDiscussionParticipantsArg arg;
        try {
            arg = ServerProtobuf.InviteDiscussionParticipantsArg.parseFrom(body);
        } catch (InvalidProtocolBufferException e) {
            throw ChatRoutes.bad(e);
        }
        ChatRoutes.Chat c = discussion(account, arg.getSessionId());
        for (String p : arg.getParticipantIdsList()) chat.join(c, member(account, p));
        changed(c, ChatRoutes.userId(account));
        return ServerProtobuf.InviteDiscussionParticipantsResult.newBuilder().setSession(chat.info(c, ChatRoutes.userId(account)))
                .addAllEmployeeReferences(chat.references(c)).build().toByteArray();
    }

    /** Removes one other member; a discussion keeps at least two. */
    byte[] kickDiscussionOneParticipant(String account, byte[] body) throws FcpServer.Failure {
        ServerProtobuf.KickDiscussionOneParticipantArg arg;
        try {
            arg = ServerProtobuf.KickDiscussionOneParticipantArg.parseFrom(body);
        } catch (InvalidProtocolBufferException e) {
            throw ChatRoutes.bad(e);
        }
        ChatRoutes.Chat c = discussion(account, arg.getSessionId());
        String user = ChatRoutes.userId(account), kicked = member(account, arg.getParticipantId());
        synchronized (chat) {
            if (kicked.equals(user) || !c.participants.contains(kicked))
                throw new FcpServer.Failure(1, "不能移出该成员：" + arg.getParticipantId());
            if (c.participants.size() <= 2) throw new FcpServer.Failure(1, "群对话人员不能少于2人");
            c.participants.remove(kicked);
        }
        changed(c, user);
        return ServerProtobuf.KickDiscussionOneParticipantResult.newBuilder().setSession(chat.info(c, user)).build().toByteArray();
    }

    byte[] changeDiscussionName(String account, byte[] body) throws FcpServer.Failure {
        ServerProtobuf.ChangeDiscussionNameArg arg;
        try {
            arg = ServerProtobuf.ChangeDiscussionNameArg.parseFrom(body);
        } catch (InvalidProtocolBufferException e) {
            throw ChatRoutes.bad(e);
        }
        ChatRoutes.Chat c = discussion(account, arg.getSessionId());
        c.name = arg.getNewName().trim();
        changed(c, ChatRoutes.userId(account));
        return ServerProtobuf.ChangeDiscussionNameResult.newBuilder().setSession(chat.info(c, ChatRoutes.userId(account)))
                .build().toByteArray();
    }

    /** The user leaves; with MarkSessionDeleted the session is gone from his list (status 100). */
    byte[] exitDiscussionSession(String account, byte[] body) throws FcpServer.Failure {
        ServerProtobuf.ExitDiscussionSessionArg arg;
        try {
            arg = ServerProtobuf.ExitDiscussionSessionArg.parseFrom(body);
        } catch (InvalidProtocolBufferException e) {
            throw ChatRoutes.bad(e);
        }
        ChatRoutes.Chat c = discussion(account, arg.getSessionId());
        String user = ChatRoutes.userId(account);
        synchronized (chat) {
            c.participants.remove(user);
            if (arg.getMarkSessionDeleted()) c.status.get(user).status = 100;
        }
        changed(c, user);
        return ServerProtobuf.ExitDiscussionSessionResult.newBuilder().setSession(chat.info(c, user)).build().toByteArray();
    }

    /**
     * M1 1 received, 2 sent; M2 page (from 1); M3 page size. The documents ("D" messages) of the
     * user's sessions that he can still see, newest first, as AttachHistoryInfo (M1..M15).
     */
    Object getSessionAttachFilesHistory(StandInServer.Call call) throws StandInServer.Fault {
        String user = server.session(call, "BU").userId;
        int type = call.data.path("M1").asInt(), page = call.data.path("M2").asInt(), size = call.data.path("M3").asInt();
        if ((type != 1 && type != 2) || page < 1 || size < 1) throw new StandInServer.Fault(1, 0, "参数错误");
        List<ObjectNode> found = new ArrayList<ObjectNode>();
        synchronized (chat) {
            for (ChatRoutes.Chat c : chat.chats.values()) {
                if (!c.status.containsKey(user)) continue;
                for (ServerProtobuf.MessageItem m : chat.messages(c, user, 0, 0)) {
                    if (!"D".equals(m.getMessageType()) || m.getSenderId().equals("B." + user) != (type == 2)) continue;
                    found.add(attach(c, m));
                }
            }
        }
        found.sort((a, b) -> Long.compare(b.get("M12").asLong(), a.get("M12").asLong()));
        ObjectNode o = server.mapper.createObjectNode();
        ArrayNode items = o.putArray("M1");
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) items.add(found.get(i));
        return o;
    }

    /** An AttachHistoryInfo of a document message; M2, the receiver, is the session it went to. */
    ObjectNode attach(ChatRoutes.Chat c, ServerProtobuf.MessageItem m) {
        ObjectNode o = server.mapper.createObjectNode();
        ObjectNode file;
        try {
            file = (ObjectNode) server.mapper.readTree(m.getContent());
        } catch (IOException e) {
            throw new IllegalStateException("document message " + m.getMessageId(), e);
        }
        String sender = ChatRoutes.userId(m.getSenderId());
        o.put("M1", String.valueOf(m.getMessageId()));
        o.put("M2", c.id);
        o.put("M3", 1);
        o.put("M4", file.path("File").asText());
        o.put("M5", file.path("Size").asLong());
        o.put("M6", file.path("Name").asText());
        o.put("M7", Integer.parseInt(sender));
        ObjectNode emp = o.putObject("M9");
        emp.put("M1", Integer.parseInt(sender));
        emp.put("M2", server.users.get(sender).get("name").asText());
        emp.put("M4", server.users.get(sender).path("post").asText(""));
        o.put("M12", m.getMessageTime());
        o.put("M14", false);
        o.put("M15", 1);
        return o;
    }
}
