/*
 * Stand-in for the backend's message sends (the real one can't be had), on the FCP side over
 * ChatRoutes' store: the Messenger.Send* queries and uploads, RepeatMessage, SetMessageUserProperty
 * and DeleteMessages, and the download of a chat's file by DownloadBySourceType (source Qixin)
 * (the attachment history is ChatGroupRoutes'). Each send is stored in its session and
 * pushed to the other participants; uploaded bytes are kept under the file names the message names.
 */
package standin;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.mibetra.baichuan.protos.ServerProtobuf;

import standin.fcp.FcpServer;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

final class ChatSendRoutes {
    /** The longest side of the thumbnail an image upload gets. */
    static final int THUMB = 120;

    final StandInServer server;
    final ChatRoutes chat;

    ChatSendRoutes(StandInServer server) {
        this.server = server;
        this.chat = server.chat;
        String m = ChatRoutes.MESSENGER;
        server.fcp.route(m + "SendTextMessage", this::sendText);
        server.fcp.route(m + "SendLocationMessage", this::sendLocation);
        server.fcp.route(m + "SendEmotionMessage", this::sendEmotion);
        server.fcp.route(m + "SendHistoricalAttachMessage", this::sendHistoricalAttach);
        server.fcp.route(m + "RepeatMessage", this::repeat);
        server.fcp.route(m + "SetMessageUserProperty", this::setMessageUserProperty);
        server.fcp.route(m + "DeleteMessages", this::deleteMessages);
        server.fcp.uploadRoute(m + "SendImageMessage", this::sendImage);
        server.fcp.uploadRoute(m + "SendAudioMessage", this::sendAudio);
        server.fcp.uploadRoute(m + "SendDocumentMessage", this::sendDocument);
        server.fcp.downloadRoute(m + "DownloadBySourceType", this::downloadBySourceType);
    }

    /** The session the account sends into: he must still take part in it. */
    ChatRoutes.Chat into(String account, String sessionId) throws FcpServer.Failure {
        ChatRoutes.Chat c = chat.find(account, sessionId);
        if (!c.participants.contains(ChatRoutes.userId(account)))
            throw new FcpServer.Failure(1, "你已不在此会话中");
        return c;
    }

    /** Stores and pushes the message; its ClientPostId is the request's. */
    ServerProtobuf.MessageItem send(String account, String sessionId, String type, String content) throws FcpServer.Failure {
        return chat.send(into(account, sessionId), ChatRoutes.userId(account), type, content, FcpServer.postId());
    }

    ObjectNode json() {
        return server.mapper.createObjectNode();
    }

    /** An uploaded file must hold bytes; it is stored under a new name with the extension. */
    String store(byte[] file, String extension) throws FcpServer.Failure {
        if (file.length == 0) throw new FcpServer.Failure(1, "文件为空");
        return chat.storeFile(file, extension);
    }

    byte[] sendText(String account, byte[] body) throws FcpServer.Failure {
        try {
            ServerProtobuf.SendTextMessageArg a = ServerProtobuf.SendTextMessageArg.parseFrom(body);
            if (a.getContent().trim().isEmpty()) throw new FcpServer.Failure(1, "消息内容为空");
            return ServerProtobuf.SendTextMessageResult.newBuilder()
                    .setMessage(send(account, a.getSessionId(), "T", a.getContent())).build().toByteArray();
        } catch (IOException e) {
            throw ChatRoutes.bad(e);
        }
    }

    byte[] sendLocation(String account, byte[] body) throws FcpServer.Failure {
        try {
            ServerProtobuf.SendLocationMessageArg a = ServerProtobuf.SendLocationMessageArg.parseFrom(body);
            ObjectNode c = json().put("Latitude", a.getLatitude()).put("Longitude", a.getLongitude()).put("Text", a.getText());
            return ServerProtobuf.SendLocationMessageResult.newBuilder()
                    .setMessage(send(account, a.getSessionId(), "L", c.toString())).build().toByteArray();
        } catch (IOException e) {
            throw ChatRoutes.bad(e);
        }
    }

