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

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Date;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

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

    /** An answer cut off mid-document reaches onFailure as empty content instead of ending the request's task. */
    @Test
    public void truncatedAnswerIsAFailure() throws Exception {
        server.stop();
        HttpServer cut = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), StandInServer.DEFAULT_PORT), 0);
        cut.createContext("/FHE/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                byte[] body = "<FHE><Result Status=\"\" Code=\"0\" Msg=\"\" /><Data DataType=\"Json/P\">{\"M1\":".getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        cut.start();
        final Object[] failure = new Object[2];
        try {
            GeneralAccountService.login("86-13800000001", "123456", "", "null", new WebApiExecutionCallback<GetBaichuanUsersResult>() {
                @Override
                public void onSuccess(Date time, GetBaichuanUsersResult result) {
                    failure[0] = "success";
                }

                @Override
                public void onFailureDetail(WebApiFailureType type, int status, String message, int code) {
                    failure[0] = status;
                    failure[1] = message;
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
        } finally {
            cut.stop(0);
        }
        assertEquals(200, failure[0]);
        assertEquals("非预期结果：http response 内容为空。", failure[1]);
    }
}
