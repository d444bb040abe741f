package com.mibetra.baichuan.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mibetra.baichuan.network.api.GeneralAccountService;
import com.mibetra.baichuan.network.beans.GetBaichuanUsersResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WebApiUtilsTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(StandInServer.DEFAULT_PORT).start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A Code 6 answer reaches onFailureDetail with the server's SubCode and Msg, which LoginHolder tells apart by. */
    @Test
    public void failureCarriesSubCodeAndMessage() throws Exception {
        final Object[] failure = new Object[3];
        GeneralAccountService.login("86-13800000001", "wrongpass", "", "null", new WebApiExecutionCallback<GetBaichuanUsersResult>() {
            @Override
            public void onSuccess(Date time, GetBaichuanUsersResult result) {
            }

            @Override
            public void onFailureDetail(WebApiFailureType type, int status, String message, int code) {
                failure[0] = type;
                failure[1] = message;
                failure[2] = code;
            }

            @Override
            public Class<GetBaichuanUsersResult> getResultClass() {
                return GetBaichuanUsersResult.class;
            }
        });
        for (int i = 0; i < 200 && failure[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(WebApiFailureType.Failure, failure[0]);
        assertEquals("手机号或密码错误", failure[1]);
        assertEquals(10001, failure[2]);
    }
}
