/*
 * Tests FCP message framing and AES bodies. A request and a response are serialised with
 * toStreamBuffer, joined into one byte stream and fed to a single FcpBinaryParser in two reads,
 * and all headers and bodies must come back. Input with a wrong prefix makes Parse return false
 * with no messages. A cipher text split over two body parts must decrypt only when the parts are
 * joined and the right key is used.
 */
package com.sybefen.fxsocketlib.socketctrl;

import com.sybefen.fxsocketlib.utils.AES;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class FcpMessageTest {
	static final byte[] KEY = "0123456789abcdef".getBytes();

	@Test
	public void messageIsWrittenAndParsedBackAcrossReads() {
		// The request's message key 7 reads back as "(7)". The response carries 7 in header 1,
		// which gives it the same key.
		FcpRequest req = new FcpRequest((short) 2, 7);
		req.addHeader((short) 202, "BAXABaichuan.Messenger.GetSessions");
		req.addHeader((short) 18, 0L);
		// A negative int64 header must survive the round trip.
		req.addHeader((short) 48, -5L);
		byte[] big = new byte[300];
		Arrays.fill(big, (byte) 9);
		req.addBody(big);
		req.addBody("正文");
		FcpResponse rsp = new FcpResponse((short) 0xB7);
		rsp.addHeader((short) 1, 7L);
		byte[] stream = concat(req.toStreamBuffer().ReadToBytes(), rsp.toStreamBuffer().ReadToBytes());

		FcpBinaryParser parser = new FcpBinaryParser();
		List<FcpMessage> msgs = new ArrayList<FcpMessage>();
		// the first read ends inside the first body, the second brings the rest
		assertEquals(true, parser.Parse(Arrays.copyOf(stream, 60), 0, 60, msgs));
		assertEquals(0, msgs.size());
		byte[] rest = Arrays.copyOfRange(stream, 60, stream.length);
		parser.Parse(rest, 0, rest.length, msgs);

		assertEquals(2, msgs.size());
		FcpMessage m = msgs.get(0);
		assertEquals(FcpRequest.class, m.getClass());
		assertEquals("(7)", m.getMessageKey());
		assertEquals("BAXABaichuan.Messenger.GetSessions", m.getHeader((short) 202).getStringValue());
		assertEquals(0L, m.getHeader((short) 18).getInt64Value());
		assertEquals(-5L, m.getHeader((short) 48).getInt64Value());
		assertArrayEquals(big, m.getBodyAt(0).getValue());
		assertEquals("正文", m.getBodyAsStringAt(1));
		assertEquals(FcpResponse.class, msgs.get(1).getClass());
		assertEquals(0xB7, msgs.get(1).getMessageCode());
		assertEquals(m.getMessageKey(), msgs.get(1).getMessageKey());
	}

	@Test
	public void aWrongPrefixStopsTheParser() {
		List<FcpMessage> msgs = new ArrayList<FcpMessage>();
		byte[] junk = "a;lskdjf".getBytes();
		assertFalse(new FcpBinaryParser().Parse(junk, 0, junk.length, msgs));
		assertEquals(0, msgs.size());
	}

	@Test
	public void aesBodiesRoundTripAndAreJoinedBeforeDecrypting() throws Exception {
		// An empty plaintext must round-trip to an empty array.
		assertArrayEquals(new byte[0], AES.Decrypt(AES.Encrypt(new byte[0], KEY), KEY));
		byte[] plain = "会话列表".getBytes("UTF-8");
		byte[] cipher = AES.Encrypt(plain, KEY);
		FcpResponse rsp = new FcpResponse((short) 0x80);
		rsp.addHeader((short) 4, 1L);
		// The cipher text is split after 5 bytes, so neither body part decrypts alone; getContent
		// must join them first.
		rsp.addBody(Arrays.copyOf(cipher, 5));
		rsp.addBody(Arrays.copyOfRange(cipher, 5, cipher.length));
		assertArrayEquals(plain, rsp.getContent(KEY));
		// A wrong key yields null from getContent rather than an exception.
		assertNull(rsp.getContent("fedcba9876543210".getBytes()));
	}

	static byte[] concat(byte[] a, byte[] b) {
		byte[] r = Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, r, a.length, b.length);
		return r;
	}
}
