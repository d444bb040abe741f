/*
 * Robolectric tests for the chat database helper. Before each test, DB_Ctrl is initialised and
 * hands out a helper for "chat_1001.db". Each test writes beans with insertObject and reads them
 * back through the helper's queries. The tests check four things: a session is kept once per id
 * with its participants and batch unread counts, a message is joined with its entity rows and
 * parsed content, a local temp message to a person yields a session, and a draft is kept once per
 * session.
 */
package com.sybefen.fxdblib;

import com.sybefen.fxdblib.beans.BatchOfChildrenItem;
import com.sybefen.fxdblib.beans.MsgEntity;
import com.sybefen.fxdblib.beans.SessionListRec;
import com.sybefen.fxdblib.beans.SessionMessage;
import com.sybefen.fxdblib.beans.SessionMessageTemp;
import com.sybefen.fxdblib.beans.SessionParticipantSLR;
import com.sybefen.fxdblib.beans.TextDraft;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChatDBHelperTest {
	ChatDBHelper db;

	@Before
	public void setUp() {
		// init is called before every getChatDBHelper request, and each test asks for the same
		// database name.
		DB_Ctrl.getInstance().init();
		db = DB_Ctrl.getInstance().getChatDBHelper(RuntimeEnvironment.getApplication(), "chat_1001.db");
	}

	/**
	 * Builds a category "D" session with update time 5, one participant and one batch item of key
	 * 1 with 3 unread; the first test expects that item back under Reply_Unread.
	 */
	SessionListRec session(String id, String name) {
		SessionListRec rec = new SessionListRec();
		rec.setSessionId(id);
		rec.setSessionName(name);
		rec.setSessionCategory("D");
		rec.setUpdateTime(5);
		SessionParticipantSLR p = new SessionParticipantSLR();
		p.setParticipantId("B.ep.1002");
		rec.setParticipantList_nocopy(Arrays.asList(p));
		BatchOfChildrenItem item = new BatchOfChildrenItem();
		item.setKey(1);
		item.setNotReadCount(3);
		rec.setBatchOfChildrenItem(new ArrayList<BatchOfChildrenItem>(Arrays.asList(item)));
		return rec;
	}

	@Test
	public void aSessionIsStoredOncePerIdWithItsParticipants() {
		assertTrue(db.insertObject(session("s1", "旧名")));
		// Both inserts for id "s1" report true, and the second replaces the first: the test
		// expects one row carrying "新名".
		assertTrue(db.insertObject(session("s1", "新名")));
		// Only the id and the count are set on this record, and afterwards the stored session
		// reads 4 unread.
		db.updateSessionNotReadCount(withUnread("s1", 4));

		List<SessionListRec> all = db.getSessions();
		assertEquals(1, all.size());
		SessionListRec got = all.get(0);
		assertEquals("新名", got.getSessionName());
		assertEquals(4, got.getNotReadCount());
		assertEquals("B.ep.1002", got.getParticipants().get(0).getParticipantId());
		assertEquals(3, got.getBatchOfChildrenItemByType(SessionListRec.BatchItemKeyType.Reply_Unread).getNotReadCount());
		// No Unread_notifications item was inserted, yet the lookup is expected to give an item
		// with count 0 rather than null.
		assertEquals(0, got.getBatchOfChildrenItemByType(SessionListRec.BatchItemKeyType.Unread_notifications).getNotReadCount());

		// a record made from the server's copy deletes the stored one by its session id
		assertTrue(db.deleteObject(session("s1", "")));
		// After the delete, the lookup by id gives null.
		assertNull(db.getSessionBySessionID("s1"));
	}

	SessionListRec withUnread(String id, int count) {
		SessionListRec rec = new SessionListRec();
		rec.setSessionId(id);
		rec.setNotReadCount(count);
		return rec;
	}

	@Test
	public void aMessageIsReadBackWithItsEntitiesAndContent() {
		SessionMessage msg = new SessionMessage();
		msg.setSessionid("s1");
		msg.setMessageId(42);
		msg.setMessageType("I");
		// The JSON content is parsed on read: getImgMsgData().getThumbW() gives 80.
		msg.setContent("{\"Thumbnail\":\"thumb.jpg\",\"Image\":\"img.jpg\",\"ThumbW\":80}");
		assertTrue(db.insertObject(msg));
		MsgEntity entity = new MsgEntity();
		entity.setMessageid(42);
		// An entity of type 0 with message id 42 is expected to supply the message's
		// getThumbnailLocal path on read.
		entity.setEntitytype(0);
		entity.setServerFileName("thumb.jpg");
		entity.setLocalPath("/data/thumb.jpg");
		assertTrue(db.insertObject(entity));
		// a second message with the same id is refused by the unique index
		assertEquals(false, db.insertObject(msg));

		List<SessionMessage> got = db.getMsgsBySession("s1");
		assertEquals(1, got.size());
		assertEquals(80, got.get(0).getImgMsgData().getThumbW());
		assertEquals("/data/thumb.jpg", got.get(0).getThumbnailLocal());
		// With one stored message, the last message id is that message's id, 42.
		assertEquals(42, db.getLastMsgid("s1"));
		assertEquals(1, db.getImgMsgsBySessionOnlyId("s1").size());
	}

	@Test
	public void aLocalMessageToAPersonMakesASessionWithItsSendingStatus() {
		SessionMessageTemp tmp = new SessionMessageTemp();
		// No session id is set, only a target user.
		tmp.setTargetUserId("1002");
		tmp.setMessageType("T");
		tmp.setContent("你好");
		tmp.setMessageTime(100);
		tmp.setMsgSendingStatus(2);
		assertTrue(db.insertObject(tmp));

		// getLocalSession builds a session from the temp message: its target user is "1002", and
		// its last message status 2 comes from setMsgSendingStatus.
		List<SessionListRec> got = db.getLocalSession();
		assertEquals(1, got.size());
		assertEquals("1002", got.get(0).getTargetUserId());
		assertEquals(2, got.get(0).getLastMessageStatus());
	}

	@Test
	public void aDraftIsKeptPerSession() {
		TextDraft draft = new TextDraft();
		draft.setSessionid("s1");
		draft.setContent("未发");
		assertTrue(db.insertObject(draft));
		// The same draft object is inserted again with new content; one row remains, holding the
		// later text.
		draft.setContent("未发送");
		assertTrue(db.insertObject(draft));
		assertEquals(1, db.getTextDraftAll().size());
		assertEquals("未发送", db.getTextDraft("s1").getContent());
		// The delete reports true, and the draft then reads back as null.
		assertTrue(db.deleteTextDraft("s1"));
		assertNull(db.getTextDraft("s1"));
	}
}
