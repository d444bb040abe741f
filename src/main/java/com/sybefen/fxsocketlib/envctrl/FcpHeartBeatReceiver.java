/*
 * Runs on each broadcast that carries an action and decides whether to take the connection offline
 * or send a heartbeat. The static lastest_time_backapp keeps its value across onReceive calls: it
 * is 0 while the app is in front, and otherwise holds when it was first seen in the background.
 * When that time is old enough and no client is busy, FcpConnectEnvCtrl.backout() is called and no
 * heartbeat is sent. Otherwise an initialized environment resumes a missing primary client, or
 * runs a heartbeat task on an authorized one.
 */
package com.sybefen.fxsocketlib.envctrl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sybefen.fxlog.FCLog;
import com.sybefen.fxsocketlib.businessctrl.FcpHeartBeatTask;
import com.sybefen.fxsocketlib.socketctrl.FcpClient;
import com.sybefen.fxsocketlib.socketctrl.FcpClientManager;
import com.sybefen.fxsocketlib.utils.FcpUtils;

public class FcpHeartBeatReceiver extends BroadcastReceiver {
    static final String TAG = "心跳";
    static long lastest_time_backapp = 0L;
    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent==null) return;
        String msg=intent.getAction();
        if(msg==null) return;
        boolean do_heartbeat_task=true;
        boolean is_top=FcpUtils.isAppTop(context);
        if(is_top){
            lastest_time_backapp=0L;
        }else{
            if(lastest_time_backapp==0L){
                lastest_time_backapp=System.currentTimeMillis();
            }
        }
        if(lastest_time_backapp != 0L) {
            // Counts whole minutes and truncates, so 119 s gives 1 and does not trigger while 120
            // s gives 2; the backout therefore waits at least two full minutes.
            int backtime=(int)((System.currentTimeMillis()-lastest_time_backapp)/ 1000L/60L);
            if(lastest_time_backapp!=0L && backtime > 1){
                if(FcpClientManager.getInstance().haveBusyClient()){
                    // Clearing the time restarts the wait: the next broadcast that finds the app
                    // in the background records a new start, so a busy client delays the backout.
                    lastest_time_backapp=0L;
                    FCLog.i(TAG,"后台还有任务不能下线",0);
                }else{
                    FcpConnectEnvCtrl.getInstance().backout();
                    do_heartbeat_task=false;
                }
            }
        }
        if(do_heartbeat_task) {
            if(FcpConnectEnvCtrl.getInstance().isInit()){
                if (FcpConnectEnvCtrl.getInstance().getPrimarySocketClient() == null) {
                    FCLog.i(TAG, "需要resume", 0);
                    FcpConnectEnvCtrl.getInstance().resume();
                } else if (FcpConnectEnvCtrl.getInstance().getPrimarySocketClient().getBussinessStatus() == FcpClient.BussinessStatus.Authorized) {
                    FcpHeartBeatTask ht = FcpConnectEnvCtrl.getInstance().createHeartBeatTask();
                    if (ht != null) {
                        ht.execute();
                    }
                }
            }else{
                FCLog.i(TAG,"未初始化，不能做心跳",0);
            }
        }
    }
}
