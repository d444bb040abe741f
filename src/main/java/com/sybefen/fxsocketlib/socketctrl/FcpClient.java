/*
 * Runs one framed TCP connection with its request and response transactions. The constructor
 * starts a receive thread, which connects, reads chunks into pooled buffers and hands connect,
 * data and close events back through FcpClientManager.scheduleTask. Serialized requests and
 * responses are written on a per-connection HandlerThread. Pending outgoing transactions stay in
 * mPositives under their transaction key until a final response, a timeout, a cancel or a close
 * ends them. timerInspection expires them and closes clients that sit idle. Status moves from
 * Connecting to Connected, then through Disconnecting to Disconnected, and each close path checks
 * it so teardown and callbacks happen once.
 */
package com.sybefen.fxsocketlib.socketctrl;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Pair;

import com.sybefen.fxlog.FCLog;
import com.sybefen.fxsocketlib.envctrl.FcpConnectEnvCtrl;
import com.sybefen.fxsocketlib.envctrl.UserAccount;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

public class FcpClient {
    // 在没有事务的情况下，跳过多久关闭
    final static int IDEL_TIME_2_SHUTDOWN = 10;

    public enum BussinessStatus {
        Authorized, Idel, CONNECT_NOTAUTHORIZED_ERROR
    }

    UserAccount mUserAccount;
    /**
     * When set to 1, sendRequest registers transactions without writing them and the receive
     * thread fails the connect at once.
     */
    public static int Test_TimeOut_Flag = 0;
    /**
     * Millisecond time at which mPositives last became empty; 0 means transactions were pending at
     * the last inspection. The constructor sets it to the creation time.
     */
    long lastIdelTime;
    /**
     * Idle shutdown in timerInspection applies only when this is between 1 and 9 inclusive.
     */
    private int mPriority;

    public UserAccount getUserAccount() {
        return mUserAccount;
    }

    public void setUserAccount(UserAccount userAccount) {
        this.mUserAccount = userAccount;
    }

    BussinessStatus bussinessStatus = BussinessStatus.Idel;

    public BussinessStatus getBussinessStatus() {
        return bussinessStatus;
    }

    public void setBussinessStatus(BussinessStatus bussinessStatus) {
        this.bussinessStatus = bussinessStatus;
    }

    public String getLocalSocketAddress() {
        String retString = "";

        if (mNativeSocket != null) {
            retString = mNativeSocket.getLocalSocketAddress().toString();

            if (retString.startsWith("/")) {
                retString = retString.substring(1, retString.length());
            }
        }

        return retString;
    }

    public String getLogIdentifyString() {
        String retString = "client：" + getClientId() + " prority:" + getmPriority();

        return retString;
    }

    public long getLastIdelTime() {
        return lastIdelTime;
    }

    // delegate
    private FcpClientListener mDelegate = null;

    // seeds
    private static int _seedOfClientId = 0;
    /**
     * Each createTransaction takes the next value, so sequence numbers on one client start at 1
     * and never repeat.
     */
    private AtomicLong mCseqSeed = new AtomicLong(0);

    // transactions
    private Map<String, PositiveTransaction> mPositives = new HashMap<String, PositiveTransaction>();
    /**
     * Only its size and removals are used here: isBusy counts it and sendResponse drops entries on
     * a final response.
     */
    private Map<PassiveTransaction, Object> mPassives = new HashMap<PassiveTransaction, Object>();

    // task queue
    Queue<Runnable> taskQueue = new LinkedBlockingQueue<Runnable>();

    public synchronized void addTask(Runnable run) {
        taskQueue.offer(run);
    }

    /**
     * Returns null when the queue is empty.
     */
    public Runnable popTask() {
        return taskQueue.poll();
    }

    public boolean isHaveTask() {
        return !taskQueue.isEmpty();
    }

    // parser
    private FcpBinaryParser mParser = new FcpBinaryParser();

    // client identifier
    private int mClientId = 0;

    // client status
    private FcpClientStatus mStatus;

