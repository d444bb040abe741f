/*
 * Runs a two-step authentication over a connected FcpClient, built so that the second step fails
 * on purpose. A type-49 request carries the account headers, and a final response of 128 leads to
 * a type-50 request with the ticket ID and an encrypted ticket value. The outcome goes to
 * mAuthlistener: onAuthorized, or onAuthorizeFailed followed by closing the client. The fields
 * status, client, mlis, type and timeoutCount come from FcpTaskBase. setUserAccount and
 * setAuthListener must be called before execute reaches a connected client, because both fields
 * are dereferenced without null checks.
 */
package com.sybefen.fxsocketlib.businessctrl;

import android.content.Context;

import com.sybefen.fxlog.FCLog;
import com.sybefen.fxsocketlib.envctrl.FcpConnectEnvListener;
import com.sybefen.fxsocketlib.envctrl.UserAccount;
import com.sybefen.fxsocketlib.socketctrl.FcpClient;
import com.sybefen.fxsocketlib.socketctrl.FcpClientListener;
import com.sybefen.fxsocketlib.socketctrl.FcpClientStatus;
import com.sybefen.fxsocketlib.socketctrl.FcpRequest;
import com.sybefen.fxsocketlib.socketctrl.FcpResponse;
import com.sybefen.fxsocketlib.socketctrl.PassiveTransaction;
import com.sybefen.fxsocketlib.socketctrl.PositiveTransaction;
import com.sybefen.fxsocketlib.socketctrl.PositiveTransactionDelegate;
import com.sybefen.fxsocketlib.utils.FcpUtils;

import java.util.List;

/**
 * 测试认证失败情况
 */

public class FcpAuthClientTask_failed extends FcpTaskBase implements FcpClientListener, FcpConnectEnvListener {
    /**
     * Passed to outPutRspErrLog whenever either step gets a final code other than 128.
     */
    static final String TAG = "认证失败测试";

    /**
     * Sets musedClientPriority to 10, the same value exeAppConnect compares with
     * client.getmPriority() when choosing between the "P" and "A" headers.
     */
    public FcpAuthClientTask_failed(Context context) {
        type = TaskType.AuthClient;
        mctx = context;

        musedClientPriority = 10;
    }

    /**
     * Used only to read the device ID and version code for the connect headers.
     */
    Context mctx;
    /**
     * Supplies the enterprise account, employee ID, eptag, random string, ticket and ticket ID,
     * and receives the epid after a successful authentication.
     */
    UserAccount mUserAccount;

    public void setUserAccount(UserAccount user) {
        this.mUserAccount = user;
    }

    /**
     * Receives the final result of both steps, so it must be non-null before any final response
     * arrives.
     */
    FcpClientListener mAuthlistener;

    public void setAuthListener(FcpClientListener lis) {
        this.mAuthlistener = lis;
    }

    @Override
    public void execute() {
        // Only an idle or paused task goes on, or a timed-out task without a connected client so
        // that it can report the timeout. Any other status returns at once, so an
        // authentication already running is not started a second time.
        if (status == TaskStatus.idle || status == TaskStatus.pasued
                || (status == TaskStatus.timeout
                && (client == null || client.getStatus() != FcpClientStatus.Connected))) {
        } else {
            FCLog.i("授权执行中 直接返回 " + client.getLogIdentifyString(), 0);
            return;
        }

        // Past the status check, a connected client is still required. An idle or paused task
        // without one returns silently, and only a timed-out task reports "timeout" through
        // mlis.onError.
        if (client == null || client.getStatus() != FcpClientStatus.Connected) {
            if (status == TaskStatus.timeout) {
                FCLog.i("认证超时了" + client.getLogIdentifyString(), 0);
                if (mlis != null)
                    mlis.onError(this, "timeout");
            }
            return;
        }

        FCLog.i("开始执行认证" + client.getLogIdentifyString(), 0);

        // Resets the timeout counter so each new attempt starts counting from zero.
        timeoutCount = 0;

        internalExe();

    }

    @Override
    protected void internalExe() {
        exeAppConnect(client);
    }

