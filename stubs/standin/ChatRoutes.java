/*
 * Stand-in for the backend's chat service (the real one can't be had), on the FCP side: sessions
 * with their participants, each user's own status of a session (read up to, pinned, flags, deleted),
 * messages stored once per session, and the files that messages and avatars name, all in memory,
 * seeded from chats.json, their documents previewed on /FSC/BA/BaichuanCrossQixinFile/{DocPreview,
 * DocPage}. Other areas add their routes through the package methods below.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.mibetra.baichuan.protos.ServerProtobuf;

import standin.fcp.FcpServer;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ChatRoutes {
    static final String MESSENGER = "BAXABaichuan.Messenger.";
    /** Messages GetMessages answers at most, newest first. */
    static final int PAGE = 20;

    /** One user's own view of a session. */
    static final class Status {
        long readMessageId;
        /** Messages up to this id are gone for the user (reset); also the session's epoch for him. */
        long epochMessageId;
        boolean notReadFlag, sticky, showNames, noStrongNotification;
        /** 0 live; 100 and up deleted for the user. */
        int status;
        long updateTime;
        /** The user's own property 0 of a message (SetMessageUserProperty), and the messages he deleted. */
        final Map<Long, String> property0 = new HashMap<Long, String>();
        final Set<Long> deleted = new HashSet<Long>();
    }

    /** A session: its messages are stored once, each participant has a Status. */
    static final class Chat {
        final String id;
        final String category;
        String name = "";
        String portrait = "";
        long createTime;
        final List<String> participants = new ArrayList<String>();
        final List<ServerProtobuf.MessageItem> messages = new ArrayList<ServerProtobuf.MessageItem>();
        final Map<String, Status> status = new HashMap<String, Status>();

        Chat(String id, String category) {
            this.id = id;
            this.category = category;
        }

        long lastMessageId() {
            return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).getMessageId();
        }
    }

    final StandInServer server;
    final Map<String, Chat> chats = new LinkedHashMap<String, Chat>();
    /** Server file name to bytes: what messages and avatars name, and what uploads store. */
    final Map<String, byte[]> files = new HashMap<String, byte[]>();
    long lastMessageId;
    long clock;
    int created;

    ChatRoutes(StandInServer server) {
        this.server = server;
        server.chat = this;
        try (InputStream in = ChatRoutes.class.getResourceAsStream("chats.json")) {
            JsonNode seed = server.mapper.readTree(in);
            for (Iterator<Map.Entry<String, JsonNode>> it = seed.get("files").fields(); it.hasNext(); ) {
                Map.Entry<String, JsonNode> f = it.next();
                files.put(f.getKey(), Base64.getDecoder().decode(f.getValue().asText()));
            }
            for (JsonNode s : seed.get("sessions")) seed(s);
        } catch (IOException e) {
            throw new IllegalStateException("standin/chats.json", e);
        }
        server.fcp.route(MESSENGER + "GetUpdatedList", this::getUpdatedList);
        server.fcp.route(MESSENGER + "BatchGetMessages", this::batchGetMessages);
        server.fcp.route(MESSENGER + "GetMessages", this::getMessages);
        server.fcp.route(MESSENGER + "UpdateSessionStatus", this::updateSessionStatus);
        server.contexts.put("/FSC/BA/BaichuanCrossQixinFile/", exchange -> NetDiskRoutes.preview(server, exchange, "",
                NetDiskRoutes.byNPath(this::file)));
        server.fcp.route(MESSENGER + "ResetSingleSession", this::resetSingleSession);
        server.fcp.route(MESSENGER + "ResetDiscussionSession", this::resetDiscussionSession);
        server.fcp.route("BAXABaichuan.Users.GetXiaokeUserById", this::getXiaokeUserById);
        server.fcp.downloadRoute(MESSENGER + "DownloadQixin", this::download);
        server.fcp.downloadRoute(MESSENGER + "DownloadAvatar", this::download);
    }

    void seed(JsonNode s) {
        List<String> ids = new ArrayList<String>();
        for (JsonNode p : s.get("participants")) ids.add(p.asText());
        Chat chat = create(s.get("id").asText(), s.get("category").asText(), s.path("name").asText(""), ids);
        chat.portrait = s.path("portrait").asText("");
        for (JsonNode m : s.get("messages")) {
            JsonNode c = m.get("content");
            add(chat, m.get("from").asText(), m.get("type").asText(), c.isTextual() ? c.asText() : c.toString(), null,
                    m.get("time").asLong());
        }
        for (String user : ids) {
            int unread = s.path("unread").path(user).asInt(0);
            long read = 0;
            for (ServerProtobuf.MessageItem m : chat.messages.subList(0, chat.messages.size() - unread)) read = m.getMessageId();
            chat.status.get(user).readMessageId = read;
        }
    }

    // ---- the store, for the chat areas' routes ----

    /** A time stamp later than every earlier one: sessions changed after a client's LocalLastTimeStamp are listed. */
    synchronized long stamp() {
        return clock = Math.max(System.currentTimeMillis(), clock + 1);
    }

    /** "B.<ea>.<userId>" (an FCP account) is userId. */
    static String userId(String account) {
        return account.substring(account.lastIndexOf('.') + 1);
    }

    /** Creates a session of category "S" or "D" with the users (ids without prefix); id null makes one up. */
    synchronized Chat create(String id, String category, String name, List<String> userIds) {
        Chat chat = new Chat(id != null ? id : category.toLowerCase() + "-" + (++created), category);
        chat.name = name == null ? "" : name;
        chat.createTime = stamp();
        for (String u : userIds) join(chat, u);
        chats.put(chat.id, chat);
        return chat;
    }

    /** Adds a participant (or makes a deleted session live again for him); history before now stays hidden from a newcomer. */
    synchronized void join(Chat chat, String userId) {
        Status st = chat.status.get(userId);
        if (st == null) {
            st = new Status();
            st.epochMessageId = st.readMessageId = chat.lastMessageId();
            chat.status.put(userId, st);
        }
        if (!chat.participants.contains(userId)) chat.participants.add(userId);
        st.status = 0;
        st.updateTime = stamp();
    }

    /** The session, if the account's user takes part in it; else the failure the client is told. */
    synchronized Chat find(String account, String sessionId) throws FcpServer.Failure {
        Chat chat = chats.get(sessionId);
        if (chat == null || !chat.status.containsKey(userId(account)))
            throw new FcpServer.Failure(1, "会话不存在：" + sessionId);
        return chat;
    }

    /**
     * Stores a message from sender (user id) with a new id, its time (0: now) and the session's last
     * id as its previous; the session turns up again for everyone who deleted it. Returns the stored item.
     */
    synchronized ServerProtobuf.MessageItem add(Chat chat, String sender, String type, String content, String clientPostId, long time) {
        ServerProtobuf.MessageItem.Builder m = ServerProtobuf.MessageItem.newBuilder()
                .setMessageId(++lastMessageId).setPreviousMessageId(chat.lastMessageId()).setMessageType(type)
                .setMessageTime(time > 0 ? time : System.currentTimeMillis()).setSenderId("B." + sender).setContent(content);
        if (clientPostId != null) m.setClientPostId(clientPostId);
        ServerProtobuf.MessageItem item = m.build();
        chat.messages.add(item);
        long now = stamp();
        for (Map.Entry<String, Status> e : chat.status.entrySet()) {
            if (!chat.participants.contains(e.getKey())) continue;
            e.getValue().status = 0;
            e.getValue().updateTime = now;
            if (e.getKey().equals(sender)) e.getValue().readMessageId = item.getMessageId();
        }
        return item;
    }

    /** add, then pushes the message (SessionUpdated, MessageOnly) to the other participants' links. */
    ServerProtobuf.MessageItem send(Chat chat, String sender, String type, String content, String clientPostId) {
        ServerProtobuf.MessageItem item = add(chat, sender, type, content, clientPostId, 0);
        push(chat, sender, item);
        return item;
    }

    /** The stand-in acting for a seed user: userId sends a text into the session, pushed to the others; returns its id. */
    public long say(String userId, String sessionId, String text) throws FcpServer.Failure {
        return send(find(account(userId), sessionId), userId, "T", text, null).getMessageId();
    }

    /** The session as the seed user sees it now (the server's stored state). */
    public ServerProtobuf.SessionInfo sessionOf(String userId, String sessionId) {
        return info(chats.get(sessionId), userId);
    }

    /** Pushes SessionUpdated to every participant but exceptUser: the message alone, or with none a full resync. */
    void push(Chat chat, String exceptUser, ServerProtobuf.MessageItem message) {
        ServerProtobuf.SessionUpdatedItem.Builder item = ServerProtobuf.SessionUpdatedItem.newBuilder().setSessionId(chat.id);
        if (message != null) item.setMessage(message);
        byte[] body = ServerProtobuf.SessionUpdatedArg.newBuilder().setReserved("").setMessageOnly(message != null)
                .addUpdatedItems(item).build().toByteArray();
        for (String user : new ArrayList<String>(chat.participants)) {
            if (!user.equals(exceptUser)) server.fcp.notify(account(user), "Messenger.SessionUpdated", body);
        }
    }

    /** The FCP account of a seed user. */
    String account(String userId) {
        return "B." + server.users.get(userId).get("ea").asText() + "." + userId;
    }

    /** Stores bytes under a new server file name with the extension; returns the name. */
    synchronized String storeFile(byte[] bytes, String extension) {
        String name = "qx/" + server.token(8) + (extension == null || extension.isEmpty() ? "" : "." + extension.replace(".", ""));
        files.put(name, bytes);
        return name;
    }

    /** The session as userId sees it. */
    synchronized ServerProtobuf.SessionInfo info(Chat chat, String userId) {
        Status st = chat.status.get(userId);
        ServerProtobuf.MessageItem last = null;
        int notRead = 0;
        for (ServerProtobuf.MessageItem m : chat.messages) {
            if (m.getMessageId() <= st.epochMessageId) continue;
            last = m;
            if (m.getMessageId() > st.readMessageId && !m.getSenderId().equals("B." + userId)) notRead++;
        }
        String name = chat.name, sub = "";
        if ("S".equals(chat.category)) {
            for (String p : chat.participants) if (!p.equals(userId)) sub = "B." + p;
            if (!sub.isEmpty()) name = server.users.get(sub.substring(2)).get("name").asText();
        }
        ServerProtobuf.SessionInfo.Builder b = ServerProtobuf.SessionInfo.newBuilder().setSessionId(chat.id)
                .setSessionCategory(chat.category).setSessionSubCategory(sub).setSessionName(name)
                .setPortraitPath(chat.portrait).setUpdateTime(st.updateTime).setEpochMessageId(st.epochMessageId)
                .setLastMessageId(last == null ? st.epochMessageId : last.getMessageId())
                .setLastMessageSenderId(last == null ? "" : last.getSenderId())
                .setLastMessageType(last == null ? "" : last.getMessageType())
                .setLastMessageSummary(last == null ? "" : summary(last))
                .setLastMessageTime(last == null ? 0 : last.getMessageTime())
                .setOrderingTime(st.status >= 100 ? -1 : last == null ? chat.createTime : last.getMessageTime())
                .setAckMessageId(0).setAckMessageTime(0).setReadMessageId(st.readMessageId)
                .setNotReadCount(notRead).setNotReadFlag(st.notReadFlag).setStatus(st.status)
                .setSetAsSticky(st.sticky).setSetShowNames(st.showNames).setSetNoStrongNotification(st.noStrongNotification);
        for (String p : chat.participants) b.addParticipants(ServerProtobuf.SessionParticipant.newBuilder().setParticipantId("B." + p));
        return b.build();
    }

    /** The list's line for a message: a text's own words, a label for the other kinds. */
    static String summary(ServerProtobuf.MessageItem m) {
        switch (m.getMessageType()) {
            case "T": return m.getContent();
            case "I": return "[图片]";
            case "A": return "[语音]";
            case "D": return "[文件]";
            case "L": return "[位置]";
            case "E": return "[表情]";
            default: return m.getMessageType().startsWith("LW") ? "[工作]" : "[消息]";
        }
    }

    /** Names of the session's participants, as EmployeeReferences. */
    List<ServerProtobuf.EmployeeReference> references(Chat chat) {
        List<ServerProtobuf.EmployeeReference> refs = new ArrayList<ServerProtobuf.EmployeeReference>();
        for (String p : chat.participants) {
            refs.add(ServerProtobuf.EmployeeReference.newBuilder().setEmployeeId(Integer.parseInt(p))
                    .setEmployeeName(server.users.get(p).get("name").asText()).build());
        }
        return refs;
    }

    /** The user's messages of the session after 'after' and before 'before' (0: no bound), oldest first. */
    synchronized List<ServerProtobuf.MessageItem> messages(Chat chat, String userId, long after, long before) {
        List<ServerProtobuf.MessageItem> list = new ArrayList<ServerProtobuf.MessageItem>();
        Status st = chat.status.get(userId);
        after = Math.max(after, st.epochMessageId);
        for (ServerProtobuf.MessageItem m : chat.messages) {
            if (m.getMessageId() <= after || (before > 0 && m.getMessageId() >= before) || st.deleted.contains(m.getMessageId())) continue;
            String p = st.property0.get(m.getMessageId());
            list.add(p == null ? m : m.toBuilder().setUserProperty0(p).build());
        }
        return list;
    }

    static FcpServer.Failure bad(Exception e) {
        return new FcpServer.Failure(1, "请求无法识别：" + e.getMessage());
    }

    // ---- routes ----

    /**
     * The sessions of the user changed after LocalLastTimeStamp (all when 0), deleted ones too, with
     * the names of their participants; LastMessageId and LastTimeStamp are the next sync point.
     * OrganizationChanged: the enterprise's contacts changed after the client's LocalOrganizationTimeStamp.
     */
    synchronized byte[] getUpdatedList(String account, byte[] body) throws FcpServer.Failure {
        ServerProtobuf.GetSessionListArg arg;
        try {
            arg = ServerProtobuf.GetSessionListArg.parseFrom(body);
        } catch (IOException e) {
            throw bad(e);
        }
        String user = userId(account);
        ServerProtobuf.GetSessionListResult.Builder r = ServerProtobuf.GetSessionListResult.newBuilder()
                .setOrganizationChanged(server.contacts.organizationTimeStamp(server.users.get(user).get("ea").asText())
                        > arg.getLocalOrganizationTimeStamp());
        Map<Integer, ServerProtobuf.EmployeeReference> refs = new LinkedHashMap<Integer, ServerProtobuf.EmployeeReference>();
        long last = 0;
        for (Chat chat : chats.values()) {
            Status st = chat.status.get(user);
            if (st == null) continue;
            last = Math.max(last, chat.lastMessageId());
            if (st.updateTime <= arg.getLocalLastTimeStamp()) continue;
            r.addSessions(info(chat, user));
            for (ServerProtobuf.EmployeeReference ref : references(chat)) refs.put(ref.getEmployeeId(), ref);
        }
        return r.setLastMessageId(last).setLastTimeStamp(clock).addAllEmployeeReferences(refs.values()).build().toByteArray();
    }

    /** For each session asked for, the user's messages after its UntilMessageId (and before FromMessageId when given). */
    byte[] batchGetMessages(String account, byte[] body) throws FcpServer.Failure {
        ServerProtobuf.BatchGetMessagesArg arg;
        try {
            arg = ServerProtobuf.BatchGetMessagesArg.parseFrom(body);
        } catch (IOException e) {
            throw bad(e);
        }
        ServerProtobuf.BatchGetMessagesResult.Builder r = ServerProtobuf.BatchGetMessagesResult.newBuilder();
        for (ServerProtobuf.BatchSessionItem item : arg.getSessionsList()) {
            Chat chat = find(account, item.getSessionId());
            r.addSessionMessages(ServerProtobuf.BatchSessionMessages.newBuilder().setSessionId(chat.id)
                    .addAllMessages(messages(chat, userId(account), item.getUntilMessageId(), item.getFromMessageId())));
        }
        return r.build().toByteArray();
    }

    /** The page of at most PAGE messages before FromMessageId (0: the newest) and after UntilMessageId, oldest first. */
    byte[] getMessages(String account, byte[] body) throws FcpServer.Failure {
        ServerProtobuf.GetMessagesArg arg;
        try {
            arg = ServerProtobuf.GetMessagesArg.parseFrom(body);
        } catch (IOException e) {
            throw bad(e);
        }
        List<ServerProtobuf.MessageItem> list = messages(find(account, arg.getSessionId()), userId(account),
                arg.getUntilMessageId(), arg.getFromMessageId());
        return ServerProtobuf.GetMessagesResult.newBuilder()
                .addAllMessages(list.subList(Math.max(0, list.size() - PAGE), list.size())).build().toByteArray();
    }

    /**
     * Sets what the request carries of the user's own status: read up to ReadMessageId, or everything
     * read with NotReadCount 0; the unread flag, pinned, show names, no strong notification.
     */
    synchronized byte[] updateSessionStatus(String account, byte[] body) throws FcpServer.Failure {
        ServerProtobuf.UpdateSessionStatusArg arg;
        try {
            arg = ServerProtobuf.UpdateSessionStatusArg.parseFrom(body);
        } catch (IOException e) {
            throw bad(e);
        }
        Chat chat = find(account, arg.getSessionId());
        Status st = chat.status.get(userId(account));
        if (arg.hasReadMessageId()) st.readMessageId = Math.max(st.readMessageId, arg.getReadMessageId());
        if (arg.hasNotReadCount() && arg.getNotReadCount() == 0) st.readMessageId = chat.lastMessageId();
        if (arg.hasNotReadFlag()) st.notReadFlag = arg.getNotReadFlag();
        if (arg.hasSetAsSticky()) st.sticky = arg.getSetAsSticky();
        if (arg.hasSetShowNames()) st.showNames = arg.getSetShowNames();
        if (arg.hasSetNoStrongNotification()) st.noStrongNotification = arg.getSetNoStrongNotification();
        st.updateTime = stamp();
        return ServerProtobuf.UpdateSessionStatusResult.newBuilder().setSession(info(chat, userId(account))).build().toByteArray();
    }

    /** Hides the session's messages so far from the user, and/or deletes the session for him until a new message comes. */
    synchronized ServerProtobuf.SessionInfo reset(String account, String sessionId, boolean messages, boolean session)
            throws FcpServer.Failure {
        Chat chat = find(account, sessionId);
        Status st = chat.status.get(userId(account));
        if (messages) st.epochMessageId = st.readMessageId = chat.lastMessageId();
        if (session) st.status = 100;
        st.updateTime = stamp();
        return info(chat, userId(account));
    }

    byte[] resetSingleSession(String account, byte[] body) throws FcpServer.Failure {
        try {
            ServerProtobuf.ResetSingleSessionArg arg = ServerProtobuf.ResetSingleSessionArg.parseFrom(body);
            return ServerProtobuf.ResetSingleSessionResult.newBuilder().setSession(reset(account, arg.getSessionId(),
                    arg.getMarkAllMessagesDeleted(), arg.getMarkSessionDeleted())).build().toByteArray();
        } catch (IOException e) {
            throw bad(e);
        }
    }

    byte[] resetDiscussionSession(String account, byte[] body) throws FcpServer.Failure {
        try {
            ServerProtobuf.ResetDiscussionSessionArg arg = ServerProtobuf.ResetDiscussionSessionArg.parseFrom(body);
            return ServerProtobuf.ResetDiscussionSessionResult.newBuilder().setSession(reset(account, arg.getSessionId(),
                    arg.getMarkAllMessagesDeleted(), arg.getMarkSessionHide())).build().toByteArray();
        } catch (IOException e) {
            throw bad(e);
        }
    }

    /** A seed user of the asker's enterprise, as a contact. */
    byte[] getXiaokeUserById(String account, byte[] body) throws FcpServer.Failure {
        int id;
        try {
            id = ServerProtobuf.GetXiaokeUserByIdArg.parseFrom(body).getUserId();
        } catch (IOException e) {
            throw bad(e);
        }
        JsonNode u = server.users.get(String.valueOf(id));
        if (u == null || !account.startsWith("B." + u.get("ea").asText() + "."))
            throw new FcpServer.Failure(1, "用户不存在：" + id);
        return ServerProtobuf.ContactsEmployeeInfo.newBuilder().setEmployeeID(id).setName(u.get("name").asText())
                .setNameSpell(u.path("spell").asText(u.get("name").asText())).setMobile(u.get("mobile").asText())
                .setEmail(u.path("email").asText("")).setPost(u.path("post").asText(""))
                .setProfileImage(u.path("profileImage").asText("")).build().toByteArray();
    }

    /** A stored file by its server name, or null. */
    synchronized byte[] file(String name) {
        return files.get(name);
    }

    /** DownloadQixin and DownloadAvatar (also the avatars UploadAvatar stores): a stored file by its server name, cut into blocks. */
    synchronized FcpServer.Download download(String account, byte[] body, int blockSize) throws FcpServer.Failure {
        String name;
        try {
            name = ServerProtobuf.DownloadStartArg.parseFrom(body).getFile();
        } catch (IOException e) {
            throw bad(e);
        }
        byte[] file = files.get(name);
        // An avatar's thumbnail ("x.jpg" as "x.thumb.1.jpg") is the same file here.
        if (file == null) file = files.get(name.replaceFirst("\\.thumb\\.\\d+\\.jpg$", ".jpg"));
        if (file == null) throw new FcpServer.Failure(1, "文件不存在：" + name);
        return new FcpServer.Download(ServerProtobuf.DownloadStartResult.newBuilder().setFileSize(file.length)
                .setBlockSize(blockSize).setBlockCount((file.length + blockSize - 1) / blockSize).build().toByteArray(), file);
    }
}
