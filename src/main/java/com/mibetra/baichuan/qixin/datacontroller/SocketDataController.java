/*
 * Singleton that obtains proxy connection credentials (addresses, ticket, AES key) and initialises
 * the socket environment with them. connect resumes an environment that FcpConnectEnvCtrl has
 * already initialised. Otherwise it builds a UserAccount from the entry cached in
 * SharedPreferences, or, when no valid entry is cached, asks the web API for a fresh one; the
 * success callback caches that entry and initialises the environment. The requesting flag, guarded
 * by connectLock, stops a second request from starting while one is pending. The failure,
 * disconnect and network callbacks return early once clearInstance has set detached.
 */
package com.mibetra.baichuan.qixin.datacontroller;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.mibetra.baichuan.fw.account.UserInfoFileUtil;
import com.mibetra.baichuan.network.JsonHelper;
import com.mibetra.baichuan.network.WebApiExecutionCallback;
import com.mibetra.baichuan.network.WebApiFailureType;
import com.mibetra.baichuan.network.api.GeneralAccountService;
import com.mibetra.baichuan.network.beans.BaichuanProxyEntry;
import com.mibetra.baichuan.network.beans.GetBaichuanProxyEntryResult;
import com.sybefen.fxlog.FCLog;
import com.sybefen.fxsocketlib.envctrl.FcpConnectEnvCtrl;
import com.sybefen.fxsocketlib.envctrl.FcpConnectEnvListener;
import com.sybefen.fxsocketlib.envctrl.UserAccount;
import com.sybefen.fxsocketlib.utils.PassivationTimer;

import java.util.Date;

public class SocketDataController implements FcpConnectEnvListener {
    static SocketDataController instance;
    /**
     * SharedPreferences key, in the v3info file, under which the cached proxy entry is kept as
     * JSON.
     */
    static String preferencesKey = "v3";
    Context appContext;
    /**
     * Zero-length array used only as the monitor guarding requesting.
     */
    byte[] connectLock = new byte[0];
    FcpConnectEnvListener envListener;
    /**
     * Retry timer whose task requests a fresh entry. It is started on connection failure, on no
     * available client, or when the cached entry is a day old or more, and it is reset on
     * connection.
     */
    PassivationTimer passivationTimer = new PassivationTimer();
    boolean requesting;
    /**
     * Volatile so that the timer task and the callbacks see the write made by clearInstance.
     */
    volatile boolean detached;
    SharedPreferences prefs;

    SocketDataController(Context context) {
        this.appContext = context.getApplicationContext();
        this.prefs = this.appContext.getSharedPreferences("v3info", 0);
        FcpConnectEnvCtrl.getInstance().addFcpConnectEnvlistener(this);
        this.passivationTimer.setRun(new Runnable() {
            @Override
            public void run() {
                // The task rechecks detached and, under the lock, requesting, so it never overlaps
                // a request started by connect or onNetAvaliable.
                if (detached) {
                    return;
                }
                synchronized (connectLock) {
                    if (!requesting) {
                        requestProxyEntry();
                        requesting = true;
                        FCLog.i("外部环境", "timer getting v3...", 1);
                    }
                }
            }
        });
    }

    public void setEnvListener(FcpConnectEnvListener envListener) {
        this.envListener = envListener;
    }

    public static synchronized SocketDataController getInstance(Context appContext) {
        SocketDataController socketDataController;
        synchronized (SocketDataController.class) {
            if (instance == null) {
                instance = new SocketDataController(appContext);
            }
            socketDataController = instance;
        }
        return socketDataController;
    }

    /**
     * The old instance stops reacting to connection events and its timer is reset; the next
     * getInstance builds a new instance.
     */
    public static synchronized void clearInstance() {
        synchronized (SocketDataController.class) {
            if (instance != null) {
                instance.detached = true;
                instance.passivationTimer.reset();
            }
            instance = null;
        }
    }