    /**
     * 执行AppConnect
     */
    void exeAppConnect(final FcpClient client) {
        // Message code 49 starts the connect step, and its request is filled with headers before
        // it runs.
        PositiveTransaction trans = client.createTransaction((short) 49);
        FcpRequest req = trans.getRequest();

        // 企业号
        String Ename = "E." + mUserAccount.enterpriseAccount + "." + mUserAccount.employeeID;
        // For example, enterpriseAccount "abc" and employeeID 12 give the value "E.abc.12".
        req.addHeader((short) 197, Ename);

        // 头部加eptag
        if (null != mUserAccount.eptag && mUserAccount.eptag.length() > 0) {
            // The eptag header is sent only when the value is non-null and non-empty.
            FCLog.d(FCLog.envctrl, "eptag:" + mUserAccount.eptag);
            req.addHeader((short) 195, mUserAccount.eptag);
        }

        // 设备ID
        req.addHeader((short) 193, FcpUtils.getDeviceID(mctx));
        // 客户端版本
        req.addHeader((short) 194, "Android." + FcpUtils.getVersionCode(mctx));
        // 优先级
        req.addHeader((short) 196, client.getmPriority() == 10 ? "P" : "A");

        // 随机数1
        req.addHeader((short) 198, mUserAccount.getRandomStr1());

        // A timeout on this step drops the connection, so the timeout callback below needs to do
        // nothing but log.
        trans.setWouldDisconnectWhenTimeOut(true);

        FCLog.i("开始执行AppConnect " + client.getLogIdentifyString(), 0);
        trans.runTransaction(new PositiveTransactionDelegate() {
            @Override
            public void sendRequestComplete(PositiveTransaction trans) {
            }

            @Override
            public void receivedMiddleResponse(PositiveTransaction trans, FcpResponse rsp) {
            }

            @Override
            public void receivedFinalResponse(PositiveTransaction trans, FcpResponse rsp) {
                short code = rsp.getMessageCode();
                // Only code 128 moves on to authentication, and rsp is passed along so that its
                // header 198 can be read there.
                if (code == 128) {
                    FCLog.i("AppConnect成功 " + client.getLogIdentifyString(), 0);

                    FCLog.d(FCLog.envctrl, "AppConnect successful !!! Priority" + client.getmPriority());

                    exeAppAuth(client, rsp);
                } else {
                    FCLog.d(FCLog.envctrl, "AppConnect failed... Priority" + client.getmPriority());

                    outPutRspErrLog(TAG, "", rsp);

                    // The listener is told first and the client closed after, with the reason
                    // "AuthFailed".
                    mAuthlistener.onAuthorizeFailed(client, code);
                    client.onClosedClient("AuthFailed");
                }
            }

            @Override
            public void timeOutTransaction(PositiveTransaction trans) {
                // No listener call happens here, so a timed-out connect is not reported through
                // mAuthlistener.
                FCLog.d(FCLog.envctrl, "AppConnect timeOutTransaction Priority" + client.getmPriority());

                FCLog.e("AppConnect超时 " + client.getLogIdentifyString(), 0);
            }
        });
    }

