/*
 * A task that passes each server-pushed transaction to its listener through onNewNotify, along
 * with the transaction's request; execute and the other client callbacks do nothing.
 */
package com.sybefen.fxsocketlib.businessctrl;

import com.sybefen.fxlog.FCLog;
import com.sybefen.fxsocketlib.socketctrl.FcpClient;
import com.sybefen.fxsocketlib.socketctrl.FcpClientListener;
import com.sybefen.fxsocketlib.socketctrl.PassiveTransaction;

public class FcpNotificationTask extends FcpTaskBase
    implements FcpClientListener {

  public FcpNotificationTask() {
    type = TaskType.Notification;
    musedClientPriority = 10;
  }

  public void execute() {

  }

  @Override
  protected void internalExe() {

  }

  public void connectedClient(FcpClient client) {

  }

  public void closedClient(FcpClient client, String reason) {

  }

  public void transactionReceived(FcpClient client, PassiveTransaction trans) {
    FCLog.d(FCLog.envctrl, "onNewMessage");
    FCLog.i("收到推送 task:" + getMytaskid(), 1);
    // If no listener is set, the push is only logged.
    if (mlis != null) mlis.onNewNotify(this , trans.getRequest());
  }

  @Override public void onAuthorizeFailed(FcpClient client, short rspcode) {

  }

  @Override public void onAuthorized(FcpClient client) {

  }
}
