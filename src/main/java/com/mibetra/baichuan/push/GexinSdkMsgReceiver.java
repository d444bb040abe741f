/*
 * Handles broadcasts whose int extra "action" selects the work. 10001 turns a pipe-separated
 * payload into a status-bar notification. 10002 uploads a new client id through pushHandler, which
 * keeps retrying every 30 seconds. 999 comes back from a tapped notification and launches the
 * splash screen. Static fields hold the session whose pushes are muted, the time of the last
 * sound, and the time of the last retry that was scheduled, so every receiver instance shares
 * them.
 */
package com.mibetra.baichuan.push;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.mibetra.baichuan.App;
import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.SplashActivity;
import com.mibetra.baichuan.fw.account.UserInfoFileUtil;
import com.mibetra.baichuan.network.WebApiExecutionCallback;
import com.mibetra.baichuan.network.WebApiFailureType;
import com.mibetra.baichuan.network.api.UserinfoService;
import com.mibetra.baichuan.utils.NetUtils;
import com.mibetra.baichuan.utils.NotificationUtils;

import java.util.Date;
import java.util.List;

public class GexinSdkMsgReceiver extends BroadcastReceiver {

  public static final String Tag_Push_ClearAll = "com.mibetra.fs.Tag_Push_ClearAll";

  /**
   * Message code handled by pushHandler; the message's obj carries the client id to submit.
   */
  private static final int PUSH_ID_SUBMIT = 2;

  public static final int delayMillis = 30000;

  /**
   * One fixed id, so each new push replaces the previous notification instead of stacking up.
   */
  public static final int notify_id = 999991;
  public static int sessionID = -1;//当前打开的会话id，该会话的推送不再弹出通知

  //简单防抖
  public static long pust_time = 0;


  /**
   * Drives the submit and retry loop. Returning false also lets the Handler's own handleMessage
   * run after this callback.
   */
  static final Handler pushHandler = new Handler(new Handler.Callback() {
    @Override
    public boolean handleMessage(Message msg) {
      if (msg != null) {
        switch (msg.what) {
        case PUSH_ID_SUBMIT:
          // A null id ends the chain, so a null clientid from a 10002 broadcast is never
          // submitted.
          if (msg.obj != null)
            pushIdSubmit(msg.obj.toString());
        }
      }
      return false;
    }
  });

  @Override
  public void onReceive(final Context context, Intent rintent) {
    Bundle bundle = rintent.getExtras();
    if (bundle != null) {
      // getInt yields 0 when the key is absent, which falls through to default and does nothing.
      int action = bundle.getInt("action");
      switch (action) {
      case 10001:
        // While isLoginStepB is false, the payload is dropped and not kept for later.
        if (UserInfoFileUtil.isLoginStepB()) {
          // 获取透传数据
          byte[] payload = bundle.getByteArray("payload");

          if (payload != null) {
            // Decoded with the platform default charset.
            String data = new String(payload);

            try {
              Log.i("push", "-----data------" + data);
              showNotify(context, data);
            } catch (Exception e) {
              // Any exception from building the notification is swallowed, so one bad payload
              // cannot break the receiver.
              return;
            }
          }
        }
        break;
      case 10002:

        // 获取ClientID(CID)，与已提交的不同时上传

        String cid = bundle.getString("clientid");
        Log.i("wyp", "-----clientid------   " + cid + "----" + toString());

        // The stored token is written only after a successful upload, so a repeated id is skipped
        // and a new or failed one is sent again.
        if (!UserInfoFileUtil.getGeTuiToken().equals(cid)) {
          // Cancels any pending submit or retry so that only the latest id is uploaded.
          pushHandler.removeMessages(PUSH_ID_SUBMIT);
          pushHandler.sendMessageDelayed(Message.obtain(pushHandler, PUSH_ID_SUBMIT, cid), 1);
        }

        break;

      // Sent by the PendingIntent that showNotify attaches to the notification when the user taps
      // it.
      case 999:
        String data = bundle.getString("page");
        BaseActivity.APP_START = 2;
        pushNotifacationIntent(data);
        break;
      default:
        break;
      }
    }
  }