    public int getmPriority() {
        return mPriority;
    }

    public FcpClientStatus getStatus() {
        return mStatus;
    }

    public void setStatus(FcpClientStatus status) {
        this.mStatus = status;
    }

    public void setmPriority(int mPriority) {
        this.mPriority = mPriority;
    }

    public int getClientId() {
        return mClientId;
    }

    private Thread mReceivingThread = null;
    private ReceivingRunnable mReceiving = null;
    private Socket mNativeSocket = null;

    private HandlerThread mSendingThread = null;
    private Handler mSendingHandler = null;

    private OutputStream mSocketOutputStream = null;

    // receive bufs
    ReuseableBufs receiveBuf = new ReuseableBufs();

    // default constructor
    FcpClient() {

    }

    /**
     * Connecting happens on the receive thread, so this returns at once with status Connecting.
     * Client ids start at 1. The send thread is created later, in onConnectedClient.
     */
    FcpClient(String host, int port, FcpClientListener delegate) {
        this.mClientId = ++_seedOfClientId;
        this.lastIdelTime = System.currentTimeMillis();
        this.mStatus = FcpClientStatus.Connecting;
        this.mDelegate = delegate;

        // start receiving thread
        String receivingThreadName = String.format("Fcp.%d.Recv", this.mClientId);
        mReceiving = new ReceivingRunnable();
        mReceiving.mHost = host;
        mReceiving.mPort = port;
        mReceivingThread = new Thread(mReceiving, receivingThreadName);
        mReceivingThread.start();
    }

    public String getRemoteEndPoint() {
        return new StringBuilder(mNativeSocket.getInetAddress().getHostAddress()).append(":")
                .append(mNativeSocket.getPort()).toString();
    }

    /**
     * Creating a transaction does not register it. Only sendRequest puts it into mPositives, so it
     * cannot time out or match a response before that.
     */
    public PositiveTransaction createTransaction(short requestMethod, boolean wouldDisconnectWhenTimeOut) {
        FcpClientManager.getInstance().checkOnFcpThread();

        PositiveTransaction trans = new PositiveTransaction(null, this, requestMethod, mCseqSeed.incrementAndGet());
        trans.setWouldDisconnectWhenTimeOut(wouldDisconnectWhenTimeOut);
        return trans;
    }

    public PositiveTransaction createTransaction(short requestMethod) {
        return createTransaction(requestMethod, true);
    }

    /**
     * Removes it without any callback; a later response carrying this key finds no entry and is
     * dropped by onDataReceivedClient.
     */
    public void cancelPositiveTrans(PositiveTransaction tran) {
        mPositives.remove(tran.getTransactionKey());
    }

