package com.mibetra.baichuan.dialogs;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mibetra.baichuan.App;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.fw.account.BaichuanAccountSignedIn;
import com.mibetra.baichuan.network.UpdateService;
import com.mibetra.baichuan.network.Upgrade;
import com.mibetra.baichuan.network.WebApiExecutionCallback;
import com.mibetra.baichuan.network.WebApiExecutionGlobalCallback;
import com.mibetra.baichuan.network.WebApiUtils;
import com.mibetra.baichuan.network.api.UserinfoService;
import com.mibetra.baichuan.network.beans.CheckUpgradeResult;

import java.util.Date;

/**
 * App-wide checks that end in a dialog or a notification.
 */
public class ComDialog {
    /** The screen in front, which the dialogs show on; null while none is. */
    private static Activity resumed;
    /** An upgrade told while no screen was in front; offered on the next one. */
    private static Upgrade pending;

    /**
     * Asks the server whether a newer version exists (App.onCreate). A newer version comes back in
     * any reply's upgrade part; a dialog offers it, and the update service then downloads it under
     * its notification. An invalid ticket (onFinish) or an invalid or kicked-out session (onStart)
     * signs out to the login screen.
     */
    public static void checkUpgrade() {
        resumed = null;
        ((Application) App.getInstance()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
                resumed = activity;
                if (pending != null) {
                    offerUpgrade();
                }
            }

            public void onActivityPaused(Activity activity) {
                if (resumed == activity) {
                    resumed = null;
                }
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
        WebApiUtils.setGlobalCallback(new WebApiExecutionGlobalCallback() {
            @Override
            public void onStart() {
                signOut();
            }

            @Override
            public void onFinish() {
                signOut();
            }

            @Override
            public void onUpgrade(Upgrade upgrade) {
                pending = upgrade;
                if (resumed != null) {
                    offerUpgrade();
                }
            }
        });
        UserinfoService.checkUpgrade(new WebApiExecutionCallback<CheckUpgradeResult>() {
            @Override
            public void onSuccess(Date time, CheckUpgradeResult result) {
            }

            @Override
            public Class<CheckUpgradeResult> getResultClass() {
                return CheckUpgradeResult.class;
            }
        });
    }

    private static void offerUpgrade() {
        final Upgrade upgrade = pending;
        pending = null;
        final MyDialog dialog = new MyDialog(resumed);
        dialog.setListener(new MyDialog.myDiaLogListener() {
            @Override
            public void onButtonClick(View view) {
                dialog.dismiss();
                if (view.getId() == R.id.dialog_confirm_button) {
                    Intent intent = new Intent(App.getInstance(), UpdateService.class);
                    intent.putExtra("app_name", upgrade.name);
                    intent.putExtra("down_url", upgrade.link);
                    App.getInstance().startService(intent);
                }
            }
        });
        dialog.setTitle("发现新版本 " + upgrade.version);
        dialog.setHeaderText(upgrade.message);
        dialog.setPositiveText("升级");
        dialog.show();
    }

    /** The app's sign-out, once, from the screen in front (it starts the login screen). */
    private static void signOut() {
        if (BaichuanAccountSignedIn.isSignedIn()) {
            Context context = resumed != null ? resumed : App.getInstance();
            BaichuanAccountSignedIn.getCurrent().signOut(context);
        }
    }
}