  /**
   * Time of the last retry scheduled after a failure, shared by every pending submission.
   */
  static long currtime = 0;

  /**
   * While there is no network or isLoginStepB is false, it reschedules itself every 30 seconds
   * with no upper limit. Only a successful upload stops the loop.
   */
  static void pushIdSubmit(final String cid) {
    if (!NetUtils.isNetworkAvailable(App.getInstance())) {
      pushHandler.sendMessageDelayed(Message.obtain(pushHandler, PUSH_ID_SUBMIT, cid), 30 * 1000);
    } else if (!UserInfoFileUtil.isLoginStepB()) {
      pushHandler.sendMessageDelayed(Message.obtain(pushHandler, PUSH_ID_SUBMIT, cid), 30 * 1000);
      return;
    } else {
      UserinfoService.submitDeviceInfo(cid, new WebApiExecutionCallback<Boolean>() {

        @Override
        public Class<Boolean> getResultClass() {
          return Boolean.class;
        }

        @Override
        public void onSuccess(Date time, Boolean result) {
          // Recording the id here is what makes onReceive skip it next time.
          UserInfoFileUtil.setGeTuiToken(cid);
        }

        @Override
        public void onFailure(WebApiFailureType failureType, int responseCode, String errorMessage) {
          // 失败后30秒重试，5秒内只安排一次
          if (System.currentTimeMillis() - currtime > 5 * 1000) {
            // For example, failures 3 seconds apart schedule only one retry, while failures 6
            // seconds apart schedule two.
            pushHandler.sendMessageDelayed(Message.obtain(pushHandler, PUSH_ID_SUBMIT, cid), 30 * 1000);
            currtime = System.currentTimeMillis();
          }
        }
      });
    }
  }

  /**
   * Only the base activity of the first task returned is checked against the app package.
   */
  public boolean isAppRunning(Context context) {
    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    if (am != null) {
      @SuppressWarnings("deprecation")
      List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(3);
      if (list != null && list.size() > 0) {
        ComponentName cpn = list.get(0).baseActivity;

        if (cpn != null) {
          if (cpn.getPackageName() != null)
            if (cpn.getPackageName().equals("com.mibetra.baichuan")) {
              return true;
            }
        }

      }
    }

    return false;
  }