    public void connect() {
        // Once the environment is initialised it only needs resuming; credentials are built only
        // before the first initialisation.
        if (FcpConnectEnvCtrl.getInstance().isInit()) {
            FcpConnectEnvCtrl.getInstance().resume();
        } else {
            GetBaichuanProxyEntryResult cachedEntry = getCachedProxyEntry();
            // Without a usable cached entry, a web request is started at most once and connect
            // returns; initialisation then happens in that request's success callback.
            if (cachedEntry == null) {
                synchronized (this.connectLock) {
                    if (!requesting) {
                        requestProxyEntry();
                        FCLog.i("外部环境", "start v3...", 1);
                        requesting = true;
                    }
                }
                return;
            }
            UserAccount userAccount = new UserAccount();
            // Unlike the success callback, this path takes the employee id from GeneralAccountId
            // and sets no enterprise account.
            userAccount.setEmployeeID(UserInfoFileUtil.loadBaichuanUsers().GeneralAccountId + "");
            userAccount.setServiceAdds(cachedEntry.ProxyEntry.AddressList);
            userAccount.setTicket(cachedEntry.ProxyEntry.TicketValue);
            userAccount.setTicketID(cachedEntry.ProxyEntry.TicketId);
            // Flag 2 is Base64.NO_WRAP; the key string is decoded into raw bytes.
            userAccount.setAeskey(Base64.decode(cachedEntry.ProxyEntry.AesKey, 2));
            FCLog.i("外部环境", "LocalV3，开始初始化环境", 0);
            FcpConnectEnvCtrl.getInstance().initEnv(userAccount);
        }
    }

    /**
     * Returns null when nothing is stored, when the JSON fails to parse, or when the ticket has
     * expired, in which case the stored copy is also removed. An entry a day old or more is still
     * returned but starts the timer to fetch a replacement. For example, a localtime 30 hours ago
     * gives 108000000/86400000 = 1 by integer division, so the timer starts; 23 hours gives 0.
     */
    GetBaichuanProxyEntryResult getCachedProxyEntry() {
        String v3obj = this.prefs.getString(preferencesKey, null);
        GetBaichuanProxyEntryResult rector = null;
        if (v3obj != null) {
            try {
                rector = JsonHelper.fromJson(v3obj, GetBaichuanProxyEntryResult.class);
            } catch (Exception e) {
                return rector;
            }
            long curtime = System.currentTimeMillis();
            if ((curtime - rector.ProxyEntry.localtime) / 86400000 >= 1) {
                FCLog.i("外部环境", "超过24小时了，需要重新获取v3", 0);
                this.passivationTimer.start();
            }
            // The expiry test is separate from the age test, so an old entry whose ticket is still
            // valid stays usable.
            if (curtime >= rector.ProxyEntry.TicketExpires.getTime()) {
                clearCachedProxyEntry();
                rector = null;
            }
        }
        return rector;
    }

