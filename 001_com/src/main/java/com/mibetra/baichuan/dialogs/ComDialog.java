package com.mibetra.baichuan.dialogs;

import android.content.Intent;

import com.mibetra.baichuan.App;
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

    /**
     * Asks the server whether a newer version exists (App.onCreate). A newer version comes back in
     * any reply's upgrade part; the update service then downloads it under its notification.
     */
    public static void checkUpgrade() {
        WebApiUtils.setGlobalCallback(new WebApiExecutionGlobalCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onUpgrade(Upgrade upgrade) {
                Intent intent = new Intent(App.getInstance(), UpdateService.class);
                intent.putExtra("app_name", upgrade.name);
                intent.putExtra("down_url", upgrade.link);
                App.getInstance().startService(intent);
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
}