  /**
   * NEW_TASK is needed because the start comes from the application context and not from an
   * activity.
   */
  private void pushNotifacationIntent(String page) {

    Intent intent = new Intent(Intent.ACTION_MAIN);
    intent.addCategory(Intent.CATEGORY_LAUNCHER);
    intent.setClass(App.getInstance(), SplashActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    App.getInstance().startActivity(intent);

  }

  /**
   * Bundle.getString returns null for values that are not strings, so those entries log as null.
   */
  private static String printBundle(Bundle bundle) {
    StringBuilder buffer = new StringBuilder();
    for (String key : bundle.keySet()) {
      buffer.append("\nkey:" + key + ", value:" + bundle.getString(key));
    }
    return buffer.toString();
  }

  /**
   * The fields are title|sound|session|badge|ourUser.targetUser. For example,
   * Hi|1|session:7|3|x.42 shows "Hi" with sound, is muted while session 7 is open, reports 3
   * unread, and is shown only if the current user id equals 42 ignoring case.
   */
  public void showNotify(Context context, String content) {
    if (UserInfoFileUtil.isLoginStepB()) {

      String[] contents = getSplit(content);

      // A payload with fewer than two fields produces no notification.
      if (contents != null && contents.length >= 2) {
        //第五段为目标用户配置，若未配置或配置的用户id就是本人，消息正常展示
        if (contents.length >= 5) {
          boolean isValid = false;
          String userAid[] = contents[4].split("\\.");
          // Only a fifth field with exactly two non-empty dot-separated parts restricts the
          // audience; any other form shows the message to everyone.
          if (userAid != null && userAid.length == 2) {
            String ourUser = userAid[0];
            String targetUser = userAid[1];
            if (!TextUtils.isEmpty(ourUser) && !TextUtils.isEmpty(targetUser)) {
              isValid = targetUser.equalsIgnoreCase(UserInfoFileUtil.getBaichuanUserId());
              if (!isValid)
                return;
            }
          }
        }

        int sessionId = Event
                .parseSession((contents.length >= 3 ? contents[2] : null));
        // A -1 from a failed parse never matches, so only a real session id equal to the open one
        // mutes the push.
        if (sessionId != -1 && sessionId == sessionID) {
          return;
        } else {
          String tile = contents[0];
          String sound = contents[1];

          Notification notification = new Notification();

          NotificationManager mNotificationManager = (NotificationManager) context
                  .getSystemService(Context.NOTIFICATION_SERVICE);

          notification.icon = R.drawable.app_launcher;
          notification.tickerText = tile;


          if (sound != null && sound.equals("1")) {
            // pust_time is updated on every sound push, even a muted one, so a steady burst stays
            // silent. For example, pushes at 0 s, 1.5 s and 3 s sound only at 0 s.
            if (System.currentTimeMillis() - pust_time > 2000) {
              notification.defaults |= Notification.DEFAULT_SOUND;
              notification.defaults |= Notification.DEFAULT_VIBRATE;
            }
            pust_time = System.currentTimeMillis();
          }
          //呼吸灯
          notification.defaults |= Notification.DEFAULT_LIGHTS;
          notification.flags |= Notification.FLAG_AUTO_CANCEL;
          notification.flags |= Notification.FLAG_SHOW_LIGHTS;

          // Sets the pending intent to be activated when user selects the
          // notification from the status bar.


          Intent broadcastIntent = new Intent(context, GexinSdkMsgReceiver.class);
          Bundle bundle = new Bundle();
          // 999为通知的广播标识
          bundle.putString("page", (contents.length >= 3 ? contents[2] : null));
          bundle.putInt("action", 999);
          broadcastIntent.putExtras(bundle);

          // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its "page"
          // extra always holds the latest push.
          PendingIntent pendingIntent = PendingIntent.getBroadcast(context, // context
                  0, // request code任意
                  broadcastIntent, // 发的广播intent
                  PendingIntent.FLAG_UPDATE_CURRENT);

          // -1 means no badge: a missing or non-numeric fourth field leaves it, and a literal -1
          // also gives empty text.
          int badgeNum = -1;
          if (contents.length >= 4) {
            try {
              badgeNum = Integer.parseInt(contents[3]);
            } catch (Exception e) {

            }
          }

          if (badgeNum != -1)
            notification.setLatestEventInfo(App.getInstance(), tile, "您有" + badgeNum + "条新消息未读。", pendingIntent);
          else
            notification.setLatestEventInfo(App.getInstance(), tile, "", pendingIntent);
          // Cancelling first makes the replacement notification appear anew with its ticker and
          // alerts.
          mNotificationManager.cancel(notify_id);

          NotificationUtils.notifySafely(mNotificationManager, notify_id, notification);
        }
      }
    }
  }

  private String[] getSplit(String content) {

    // String.split drops trailing empty fields, so a|1|| gives two fields.
    String[] contents = content.split("\\|");

    if (contents == null || contents.length <= 0)
      return null;

    return contents;
  }


  /**
   * 设置正在会话界面的id，该会话的推送不再弹出通知
   */
  public static void setSessionID(int sessionID) {
    // Passing -1 mutes no session, because showNotify ignores a session id of -1.
    GexinSdkMsgReceiver.sessionID = sessionID;
  }

  /**
   * 清除通知
   */
  public static void clearNotify(Context context) {
    NotificationManager mNotificationManager = (NotificationManager) context
            .getSystemService(Context.NOTIFICATION_SERVICE);
    // Removes only the single fixed-id notification that showNotify posts.
    mNotificationManager.cancel(GexinSdkMsgReceiver.notify_id);
  }

  /**
   * 清除通知
   */
  public static void clearSendBroadcast(Context context) {
    clearNotify(context);
  }

}
