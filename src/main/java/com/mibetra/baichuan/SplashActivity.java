/*
 * Shows a splash layout and sets up shared contexts for logging and the socket environment. It
 * reads the two stored login flags once. After one second it sends the user to the screen that
 * matches those flags, then finishes itself.
 */
package com.mibetra.baichuan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import com.mibetra.baichuan.fw.account.BaichuanAccountSignedIn;
import com.mibetra.baichuan.fw.account.PartnerSelectionActivity;
import com.mibetra.baichuan.fw.account.UserInfoFileUtil;
import com.mibetra.baichuan.network.api.UserinfoService;
import com.mibetra.baichuan.utils.SpeakerUtils;
import com.sybefen.fxlog.FCLog;
import com.sybefen.fxsocketlib.envctrl.FcpConnectEnvCtrl;
import com.sybefen.fxsocketlib.utils.FcpUtils;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends ActionBarActivity {
	/**
	 * Read from UserInfoFileUtil in onCreate and read again by the timer task.
	 */
	boolean loginStatusStepA =false;
	boolean loginStatusStepB =false;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        UserinfoService.appStart(BaseActivity.APP_START);
        // The application context is passed rather than the activity, so these static fields do
        // not hold on to this activity.
        FcpUtils.s_ctx = getApplicationContext();
        FCLog.s_ctx = getApplicationContext();
        FcpConnectEnvCtrl.getInstance().setContext(getApplicationContext());
        loginStatusStepA = UserInfoFileUtil.isLoginStepA();
        loginStatusStepB=UserInfoFileUtil.isLoginStepB();
        SpeakerUtils.setEnabled(true);
        final Timer timer = new Timer();
        final Intent intent = new Intent();
        // Runs once on the timer's background thread after 1000 ms. With neither flag set it opens
        // GuideActivity, and with step A alone it opens PartnerSelectionActivity. With both flags
        // set it restores the signed-in account from file and opens HomeActivity.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
            	if(!loginStatusStepA && !loginStatusStepB){
            		intent.setClass(SplashActivity.this, GuideActivity.class);
                    startActivity(intent);
                    finish();
            	}else if(loginStatusStepA && !loginStatusStepB){
            		intent.setClass(SplashActivity.this, PartnerSelectionActivity.class);
                    startActivity(intent);
                    finish();
            	}else if(loginStatusStepA){
            		BaichuanAccountSignedIn.restoreFromFile(SplashActivity.this,true);
            		intent.setClass(SplashActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finish();
            	}
            	// Cancelling ends the timer's thread after this single run.
            	timer.cancel();
            }
        }, 1000);
    }

	
	
}
