/*
 * Sends one heartbeat over the primary socket client and then closes the task. execute closes at
 * once unless that client exists and is Authorized; otherwise it schedules keepHeatBeat through
 * FcpClientManager. The transaction uses code 52 and treats a final response of 128 as success.
 * Any other code except 135 closes the client with "BeatFailed". A timeout and every final
 * response end in close(), so each task sends at most one beat, and the listener callbacks do
 * nothing.
 */
package com.sybefen.fxsocketlib.businessctrl;

import android.content.Context;

import com.sybefen.fxlog.FCLog;
import com.sybefen.fxsocketlib.envctrl.FcpConnectEnvCtrl;
import com.sybefen.fxsocketlib.socketctrl.FcpClient;
import com.sybefen.fxsocketlib.socketctrl.FcpClientListener;
import com.sybefen.fxsocketlib.socketctrl.FcpClientManager;
import com.sybefen.fxsocketlib.socketctrl.FcpResponse;
import com.sybefen.fxsocketlib.socketctrl.PassiveTransaction;
import com.sybefen.fxsocketlib.socketctrl.PositiveTransaction;
import com.sybefen.fxsocketlib.socketctrl.PositiveTransactionDelegate;
import com.sybefen.fxsocketlib.utils.FcpUtils;

public class FcpHeartBeatTask extends FcpTaskBase
        implements FcpClientListener {

    Context mctx;

    public FcpHeartBeatTask() {
        type = TaskType.HeartBeat;
        musedClientPriority = 10;
    }

    @Override
    public void execute() {
        // Without an authorized primary client, nothing is sent.
        FcpClient client = FcpConnectEnvCtrl.getInstance().getPrimarySocketClient();
        if (client == null
                || client.getBussinessStatus() != FcpClient.BussinessStatus.Authorized) {
            close();
            return;
        }
        checkOneClient(client);
    }

    @Override
    protected void internalExe() {

    }

    private void checkOneClient(final FcpClient client) {
        Runnable bindrunnable = new Runnable() {
            @Override
            public void run() {
                keepHeatBeat(client);
            }
        };
        // The runnable uses the client captured in execute, though it is scheduled against the
        // primary client looked up again at this point.
        FcpClientManager.getInstance().scheduleTask(bindrunnable,
                FcpClientManager.getInstance().getPrimarySocketClient());
    }

    void keepHeatBeat(final FcpClient client) {
        PositiveTransaction keepLoginConnectTrans = client
                .createTransaction((short) 52);
        keepLoginConnectTrans.getRequest();
        keepLoginConnectTrans.setWouldDisconnectWhenTimeOut(true);

        keepLoginConnectTrans
                .runTransaction(new PositiveTransactionDelegate() {

                    public void timeOutTransaction(PositiveTransaction trans) {
                        FCLog.e("心跳超时 " + client.getLogIdentifyString(),0);
                        close();
                    }

                    public void sendRequestComplete(PositiveTransaction trans) {
                    }

                    public void receivedMiddleResponse(
                            PositiveTransaction trans, FcpResponse rsp) {
                    }

                    public void receivedFinalResponse(
                            PositiveTransaction trans, FcpResponse rsp) {
                        short rspCode = rsp.getMessageCode();
                        // 128 counts as success. On a failure, code 135 is only logged and leaves
                        // the client open.
                        if (rspCode == 128) {
                            FCLog.d(FCLog.heartbeat, "beat ok");
                            FCLog.i("心跳成功 " + client.getLogIdentifyString(),1);
                        } else {
                            FCLog.d(FCLog.heartbeat, "beat failed");
                            FCLog.e("心跳失败 " + FcpUtils.getRspCodeName(rspCode) + " "
                                    + client.getLogIdentifyString(),0);
                            if(rspCode != 135){
                                client.onClosedClient("BeatFailed");
                            }
                        }
                        // Runs on both branches, so the task ends after one response.
                        close();
                    }
                });
    }

    public void connectedClient(FcpClient client) {

    }

    public void closedClient(FcpClient client, String reason) {

    }

    public void transactionReceived(FcpClient client, PassiveTransaction trans) {

    }

    @Override
    public void onAuthorizeFailed(FcpClient client, short rspcode) {

    }

    @Override
    public void onAuthorized(FcpClient client) {

    }
}