    /**
     * Stamps the entry with the current time, which the one-day age check later reads, then stores
     * it as JSON wrapped in a GetBaichuanProxyEntryResult. A null entry or a serialisation
     * exception leaves the stored value unchanged.
     */
    public void cacheProxyEntry(BaichuanProxyEntry entry) {
        if (entry != null) {
            entry.localtime = System.currentTimeMillis();
            SharedPreferences.Editor edit = this.prefs.edit();
            try {
                edit.putString(preferencesKey, JsonHelper.toJson(new GetBaichuanProxyEntryResult(entry)));
                edit.commit();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Cached credentials are dropped first, so a later connect has to request fresh ones; then the
     * environment logs out and MsgDataController is destroyed.
     */
    public void logout2() {
        FCLog.i("外部环境", "socketctrl logout", 1);
        clearCachedProxyEntry();
        FcpConnectEnvCtrl.getInstance().logout();
        MsgDataController.destroy();
    }

    public void clearCachedProxyEntry() {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.remove(preferencesKey);
        edit.commit();
    }

    /**
     * Callers set requesting under connectLock around this call. The listener hears onConnecting
     * before the web call begins.
     */
    void requestProxyEntry() {
        if (this.envListener != null) {
            this.envListener.onConnecting();
        }
        FCLog.i("外部环境", "开始执行V3信息获取", 0);
        GeneralAccountService.getBaichuanProxyEntry(new WebApiExecutionCallback<GetBaichuanProxyEntryResult>() {
            @Override
            public Class<GetBaichuanProxyEntryResult> getResultClass() {
                return GetBaichuanProxyEntryResult.class;
            }

            @Override
            public void onSuccess(Date timeStamp, GetBaichuanProxyEntryResult result) {
                // The fresh entry is cached before use so that a later connect can initialise from
                // it. Initialisation is skipped if the environment was initialised in the
                // meantime.
                SocketDataController.this.cacheProxyEntry(result.ProxyEntry);
                if (!FcpConnectEnvCtrl.getInstance().isInit()) {
                    UserAccount userAccount = new UserAccount();
                    userAccount.setEmployeeID(UserInfoFileUtil.loadLoginedEnterpriseInfo().BaichuanUserId);
                    userAccount.setEnterpriseAccount(result.ProxyEntry.EA);
                    userAccount.setServiceAdds(result.ProxyEntry.AddressList);
                    userAccount.setTicket(result.ProxyEntry.TicketValue);
                    userAccount.setTicketID(result.ProxyEntry.TicketId);
                    userAccount.setAeskey(Base64.decode(result.ProxyEntry.AesKey, 2));
                    FCLog.i("外部环境", "V3获取成功，开始初始化环境", 0);
                    FcpConnectEnvCtrl.getInstance().initEnv(userAccount);
                }
            }

            @Override
            public void onFailure(WebApiFailureType failureType, int httpStatusCode, String errorMessage) {
                // Only failure clears requesting here. On success it stays set until onConnected
                // or onConnectFailed reports how the connection went.
                synchronized (SocketDataController.this.connectLock) {
                    SocketDataController.this.requesting = false;
                    FCLog.i("外部环境", "get v3 end httpfailed", 1);
                }
            }
        });
    }

    @Override
    public void onConnecting() {
    }

    public void onConnected() {
        synchronized (this.connectLock) {
            this.requesting = false;
            FCLog.i("外部环境", "get v3 end onConnected", 1);
        }
        // Resetting the timer stops further periodic credential requests once connected.
        this.passivationTimer.reset();
    }

    public void onConnectFailed() {
        if (this.detached) {
            return;
        }
        FCLog.i("外部环境", "收到连接失败通知", 0);
        // Clearing requesting before starting the timer lets the timer task issue a new request
        // when it fires.
        synchronized (this.connectLock) {
            this.requesting = false;
            FCLog.i("外部环境", "get v3 end onConnectFailed", 1);
        }
        FCLog.i("外部环境", "启动V3Timer", 0);
        this.passivationTimer.start();
    }

    public void onDisConnect() {
        if (this.detached) {
            return;
        }
        FCLog.i("外部环境", "收到下线通知", 0);
        // The destroy call runs on a new thread, so this callback returns without waiting for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MsgDataController.destroy();
            }
        }).start();
    }

    public void onNoAvaliableClient(int errorcode) {
        if (this.detached) {
            return;
        }
        // Starting the timer schedules a new credential request whatever the error code.
        this.passivationTimer.start();
    }

    public void onNetAvaliable() {
        if (this.detached) {
            return;
        }
        // Regaining the network triggers a credential request only when the environment has never
        // been initialised; otherwise this callback does nothing.
        if (!FcpConnectEnvCtrl.getInstance().isInit()) {
            synchronized (this.connectLock) {
                if (!this.requesting) {
                    requestProxyEntry();
                    this.requesting = true;
                }
            }
        }
    }

    public void onNetUnAvaliable() {
    }
}
