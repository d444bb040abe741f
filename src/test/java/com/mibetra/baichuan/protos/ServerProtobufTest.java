/*
 * Checks the generated protobuf classes without any server. The descriptor must load with its 82
 * message types and its Java package option. A session list result and a session-updated push are
 * each serialized to bytes and parsed back. The parsed message must equal the original, and spot
 * reads confirm that nested, repeated and non-ASCII fields keep their values.
 */
package com.mibetra.baichuan.protos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ServerProtobufTest {

    @Test
    public void descriptorInitialisesWithAllMessages() {
        // Fails when a message type is added to or removed from the schema, so the count must
        // change along with it.
        assertEquals(82, ServerProtobuf.getDescriptor().getMessageTypes().size());
        assertEquals("com.mibetra.baichuan.protos", ServerProtobuf.getDescriptor().getOptions().getJavaPackage());
        // Mapping an enum constant to its value descriptor and back must give the same constant.
        assertEquals(ServerProtobuf.DownloadFileSourceType.Notice,
                ServerProtobuf.DownloadFileSourceType.valueOf(ServerProtobuf.DownloadFileSourceType.Notice.getValueDescriptor()));
    }

    @Test
    public void sessionListSurvivesTheWire() throws Exception {
        // The inner item is nested two levels deep, inside a batch inside the session, so the
        // round trip covers nested repeated messages.
        ServerProtobuf.BatchOfChildrenItem child = ServerProtobuf.BatchOfChildrenItem.newBuilder()
                .setK(2).setNRC(0).setRC(1).setT("leaf").build();
        // Sets strings, including an empty one, longs, ints, booleans, and repeated and nested
        // messages, so the whole-message equality below covers each kind.
        ServerProtobuf.SessionInfo session = ServerProtobuf.SessionInfo.newBuilder()
                .setSessionId("s1").setSessionCategory("D").setSessionSubCategory("")
                .setSessionName("讨论组").setSessionNamePinyin("taolunzu").setPortraitPath("p/1.jpg")
                .setUpdateTime(100L).setEpochMessageId(1L).setLastMessageId(42L)
                .setLastMessageSenderId("u9").setLastMessageType("T").setLastMessageSummary("hi")
                .setLastMessageTime(101L).setOrderingTime(102L).setAckMessageId(40L).setAckMessageTime(99L)
                .setReadMessageId(41L).setNotReadCount(1).setNotReadFlag(true).setPassiveFlags(4)
                .setSessionSummary("sum").setStatus(0).setSetAsSticky(true).setSetShowNames(false)
                .setSetNoStrongNotification(true)
                .addParticipants(ServerProtobuf.SessionParticipant.newBuilder().setParticipantId("u1"))
                .addParticipants(ServerProtobuf.SessionParticipant.newBuilder().setParticipantId("u9"))
                .addBatchOfChildren(ServerProtobuf.BatchOfChildrenItem.newBuilder()
                        .setK(1).setNRC(3).setRC(5).addCI(child))
                .build();
        ServerProtobuf.GetSessionListResult result = ServerProtobuf.GetSessionListResult.newBuilder()
                .setLastMessageId(42L).setLastTimeStamp(103L).addSessions(session).setOrganizationChanged(true)
                .addEmployeeReferences(ServerProtobuf.EmployeeReference.newBuilder().setEmployeeId(9).setEmployeeName("张三"))
                .build();

        ServerProtobuf.GetSessionListResult parsed = ServerProtobuf.GetSessionListResult.parseFrom(result.toByteArray());

        // Message equality compares every field, so any value lost or changed on the wire fails
        // here; the reads below check chosen fields.
        assertEquals(result, parsed);
        ServerProtobuf.SessionInfo back = parsed.getSessions(0);
        assertEquals("讨论组", back.getSessionName());
        assertEquals("u9", back.getParticipants(1).getParticipantId());
        assertEquals("leaf", back.getBatchOfChildren(0).getCI(0).getT());
        assertTrue(back.getSetNoStrongNotification());
        assertEquals("张三", parsed.getEmployeeReferences(0).getEmployeeName());
    }

    @Test
    public void sessionUpdatedPushSurvivesTheWire() throws Exception {
        // The second updated item is built without a message, so the optional nested message must
        // stay absent after parsing.
        ServerProtobuf.SessionUpdatedArg arg = ServerProtobuf.SessionUpdatedArg.newBuilder()
                .setReserved("").setMessageOnly(true)
                .addUpdatedItems(ServerProtobuf.SessionUpdatedItem.newBuilder().setSessionId("s1")
                        .setMessage(ServerProtobuf.MessageItem.newBuilder().setMessageId(43L).setPreviousMessageId(42L)
                                .setMessageType("T").setMessageTime(104L).setSenderId("u1").setContent("你好")
                                .setClientPostId("c-1").setUserProperty0("1")))
                .addUpdatedItems(ServerProtobuf.SessionUpdatedItem.newBuilder().setSessionId("s2"))
                .build();

        ServerProtobuf.SessionUpdatedArg parsed = ServerProtobuf.SessionUpdatedArg.parseFrom(arg.toByteArray());

        assertEquals(arg, parsed);
        assertEquals(2, parsed.getUpdatedItemsCount());
        assertEquals("你好", parsed.getUpdatedItems(0).getMessage().getContent());
        assertEquals("c-1", parsed.getUpdatedItems(0).getMessage().getClientPostId());
        // Unset on the sender, so hasMessage must also be false on the parsed copy.
        assertFalse(parsed.getUpdatedItems(1).hasMessage());
    }
}