    /**
     * While Connecting it only marks Disconnecting, so onConnectedClient closes the socket once
     * the connect finishes. While Connected, closing the socket makes the blocked read fail, and
     * the receive thread then schedules onClosedClient. Other states are left unchanged.
     */
    private void shutdown() {
        FcpClientManager.getInstance().checkOnFcpThread();

        if (mStatus == FcpClientStatus.Connecting) {
            mStatus = FcpClientStatus.Disconnecting;
        } else if (mStatus == FcpClientStatus.Connected) {
            mStatus = FcpClientStatus.Disconnecting;
            try {
                mNativeSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isBusy() {
        boolean ret = (mPassives.size() > 0) || (mPositives.size() > 0);
        return ret;
    }

    // internal sending
    boolean sendRequest(final PositiveTransaction trans) {
        // Returns true only when the write was posted to the send thread, and false when the
        // client isn't connected.
        boolean ret = false;

        FcpClientManager.getInstance().checkOnFcpThread();

        // Local copies are captured by the posted write, so it uses the stream seen here even if
        // the fields change before it runs.
        final Socket socket = mNativeSocket;
        final OutputStream outputStream = mSocketOutputStream;
        if (mStatus != FcpClientStatus.Connected || socket == null || outputStream == null) {
            // defense
            return ret;
        }

        // Registered before anything is written, so timerInspection covers the transaction even
        // when the write never happens.
        mPositives.put(trans.getTransactionKey(), trans);

        // In this mode the transaction stays in mPositives without being sent, so only a timeout,
        // a cancel or a close ends it.
        if (Test_TimeOut_Flag == 1) {
            return ret;
        }

        FcpRequest req = trans.getRequest();
        // Serialization happens on the calling thread; the send thread only writes the finished
        // bytes.
        StreamBuffer stream = req.toStreamBuffer();
        final byte[] buf = stream.ReadToBytes();

        final String transkey = trans.getTransactionKey();

        if (mSendingHandler != null) {
            ret = true;
            mSendingHandler.post(new Runnable() {
                public void run() {
                    try {
                        FCLog.i("网络类型:"+FcpConnectEnvCtrl.getInstance().getNetTypeStr()+" "+getLogIdentifyString() + " "
                                + transkey,2);

                        outputStream.write(buf);
                    } catch (final IOException e) {
                        // Client state is not touched on the send thread; the close is queued to
                        // the manager with the exception message as the reason.
                        final String finalClosedReason = e.getMessage();
                        FcpClientManager.getInstance().scheduleTask(new Runnable() {
                            public void run() {
                                onClosedClient(finalClosedReason);
                            }
                        }, FcpClient.this);
                    }

                    // clear sended transaction after try sending
                    FcpClientManager.getInstance().scheduleTask(new Runnable() {
                        // Queued whether or not the write threw, so the transaction always hears
                        // that sending was tried.
                        public void run() {
                            trans.didSended();
                        }
                    }, FcpClient.this);
                }
            });
        }

        return ret;
    }

    /**
     * Writes a fixed byte string not built from any FcpRequest, with the same connection guards;
     * no transaction is registered, and a write failure closes the client.
     */
    public boolean sendTestExceptionData() {
        boolean ret = false;

        final Socket socket = mNativeSocket;
        final OutputStream outputStream = mSocketOutputStream;
        if (mStatus != FcpClientStatus.Connected || socket == null || outputStream == null) {
            // defense
            return ret;
        }

        if (mSendingHandler != null) {
            ret = true;
            mSendingHandler.post(new Runnable() {
                public void run() {
                    try {
                        byte[] errorbyte = "a;lskdjf a;sdlkfj ".getBytes();
                        outputStream.write(errorbyte);
                    } catch (final IOException e) {
                        final String finalClosedReason = e.getMessage();
                        FcpClientManager.getInstance().scheduleTask(new Runnable() {
                            public void run() {
                                onClosedClient(finalClosedReason);
                            }
                        }, FcpClient.this);
                    }
                }
            });
        }

        return ret;
    }

    /**
     * The passive transaction is removed before the connection check, so a final response ends it
     * even when it can't be sent. Codes of 176 and above keep it open; for example 100 removes it
     * and 180 does not.
     */
    void sendResponse(final PassiveTransaction trans, FcpResponse rsp) {
        FcpClientManager.getInstance().checkOnFcpThread();

        if (rsp.getMessageCode() < 176) {
            // final responses end the passive transaction
            mPassives.remove(trans);
        }

        final Socket socket = mNativeSocket;
        final OutputStream outputStream = mSocketOutputStream;
        if (mStatus != FcpClientStatus.Connected || socket == null || outputStream == null) {
            // defense
            return;
        }

        StreamBuffer stream = rsp.toStreamBuffer();
        final byte[] buf = stream.ReadToBytes();

        if (mSendingHandler != null) {
            mSendingHandler.post(new Runnable() {
                public void run() {
                    try {
                        outputStream.write(buf);
                    } catch (IOException e) {
                        // Unlike sendRequest, a failed response write closes the socket right on
                        // the send thread, which also ends the receive thread's blocking read.
                        try {
                            socket.close();
                        } catch (IOException e2) {
                            // ignore
                        }
                        final String finalClosedReason = e.getMessage();
                        FcpClientManager.getInstance().scheduleTask(new Runnable() {
                            public void run() {
                                onClosedClient(finalClosedReason);
                            }
                        }, FcpClient.this);
                    }
                }
            });
        }
    }

    /**
     * Expired keys are collected first and removed afterwards, because removing from the HashMap
     * while its entry iterator is open would throw ConcurrentModificationException. didTimeOut is
     * called only after the removals, so a handler that sends a new request can change mPositives
     * safely.
     */
    void timerInspection() {
        long now = System.currentTimeMillis();

        List<String> expiredKeys = new ArrayList<String>();
        List<PositiveTransaction> expiredTrans = new ArrayList<PositiveTransaction>();

        Iterator<Entry<String, PositiveTransaction>> it = mPositives.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, PositiveTransaction> entry = it.next();
            if (now > entry.getValue().getTimeToExpire()) {
                // transaction time out
                expiredKeys.add(entry.getKey());
                expiredTrans.add(entry.getValue());
            }
        }
        it = null;

        for (String key : expiredKeys) {
            mPositives.remove(key);
        }
        expiredKeys.clear();
        expiredKeys = null;

        boolean wouldDisconnect = false;
        for (PositiveTransaction trans : expiredTrans) {
            trans.didTimeOut();

            if (trans.getWouldDisconnectWhenTimeOut()) {
                wouldDisconnect = true;
            }
        }

        // A single expired transaction flagged to disconnect closes the whole connection, after
        // every expired transaction has been notified.
        if (wouldDisconnect) {
            // 突然永远超时了，把TCP重连一下..
            onClosedClient("TimeOutTransaction");
        }

        // Only outgoing transactions count; pending passive ones don't stop the idle clock. The
        // first idle inspection records the time, and later ones compare whole minutes. With the
        // limit of 10, 659999 ms gives 10 and keeps the client, while 660000 ms gives 11 and
        // closes it.
        if (mPositives.size() == 0) {
            if (this.lastIdelTime == 0) {
                this.lastIdelTime = System.currentTimeMillis();
            } else {
                long time = System.currentTimeMillis() - lastIdelTime;

                if (time / 60000 > IDEL_TIME_2_SHUTDOWN) {
                    if (mPriority < 10 && mPriority > 0) {
                        FCLog.i("空闲超过" + IDEL_TIME_2_SHUTDOWN + "分钟了，关了它 " + getLogIdentifyString(),0);
                        onClosedClient("clearClient");
                    }
                }
            }

        } else {
            // Any pending transaction resets the clock, so the next idle stretch is timed from its
            // own start.
            lastIdelTime = 0;
        }
    }

    // callbacks
    private void onConnectedClient(Socket socket, OutputStream outputStream) {
        // If shutdown came during the connect, the new socket is closed and status becomes
        // Disconnected, which skips the Connecting branch below. The receive thread's later close
        // then finds Disconnected and sends no second callback.
        if (mStatus == FcpClientStatus.Disconnecting) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mStatus = FcpClientStatus.Disconnected;
            if (mDelegate != null) {
                mDelegate.closedClient(this, "ShutdownWhenConnecting");
            }
            FcpClientManager.getInstance().didClosed(this);
        }

        // The send handler exists before status becomes Connected, so any send that passes the
        // Connected check has a handler to post to.
        if (mStatus == FcpClientStatus.Connecting) {

            mNativeSocket = socket;
            mSocketOutputStream = outputStream;

            // start sending thread
            String sendingThreadName = String.format("Fcp.%d.Send", mClientId);
            mSendingThread = new HandlerThread(sendingThreadName);
            mSendingThread.start();
            mSendingHandler = new Handler(mSendingThread.getLooper());

            mStatus = FcpClientStatus.Connected;

            if (mDelegate != null) {
                mDelegate.connectedClient(this);
            }
        }
    }

    /**
     * Can be called more than once: the socket is closed every time, but teardown runs only from a
     * live status. Moving to Disconnected first makes repeat calls, from a failed write and from
     * the receive thread, do nothing else.
     */
    public void onClosedClient(String reason) {
        try {
            if (mNativeSocket != null) {
                mNativeSocket.close();
            }

        } catch (IOException e) {

        }

        if (mStatus == FcpClientStatus.Connecting || mStatus == FcpClientStatus.Connected
                || mStatus == FcpClientStatus.Disconnecting) {

            // set closed
            mStatus = FcpClientStatus.Disconnected;

            // clear all active positive transactions
            Iterator<Entry<String, PositiveTransaction>> it = mPositives.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, PositiveTransaction> entry = it.next();
                // Pending transactions are reported as timed out before the map is cleared.
                entry.getValue().didTimeOut();
            }
            it = null;
            mPositives.clear();

            // callback
            FcpClientManager.getInstance().didClosed(this);

            // stop sending thread
            if (mSendingThread != null) {
                // quit drops posted writes that haven't run yet, and clearing mSendingHandler
                // stops new ones from being posted.
                mSendingThread.quit();
                mSendingHandler = null;
                mSendingThread = null;
            }

            if (mDelegate != null) {
                mDelegate.closedClient(this, reason);
            }
        }
    }

