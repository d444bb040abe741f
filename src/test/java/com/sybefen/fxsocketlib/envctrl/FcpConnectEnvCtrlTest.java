/*
 * Tests for the connection controller singleton against an FcpServer on loopback. Each test
 * registers ticket T1 for account B.ep.1001 with a 16-byte AES key, starts the server and points
 * FcpConnectEnvCtrl at the Robolectric application. It then connects with a UserAccount whose only
 * service address is that server. Listener callbacks turn events into strings on a blocking queue,
 * and next() waits for them, so assertions read events in arrival order. The tests cover
 * authenticated requests, failure codes, re-dialling a dropped primary link, a rejected ticket,
 * server notifications, chunked upload and download, and per-file block sizes; tearDown removes
 * the listener, logs out and stops the server.
 */
package com.sybefen.fxsocketlib.envctrl;

import android.app.Application;

import com.sybefen.fxlog.FCLog;
import com.sybefen.fxsocketlib.businessctrl.FcpDownloadTask;
import com.sybefen.fxsocketlib.businessctrl.FcpFileData;
import com.sybefen.fxsocketlib.businessctrl.FcpNotificationTask;
import com.sybefen.fxsocketlib.businessctrl.FcpRequestTask;
import com.sybefen.fxsocketlib.businessctrl.FcpTaskBase;
import com.sybefen.fxsocketlib.businessctrl.FcpTaskListener;
import com.sybefen.fxsocketlib.businessctrl.FcpUploadTask;
import com.sybefen.fxsocketlib.businessctrl.ServerFileData;
import com.sybefen.fxsocketlib.socketctrl.FcpClientManager;
import com.sybefen.fxsocketlib.socketctrl.FcpRequest;
import com.sybefen.fxsocketlib.socketctrl.FcpResponse;
import com.sybefen.fxsocketlib.utils.FcpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.fcp.FcpServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The library's socket jobs against the stand-in FCP server on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class FcpConnectEnvCtrlTest {
	/**
	 * One key serves three roles: it is registered with the server's ticket, given to the
	 * UserAccount, and used to decrypt every response and notification body the listeners record.
	 */
	static final byte[] KEY = "0123456789abcdef".getBytes();
	static final String ACCOUNT = "B.ep.1001";

	/**
	 * connect reads the port back with getPort, so the constructor argument need not be the port
	 * dialled.
	 */
	FcpServer server = new FcpServer(0);
	FcpConnectEnvCtrl ctrl;
	/**
	 * ArrayBlockingQueue.add throws IllegalStateException once 100 events are waiting.
	 */
	final BlockingQueue<String> events = new ArrayBlockingQueue<String>(100);
	/**
	 * Only "connected" and "failed" are recorded; the other connection callbacks are ignored.
	 */
	final FcpConnectEnvListener env = new FcpConnectEnvListener() {
		public void onConnecting() {}
		public void onConnected() { events.add("connected"); }
		public void onConnectFailed() { events.add("failed"); }
		public void onDisConnect() {}
		public void onNoAvaliableClient(int priority) {}
		public void onNetAvaliable() {}
		public void onNetUnAvaliable() {}
	};
	final FcpTaskListener tasks = new FcpTaskListener() {
		// Records "complete <task id> <decrypted body>", so each reply can be matched to the task
		// that sent it.
		public void onComplete(FcpTaskBase task, FcpResponse rsp) { events.add("complete " + task.getMytaskid() + " " + new String(rsp.getContent(KEY))); }
		// Records the failure code and the message, e.g. "error -7 refused" from the Test.Refuse
		// route.
		public void onError(FcpTaskBase task, String msg) { events.add("error " + task.getFailureCode() + " " + msg); }
		public void onProgress(FcpTaskBase task, int size, int totalSize) {}
		public void onNewNotify(FcpTaskBase task, FcpRequest notify) {
			// Records the notification's string header 0xCB and its decrypted body; the
			// notification test expects the header to carry "Messenger.SessionUpdated".
			events.add("notify " + notify.getHeader((short) 0xCB).getStringValue() + " " + new String(notify.getContent(KEY)));
		}
		public void onDisConnnect(FcpTaskBase task) {}
		public void onDebug(FcpTaskBase task, String text) {}
	};

	@Before
	public void setUp() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The static contexts are set before the singleton is fetched and configured.
		FcpUtils.s_ctx = app;
		FCLog.s_ctx = app;
		// connect sends ticket id T1, so only the value "ticket-value" matches this entry;
		// aWrongTicketIsNotAuthorized sends another value and expects "failed".
		server.addTicket("T1", "ticket-value", KEY, ACCOUNT);
		server.start();
		ctrl = FcpConnectEnvCtrl.getInstance();
		ctrl.lastreceiver = null; // registered on an earlier test's application
		ctrl.setContext(app);
		ctrl.addFcpConnectEnvlistener(env);
	}

	@After
	public void tearDown() {
		ctrl.removeEnvListener(env);
		ctrl.logout();
		server.stop();
	}

	/** Reads the test routes' start body: file size, block size and block count. */
	static final FcpDownloadTask.IPullStartParser SIZES = new FcpDownloadTask.IPullStartParser() {
		// Reads three big-endian ints, matching putInt in the download routes; e.g. a 3000-byte
		// file at block size 512 gives 3000, 512, 6. A body shorter than 12 bytes throws
		// BufferUnderflowException.
		public ServerFileData parse(byte[] content) {
			ByteBuffer b = ByteBuffer.wrap(content);
			ServerFileData sfd = new ServerFileData();
			sfd.setFileSize(b.getInt());
			sfd.setBlockSize(b.getInt());
			sfd.setBlockCount(b.getInt());
			return sfd;
		}
	};

	/**
	 * initEnv returns before the outcome is known; the result arrives later as a "connected" or
	 * "failed" event.
	 */
	void connect(String ticketValue) {
		UserAccount user = new UserAccount();
		user.setEnterpriseAccount("ep");
		user.setEmployeeID("1001");
		user.setTicketID("T1");
		user.setTicket(ticketValue);
		user.setAeskey(KEY);
		user.setServiceAdds(Arrays.asList("127.0.0.1:" + server.getPort()));
		ctrl.initEnv(user);
	}

	String next() throws InterruptedException {
		// Returns "nothing" after 20 seconds, so a missing event fails assertEquals with a
		// readable value rather than a null.
		String e = events.poll(20, TimeUnit.SECONDS);
		return e == null ? "nothing" : e;
	}

	/**
	 * Header 202 carries the route name that picks the server handler. The task is returned so the
	 * caller can match its task id in the "complete" event.
	 */
	FcpRequestTask query(String route, String body) {
		FcpRequestTask task = ctrl.createRequestTask();
		task.setListener(tasks);
		task.setMethod((short) 2);
		task.addHeader((short) 4, 1L);
		task.addHeader((short) 202, route);
		task.setReqBody(body.getBytes());
		task.execute();
		return task;
	}

	@Test
	public void requestsAreAnsweredInTheirOwnTransactionAfterAuthentication() throws Exception {
		server.route("Test.Echo", new FcpServer.Handler() {
			public byte[] handle(String account, byte[] plainBody) {
				// The echo includes the account the server authenticated, so the reply shows which
				// user the link was logged in as.
				return (account + ":" + new String(plainBody)).getBytes();
			}
		});
		server.route("Test.Refuse", new FcpServer.Handler() {
			public byte[] handle(String account, byte[] plainBody) throws FcpServer.Failure {
				// The Failure code and text surface in the task as failure code -7 and message
				// "refused".
				throw new FcpServer.Failure(-7, "refused");
			}
		});
		connect("ticket-value");
		assertEquals("connected", next());

		FcpRequestTask first = query("Test.Echo", "a");
		FcpRequestTask second = query("Test.Echo", "");
		// each task gets the answer to its own body (the empty one included)
		assertEquals(new HashSet<String>(Arrays.asList("complete " + first.getMytaskid() + " " + ACCOUNT + ":a",
				"complete " + second.getMytaskid() + " " + ACCOUNT + ":")), new HashSet<String>(Arrays.asList(next(), next())));

		query("Test.Refuse", "x");
		assertEquals("error -7 refused", next());
	}

	@Test
	public void aPrimaryLinkLostBeforeTheSecondaryDialIsDialedAgain() throws Exception {
		connect("ticket-value");
		assertEquals("connected", next());
		// the worker holds the queue until the secondary dial is queued, then the primary drops
		final CountDownLatch queued = new CountDownLatch(1);
		// The runnable occupies the client manager's worker until the latch opens, and only then
		// closes the primary client.
		FcpClientManager.getInstance().scheduleTask(new Runnable() {
			public void run() {
				try {
					queued.await();
				} catch (InterruptedException e) {
				}
				FcpClientManager.getInstance().getPrimarySocketClient().onClosedClient("dropped");
			}
		}, null);
		ctrl.getSeconderySocketClient();
		queued.countDown();
		// A second "connected" event is expected after the drop; if no re-dial happens, next()
		// gives "nothing" after 20 seconds.
		assertEquals("connected", next());
	}

	@Test
	public void aWrongTicketIsNotAuthorized() throws Exception {
		connect("another-value");
		assertEquals("failed", next());
		// A refused ticket also leaves the controller uninitialised.
		assertFalse(ctrl.isInit());
	}

	@Test
	public void aServerNotificationReachesTheNotificationTask() throws Exception {
		connect("ticket-value");
		assertEquals("connected", next());
		FcpNotificationTask task = ctrl.createNotificationTask();
		task.setListener(tasks);
		// The server is expected to report delivery to 1 connection for the account.
		assertEquals(1, server.notify(ACCOUNT, "Messenger.SessionUpdated", "s1".getBytes()));
		assertEquals("notify Messenger.SessionUpdated s1", next());
	}

	@Test
	public void anUploadReachesItsRouteWhole() throws Exception {
		final byte[] file = new byte[2500];
		for (int i = 0; i < file.length; i++) {
			// Multiplying by 3 and narrowing to a byte gives varied content: e.g. i = 100 gives
			// 300, stored as 44.
			file[i] = (byte) (i * 3);
		}
		File local = new File(RuntimeEnvironment.getApplication().getCacheDir(), "up.bin");
		FileOutputStream out = new FileOutputStream(local);
		out.write(file);
		out.close();
		// A one-element array lets the anonymous handler hand the received bytes back to the test.
		final byte[][] received = new byte[1][];
		server.uploadRoute("Test.Upload", new FcpServer.UploadHandler() {
			public byte[] handle(String account, byte[] startBody, byte[] data, byte[] completeBody) {
				received[0] = data;
				return (new String(startBody) + "/" + new String(completeBody)).getBytes();
			}
		});
		connect("ticket-value");
		assertEquals("connected", next());

		FcpUploadTask task = ctrl.createUploadTask();
		task.setListener(tasks);
		Map<String, Object> params = new HashMap<String, Object>();
		// "filepath" is given the cache directory and "filename" the file's full path.
		params.put("filepath", local.getParent());
		params.put("filename", local.getPath());
		task.setParams(params);
		task.addHeader((short) 202, "Test.Upload");
		task.setStartContent("start".getBytes());
		task.setCompleteContent("done".getBytes());
		task.execute();
		// The route joins the start and complete bodies, so "start/done" shows both reached it.
		assertEquals("complete " + task.getMytaskid() + " start/done", next());
		assertArrayEquals(file, received[0]);
	}

	@Test
	public void aDownloadTakesTheServersBlockSize() throws Exception {
		final byte[] file = new byte[3000];
		for (int i = 0; i < file.length; i++) {
			file[i] = (byte) (i * 7);
		}
		// The route's handler receives this size: with 3000 bytes, the count is (3000 + 511) / 512
		// = 6 blocks.
		server.setBlockSize(512);
		server.downloadRoute("Test.Download", new FcpServer.DownloadHandler() {
			public FcpServer.Download start(String account, byte[] startBody, int blockSize) {
				int count = (file.length + blockSize - 1) / blockSize;
				return new FcpServer.Download(ByteBuffer.allocate(12).putInt(file.length).putInt(blockSize).putInt(count).array(), file);
			}
		});
		connect("ticket-value");
		assertEquals("connected", next());

		// The task is created in notinit and moved to idle only after its parser, params, headers,
		// start content and listener are set, just before execute.
		FcpDownloadTask task = ctrl.createDownloadTask(FcpTaskBase.TaskStatus.notinit);
		task.setIPullStartParser(SIZES);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("filename", "N_20150101_file.bin");
		params.put("localpath", new File(RuntimeEnvironment.getApplication().getCacheDir(), "dl/file.bin").getPath());
		task.setParams(params);
		task.addHeader((short) 202, "Test.Download");
		task.setStartContent("start".getBytes());
		// This listener records only "downloaded" or "error <msg>", not the task id or body.
		task.setListener(new FcpTaskListener() {
			public void onComplete(FcpTaskBase t, FcpResponse rsp) { events.add("downloaded"); }
			public void onError(FcpTaskBase t, String msg) { events.add("error " + msg); }
			public void onProgress(FcpTaskBase t, int size, int totalSize) {}
			public void onNewNotify(FcpTaskBase t, FcpRequest notify) {}
			public void onDisConnnect(FcpTaskBase t) {}
			public void onDebug(FcpTaskBase t, String text) {}
		});
		task.setStatus(FcpTaskBase.TaskStatus.idle);
		task.execute();
		assertEquals("downloaded", next());

		// The written file is located through getRstPath rather than assumed to be at "localpath".
		File got = new File(task.getRstPath());
		assertTrue(got.getPath(), got.isFile());
		byte[] data = new byte[(int) got.length()];
		FileInputStream in = new FileInputStream(got);
		in.read(data);
		in.close();
		assertArrayEquals(file, data);
	}

	@Test
	public void aDownloadThatCannotOpenItsFileFails() throws Exception {
		server.downloadRoute("Test.Download", new FcpServer.DownloadHandler() {
			public FcpServer.Download start(String account, byte[] startBody, int blockSize) {
				// This route's start body always claims a 3000-byte file of 3 blocks at the
				// offered block size.
				return new FcpServer.Download(ByteBuffer.allocate(12).putInt(3000).putInt(blockSize).putInt(3).array(), new byte[3000]);
			}
		});
		connect("ticket-value");
		assertEquals("connected", next());
		File blocker = new File(RuntimeEnvironment.getApplication().getCacheDir(), "blocker");
		// An empty file named "blocker" becomes the parent of the local path set below.
		new FileOutputStream(blocker).close();

		FcpDownloadTask task = ctrl.createDownloadTask(FcpTaskBase.TaskStatus.notinit);
		task.setIPullStartParser(SIZES);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("filename", "N_20150101_file.bin");
		params.put("localpath", new File(blocker, "file.bin").getPath()); // under a file, so it can't be opened
		task.setParams(params);
		task.addHeader((short) 202, "Test.Download");
		task.setStartContent("start".getBytes());
		task.setListener(tasks);
		task.setStatus(FcpTaskBase.TaskStatus.idle);
		task.execute();
		String event = next();
		// The event is also passed as the assertion message, so a failure shows what arrived
		// instead of "error 0 open failed…".
		assertTrue(event, event.startsWith("error 0 open failed"));
	}

	@Test
	public void eachDownloadWritesByItsOwnBlockSize() throws Exception {
		File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "blocks");
		FcpFileData small = new FcpFileData(FcpFileData.DataType.download);
		// The small file has 512-byte blocks and the large one 1024; no block count is set, yet
		// 1024 / 512 is expected to give 2 packages.
		small.init(serverFile(1024, 512), new File(dir, "small.bin").getPath());
		FcpFileData large = new FcpFileData(FcpFileData.DataType.download);
		large.init(serverFile(4096, 1024), new File(dir, "large.bin").getPath());
		FcpFileData.FcpFileDataPackage second = new FcpFileData.FcpFileDataPackage();
		second.mPackageIndex = 1;
		second.mBuffer = new byte[512];
		// Package index 1 of 512 bytes written at offset 1 × 512 ends at byte 1024, the asserted
		// length. Had the small file taken the large one's 1024-byte block, the package would end
		// at 1536.
		small.savePkgData(Arrays.asList(second));
		assertEquals(2, small.getTotalPackages());
		assertEquals(1024, new File(dir, "small.bin").length());
	}

	static ServerFileData serverFile(int size, int blockSize) {
		ServerFileData sfd = new ServerFileData();
		sfd.setFilename("file.bin");
		sfd.setFileSize(size);
		sfd.setBlockSize(blockSize);
		return sfd;
	}
}