    /**
     * 执行AppAuthenticate，用来认证
     */
    void exeAppAuth(final FcpClient client, final FcpResponse rsp) {

        // The ticket is the first input to encryptMethod, and the ticket ID is sent alongside the
        // result.
        String reqStr1 = mUserAccount.getTicket();

        String ticketID = mUserAccount.getTicketID();



        // Stays null when the connect response has no header 198, and in that case a null value is
        // added as the second header 198.
        String reqStr2 = null;
        if (null != rsp && null != rsp.getHeader((short) 198)
                ) {
            // Only written to the debug log; the encryption call below uses a literal in its
            // place.
            String rspStr1 = (rsp.getHeader((short) 198).getStringValue());

            FCLog.d(FCLog.envctrl, "encry param" +
                    ":RandomStr1-" + mUserAccount.getRandomStr1() +
                    " randomStr2-" + rspStr1+
                    " ticketId-" + ticketID);

            // 用固定值代替服务端返回的随机数2，使认证失败
            reqStr2 = FcpUtils.encryptMethod(reqStr1, mUserAccount.getRandomStr1(), "456123", ticketID);
            FCLog.d(FCLog.envctrl, "encry result-" + reqStr2);

        }


        // Message code 50 is the authenticate step, which runs only after a successful connect.
        final PositiveTransaction trans2 = client.createTransaction((short) 50);
        FcpRequest rq = trans2.getRequest();
        // Two headers share code 198, added in this order: the ticket ID first, then the encrypted
        // value.
        rq.addHeader((short) 198, ticketID);//"ticketID"
        rq.addHeader((short) 198, reqStr2);//"ticketValue"

        trans2.setWouldDisconnectWhenTimeOut(true);

        FCLog.i("开始执行AppAuthenticate " + client.getLogIdentifyString(), 0);
        trans2.runTransaction(new PositiveTransactionDelegate() {
            @Override
            public void sendRequestComplete(PositiveTransaction trans) {
            }

            @Override
            public void receivedMiddleResponse(PositiveTransaction trans, FcpResponse rsp) {
            }

            @Override
            public void receivedFinalResponse(PositiveTransaction trans, FcpResponse rsp) {
                short rspCode = rsp.getMessageCode();
                if (rspCode == 128) {
                    FCLog.d(FCLog.envctrl, "AppAuthenticate success  Priority" + client.getmPriority());

                    FCLog.i("AppAuthenticate成功 " + client.getLogIdentifyString(), 0);

                    // The business status is set before the listener is notified, so onAuthorized
                    // already sees the client as Authorized.
                    client.setBussinessStatus(FcpClient.BussinessStatus.Authorized);

                    if (null != rsp && null != rsp.getHeader((short) 195)) {
                        // The epid is copied into the account only when the response carries
                        // header 195.
                        String epid = rsp.getHeader((short) 195).getStringValue();
                        mUserAccount.setEpid(epid);
                    }

                    mAuthlistener.onAuthorized(client);
                } else {

                    // Only code 135 changes the client's business status. Other failure codes just
                    // log, and both paths then notify the listener and close the client.
                    if (rspCode == 135) {
                        client.setBussinessStatus(FcpClient.BussinessStatus.CONNECT_NOTAUTHORIZED_ERROR);
                        FCLog.d(FCLog.envctrl, "NotAuthorized  Priority" + client.getmPriority());
                    } else {
                        FCLog.d(FCLog.envctrl, "else error In AppAuthenticate Priority:" + client.getmPriority());
                    }


                    outPutRspErrLog(TAG, "", rsp);

                    mAuthlistener.onAuthorizeFailed(client, rspCode);
                    client.onClosedClient("AuthFailed");
                }
            }

            @Override
            public void timeOutTransaction(PositiveTransaction trans) {
                FCLog.d(FCLog.envctrl, "AppAuthenticate timeOutTransaction Priority" + client.getmPriority());

                // As with the connect step, the disconnect on timeout comes from
                // setWouldDisconnectWhenTimeOut, and no listener is notified.
                FCLog.e("AppAuthenticate超时了 " + client.getLogIdentifyString(), 0);

            }
        });

    }

    /**
     * The FcpClientListener callbacks on this task do nothing; results go out through
     * mAuthlistener instead.
     */
    @Override
    public void connectedClient(FcpClient client) {
    }

    @Override
    public void closedClient(FcpClient client, String reason) {
    }

    @Override
    public void transactionReceived(FcpClient client, PassiveTransaction passiveTrans) {
    }

    @Override
    public void onAuthorizeFailed(FcpClient client, short returnCode) {
    }

    @Override
    public void onAuthorized(FcpClient client) {
    }

    @Override
    public void onRestoreTasks(List<FcpTaskBase> tasks) {
    }

    /**
     * The FcpConnectEnvListener callbacks are empty, so network and connection changes do not
     * affect this task.
     */
    @Override
    public void onConnecting() {

    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onNetAvaliable() {

    }

    @Override
    public void onNetUnAvaliable() {

    }

}