    /**
     * If the parser rejects the chunk, the connection is shut down. Otherwise matching and map
     * updates finish before any callback runs. A response with an unknown key is dropped. A final
     * response (code below 176) removes its transaction, and a lower-priority one renews its
     * expiry. Incoming requests go to the delegate last, and are lost if no delegate is set.
     */
    private void onDataReceivedClient(byte[] buf, int offset, int len) {
        List<FcpMessage> list = new ArrayList<FcpMessage>();
        boolean rst = mParser.Parse(buf, offset, len, list);
        if (rst) {
            List<Pair<PositiveTransaction, FcpResponse>> positives = new ArrayList<Pair<PositiveTransaction, FcpResponse>>();
            List<PassiveTransaction> passives = new ArrayList<PassiveTransaction>();

            for (FcpMessage msg : list) {
                // Classes are compared exactly, so a subclass instance falls into neither branch.
                if (msg.getClass() == FcpRequest.class) {
                    PassiveTransaction trans = new PassiveTransaction(this, (FcpRequest) msg);
                    passives.add(trans);
                } else if (msg.getClass() == FcpResponse.class) {
                    FcpResponse rsp = (FcpResponse) msg;
                    String messageKey = rsp.getMessageKey();
                    PositiveTransaction trans = mPositives.get(messageKey);
                    if (trans != null) {
                        positives.add(new Pair<PositiveTransaction, FcpResponse>(trans, rsp));
                        if (rsp.getMessageCode() < 176) {
                            mPositives.remove(messageKey);
                        } else {
                            trans.resetTimeToExpire();
                        }
                    }
                }
            }

            for (Pair<PositiveTransaction, FcpResponse> pair : positives) {
                PositiveTransaction trans = pair.first;
                FcpResponse rsp = pair.second;

                if (rsp.getMessageCode() < 176) {
                    trans.didReceiveResponse(rsp);
                } else {

                    trans.didReceiveMiddleResponse(rsp);
                }
            }

            if (mDelegate != null) {
                for (PassiveTransaction passive : passives) {
                    mDelegate.transactionReceived(this, passive);
                }
            }

        } else {
            // breakdown
            shutdown();
        }
    }

