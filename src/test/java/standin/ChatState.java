package standin;

import com.mibetra.baichuan.protos.ServerProtobuf;

import java.util.Arrays;
import java.util.List;

/** For tests: what the stand-in's chat store holds, and a participant leaving or coming back. */
public final class ChatState {
    private ChatState() {
    }

    /** The session's messages as the user reads them. */
    public static List<ServerProtobuf.MessageItem> messages(StandInServer server, String sessionId, String userId) {
        return server.chat.messages(server.chat.chats.get(sessionId), userId, 0, 0);
    }

    /** A new session of category "S" or "D" with the users (ids without prefix); returns its id. */
    public static String create(StandInServer server, String category, String name, String... userIds) {
        return server.chat.create(null, category, name, Arrays.asList(userIds)).id;
    }

    public static byte[] file(StandInServer server, String name) {
        return server.chat.files.get(name);
    }

    public static void setParticipant(StandInServer server, String sessionId, String userId, boolean in) {
        synchronized (server.chat) {
            List<String> participants = server.chat.chats.get(sessionId).participants;
            if (in) participants.add(userId);
            else participants.remove(userId);
        }
    }

    /** A text file in the net disk folder. */
    public static void netDiskFile(StandInServer server, String id, String folder, String name, String text) {
        server.netDisk.files.put(id, server.mapper.createObjectNode().put("id", id).put("folder", folder)
                .put("name", name).put("ext", "txt").put("updateTime", 1764684000000L).put("text", text));
    }
}