    byte[] sendEmotion(String account, byte[] body) throws FcpServer.Failure {
        try {
            ServerProtobuf.SendEmotionMessageArg a = ServerProtobuf.SendEmotionMessageArg.parseFrom(body);
            ObjectNode c = json().put("Index", a.getEmotionIndex()).put("PackId", a.getEmotionPackId());
            return ServerProtobuf.SendEmotionMessageResult.newBuilder()
                    .setMessage(send(account, a.getSessionId(), "E", c.toString())).build().toByteArray();
        } catch (IOException e) {
            throw ChatRoutes.bad(e);
        }
    }

    /** A file already held (an attachment of an earlier message) goes out again under its own name. */
    byte[] sendHistoricalAttach(String account, byte[] body) throws FcpServer.Failure {
        try {
            ServerProtobuf.SendHistoricalAttachMessageArg a = ServerProtobuf.SendHistoricalAttachMessageArg.parseFrom(body);
            byte[] file = chat.files.get(a.getAttachPath());
            if (file == null) throw new FcpServer.Failure(1, "附件不存在：" + a.getAttachPath());
            ObjectNode c = json().put("File", a.getAttachPath()).put("Name", a.getOriginalFileName()).put("Size", file.length);
            return ServerProtobuf.SendHistoricalAttachMessageResult.newBuilder()
                    .setMessage(send(account, a.getSessionId(), "D", c.toString())).build().toByteArray();
        } catch (IOException e) {
            throw ChatRoutes.bad(e);
        }
    }

    /** Forwards a message of a session the user can read: same type and content. */
    byte[] repeat(String account, byte[] body) throws FcpServer.Failure {
        try {
            ServerProtobuf.RepeatMessageArg a = ServerProtobuf.RepeatMessageArg.parseFrom(body);
            ChatRoutes.Chat from = chat.find(account, a.getOriginalSessionId());
            for (ServerProtobuf.MessageItem m : chat.messages(from, ChatRoutes.userId(account), 0, 0)) {
                if (m.getMessageId() == a.getOriginalMessageId())
                    return ServerProtobuf.RepeatMessageResult.newBuilder()
                            .setMessage(send(account, a.getSessionId(), m.getMessageType(), m.getContent())).build().toByteArray();
            }
            throw new FcpServer.Failure(1, "消息不存在：" + a.getOriginalMessageId());
        } catch (IOException e) {
            throw ChatRoutes.bad(e);
        }
    }

    /** The user's own property 0 of a message (a played voice message is "1"). */
    byte[] setMessageUserProperty(String account, byte[] body) throws FcpServer.Failure {
        try {
            ServerProtobuf.SetMessageUserPropertyArg a = ServerProtobuf.SetMessageUserPropertyArg.parseFrom(body);
            ChatRoutes.Chat c = chat.find(account, a.getSessionId());
            String user = ChatRoutes.userId(account);
            if (a.getPropertyIndex() != 0) throw new FcpServer.Failure(1, "不支持的属性：" + a.getPropertyIndex());
            synchronized (chat) {
                c.status.get(user).property0.put(a.getMessageId(), a.getPropertyValue());
            }
            return ServerProtobuf.SetMessageUserPropertyResult.newBuilder().setReserved("")
                    .setSession(chat.info(c, user)).build().toByteArray();
        } catch (IOException e) {
            throw ChatRoutes.bad(e);
        }
    }

    /** The messages are gone for this user only. */
    byte[] deleteMessages(String account, byte[] body) throws FcpServer.Failure {
        try {
            ServerProtobuf.DeleteMessagesArg a = ServerProtobuf.DeleteMessagesArg.parseFrom(body);
            ChatRoutes.Chat c = chat.find(account, a.getSessionId());
            String user = ChatRoutes.userId(account);
            synchronized (chat) {
                c.status.get(user).deleted.addAll(a.getDeletingMessageIdsList());
            }
            return ServerProtobuf.DeleteMessagesResult.newBuilder().setSession(chat.info(c, user)).build().toByteArray();
        } catch (IOException e) {
            throw ChatRoutes.bad(e);
        }
    }