    // receive thread
    private final class ReceivingRunnable implements Runnable {
        /**
         * Set by the constructor before the thread starts, so the thread sees them.
         */
        public String mHost;
        public int mPort;

        public void run() {
            // Connects with a 10-second timeout. Any failure while setting up or connecting
            // schedules a close with the reason "Unconnectable: " plus the exception message.
            Socket socket = new Socket();

            try {
                if (Test_TimeOut_Flag == 1) {
                    throw new IOException();
                }
                // communication timeout (infinite)
                socket.setSoTimeout(0);

                // disable Nagle's algorithm
                socket.setTcpNoDelay(true);
                socket.setKeepAlive(false);

                // socket's stream buffers for IO performance improvement
                socket.setSendBufferSize(8 * 1024);
                socket.setReceiveBufferSize(8 * 1024);

                socket.connect(new InetSocketAddress(mHost, mPort), 10 * 1000);

            } catch (IOException e) {
                final String reason = "Unconnectable: " + e.getMessage();
                FcpClientManager.getInstance().scheduleTask(new Runnable() {
                    public void run() {
                        onClosedClient(reason);
                    }
                }, FcpClient.this);

                return;
            }

            final StringBuilder closedReason = new StringBuilder();

            if (socket.isConnected()) {
                try {
                    InputStream stream = socket.getInputStream();

                    // IMPORTANT notice: need to create output stream, ensure connected status bit
                    final OutputStream outputStream = socket.getOutputStream();

                    // The connect callback is queued before the first data chunk task.
                    FcpClientManager.getInstance().scheduleTask(new Runnable() {
                        public void run() {
                            onConnectedClient(socket, outputStream);
                        }
                    }, FcpClient.this);

                    int rst = 0;

                    while (true) {
                        // Each chunk needs its own buffer because parsing happens later on another
                        // thread while reading goes on. When all ten pooled buffers are waiting to
                        // be parsed, this blocks, which throttles reading.
                        final byte[] buffer = receiveBuf.getUseableBuf();
                        rst = stream.read(buffer);
                        // read returns -1 at end of stream, giving a reason such as "Socket Read
                        // Closed: -1".
                        if (rst <= 0) {
                            closedReason.append("Socket Read Closed: ").append(rst);
                            break;
                        }

                        final int fputst = rst;
                        FcpClientManager.getInstance().scheduleTask(new Runnable() {
                            public void run() {
                                onDataReceivedClient(buffer, 0, fputst);

                                // The buffer goes back to the pool only after parsing has
                                // returned.
                                receiveBuf.backBuf(buffer);
                            }
                        }, FcpClient.this);

                    }
                } catch (IOException e) {
                    closedReason.append(e.getMessage());
                }
            } else {
                closedReason.append("Socket Connected: False");
            }

            // Every exit from the read loop ends here, so a close is scheduled after the last data
            // task.
            final String finalClosedReason = closedReason.toString();
            FcpClientManager.getInstance().scheduleTask(new Runnable() {
                public void run() {
                    onClosedClient(finalClosedReason);
                }
            }, FcpClient.this);
        }
    }

