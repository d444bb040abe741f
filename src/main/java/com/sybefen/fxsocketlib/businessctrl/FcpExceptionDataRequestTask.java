/*
 * Runs a request task whose only work is asking its client to send test exception data, and turns
 * a closed link into a task error. execute_Sync starts the task and then blocks on syncFlagObject
 * until closedClient sets the error status, reports onError and wakes all waiters. The other
 * listener callbacks are empty or pass straight to the base class.
 */
package com.sybefen.fxsocketlib.businessctrl;

import com.sybefen.fxlog.FCLog;
import com.sybefen.fxsocketlib.envctrl.FcpConnectEnvListener;
import com.sybefen.fxsocketlib.socketctrl.FcpClient;
import com.sybefen.fxsocketlib.socketctrl.FcpClientListener;
import com.sybefen.fxsocketlib.socketctrl.FcpResponse;
import com.sybefen.fxsocketlib.socketctrl.PassiveTransaction;

import java.util.List;

public class FcpExceptionDataRequestTask extends FcpTaskBase implements FcpClientListener, FcpConnectEnvListener {
    FcpResponse syncRsp;
    /**
     * The lock execute_Sync waits on and closedClient notifies.
     */
    Object syncFlagObject = new Object();

    public FcpExceptionDataRequestTask() {
        type = TaskType.Request;
        musedClientPriority = 8;
    }

    @Override
    public void execute() {
        super.execute();
    }

    public void execute_Sync() {
        super.execute();
        synchronized (syncFlagObject) {
            try {
                // An interrupt simply ends the wait; the interrupt flag is not restored.
                syncFlagObject.wait();
            } catch (InterruptedException e) {

            }
        }
    }

    @Override
    public FcpResponse getSyncResult() {
        return syncRsp;
    }


    @Override
    protected void internalExe() {
        // The task only asks the client to send test exception data; no reply is handled here.
        testProtoBuf();
    }

    void testProtoBuf() {
        client.sendTestExceptionData();
    }

    @Override
    public void connectedClient(FcpClient client) {

    }

    @Override
    public void closedClient(FcpClient client, String reason) {
        // A closed link is the only end signal handled in this class: status becomes error,
        // onError is reported, and every waiter is woken.
        status = TaskStatus.error;
        FCLog.i("链路被关闭了 " + getTaskSummary() + " " + client.getLogIdentifyString(), 0);
        if (mlis != null)
            mlis.onError(this, "链路被关闭了");
        synchronized (syncFlagObject) {
            syncFlagObject.notifyAll();
        }
    }

    @Override
    public void transactionReceived(FcpClient client, PassiveTransaction trans) {

    }

    @Override
    public void onAuthorizeFailed(FcpClient client, short rspcode) {

    }

    @Override
    public void onAuthorized(FcpClient client) {
        super.onAuthorized(client);
    }

    @Override
    public void onConnecting() {

    }

    @Override
    public void onConnected() {
        super.onConnected();
    }

    @Override
    public void onNetAvaliable() {

    }

    @Override
    public void onNetUnAvaliable() {

    }

    @Override
    public void onRestoreTasks(List<FcpTaskBase> tasks) {

    }

}