    /** The image is kept with a thumbnail made from it; a high-definition upload is also the HD image. */
    byte[] sendImage(String account, byte[] start, byte[] file, byte[] complete) throws FcpServer.Failure {
        try {
            ServerProtobuf.SendImageMessageCompleteArg a = ServerProtobuf.SendImageMessageCompleteArg.parseFrom(complete);
            into(account, a.getSessionId());
            String name = store(file, a.getFileExtension());
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(file));
            if (image == null) throw new FcpServer.Failure(1, "不是图片：" + a.getOriginalFileName());
            double scale = Math.min(1.0, (double) THUMB / Math.max(image.getWidth(), image.getHeight()));
            int w = Math.max(1, (int) (image.getWidth() * scale)), h = Math.max(1, (int) (image.getHeight() * scale));
            BufferedImage thumb = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            thumb.getGraphics().drawImage(image.getScaledInstance(w, h, Image.SCALE_SMOOTH), 0, 0, null);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(thumb, "png", png);
            ObjectNode c = json().put("Thumbnail", chat.storeFile(png.toByteArray(), "png")).put("Image", name)
                    .put("HDImg", a.getIsHighDefinition() ? name : "").put("HDSize", a.getIsHighDefinition() ? file.length : 0)
                    .put("IsSendingSrc", a.getIsHighDefinition() ? 1 : 0).put("ThumbW", w).put("ThumbH", h);
            return ServerProtobuf.SendImageMessageCompleteResult.newBuilder()
                    .setMessage(send(account, a.getSessionId(), "I", c.toString())).build().toByteArray();
        } catch (IOException e) {
            throw ChatRoutes.bad(e);
        }
    }

    byte[] sendAudio(String account, byte[] start, byte[] file, byte[] complete) throws FcpServer.Failure {
        try {
            ServerProtobuf.SendAudioMessageCompleteArg a = ServerProtobuf.SendAudioMessageCompleteArg.parseFrom(complete);
            into(account, a.getSessionId());
            ObjectNode c = json().put("File", store(file, "amr")).put("Duration", a.getDuration());
            return ServerProtobuf.SendAudioMessageCompleteResult.newBuilder()
                    .setMessage(send(account, a.getSessionId(), "A", c.toString())).build().toByteArray();
        } catch (IOException e) {
            throw ChatRoutes.bad(e);
        }
    }

    byte[] sendDocument(String account, byte[] start, byte[] file, byte[] complete) throws FcpServer.Failure {
        try {
            ServerProtobuf.SendDocumentMessageCompleteArg a = ServerProtobuf.SendDocumentMessageCompleteArg.parseFrom(complete);
            into(account, a.getSessionId());
            ObjectNode c = json().put("File", store(file, a.getFileExtension())).put("Name", a.getOriginalFileName())
                    .put("Size", file.length);
            return ServerProtobuf.SendDocumentMessageCompleteResult.newBuilder()
                    .setMessage(send(account, a.getSessionId(), "D", c.toString())).build().toByteArray();
        } catch (IOException e) {
            throw ChatRoutes.bad(e);
        }
    }

    /** A file a chat message names (source Qixin); the other sources' files are not held here. */
    FcpServer.Download downloadBySourceType(String account, byte[] startBody, int blockSize) throws FcpServer.Failure {
        ServerProtobuf.DownloadBySourceTypeStartArg a;
        try {
            a = ServerProtobuf.DownloadBySourceTypeStartArg.parseFrom(startBody);
        } catch (IOException e) {
            throw ChatRoutes.bad(e);
        }
        byte[] file = a.getSourceType() == ServerProtobuf.DownloadFileSourceType.Qixin ? chat.files.get(a.getFile()) : null;
        if (file == null) throw new FcpServer.Failure(404, "文件不存在：" + a.getFile());
        byte[] start = ServerProtobuf.DownloadStartResult.newBuilder().setFileSize(file.length).setBlockSize(blockSize)
                .setBlockCount((file.length + blockSize - 1) / blockSize).build().toByteArray();
        return new FcpServer.Download(start, file);
    }
}