    /**
     * A fixed pool of ten 4 KiB arrays; the empty receiveBufSingle array serves only as the
     * monitor for waiting and notifying.
     */
    class ReuseableBufs {
        public byte[] receiveBufSingle = {};
        int MAX_BUFS = 10;
        Queue<byte[]> Bufs = new LinkedBlockingQueue<byte[]>();

        ReuseableBufs() {
            for (int i = 0; i < MAX_BUFS; i++) {
                Bufs.offer(new byte[4 * 1024]);
            }
        }

        byte[] getUseableBuf() {
            // The loop checks the size again after each wake-up, since notify can arrive without a
            // buffer being left for this caller. The check under the lock keeps a buffer returned
            // just before the wait from going unnoticed.
            while (Bufs.size() <= 0) {
                synchronized (receiveBufSingle) {
                    try {
                        if (Bufs.size() <= 0)
                            receiveBufSingle.wait();
                    } catch (InterruptedException e) {

                    }
                }

            }
            // Only the receive thread takes buffers, so once the loop sees a non-empty queue this
            // poll gets one.
            byte[] ret = Bufs.poll();

            return ret;

        }

        /**
         * The buffer is added before notify, and getUseableBuf checks the size again under the
         * same lock, so a return cannot be missed by a waiting reader.
         */
        void backBuf(byte[] buf) {
            Bufs.offer(buf);

            synchronized (receiveBufSingle) {
                receiveBufSingle.notify();
            }

        }
    }

    class StatusBuf {
        boolean using = false;
        byte[] buf = new byte[4 * 1024];
    }

}
