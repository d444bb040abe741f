package com.mibetra.baichuan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): brings up the stand-in server on loopback, then the app from its launcher under
 * Robolectric, follows each screen it opens (past the guide's login button), and prints the screen reached with its visible texts and a
 * PNG of it under target/start/. With -Dphone=... -Dpassword=... it logs in on the login screen, and
 * with -Dpartner=N picks the Nth enterprise where it is asked to.
 * Run: mvn -B -q test -Dtest=Start -DfailIfNoTests=false [-Dphone=13800000001 -Dpassword=zhang123]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    private int shot;

    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer(StandInServer.DEFAULT_PORT).start();
        try {
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            show(screen);
            String phone = System.getProperty("phone");
            boolean loggedIn = false;
            while (true) {
                Intent next = waitForNextScreen(10000);
                if (next == null && screen instanceof GuideActivity) {
                    screen.findViewById(R.id.btn_guide_login).performClick();
                    next = waitForNextScreen(10000);
                } else if (next == null && !loggedIn && phone != null
                        && screen instanceof com.mibetra.baichuan.fw.account.LoginActivity) {
                    ((EditText) screen.findViewById(R.id.et_login_phone)).setText(phone);
                    ((EditText) screen.findViewById(R.id.et_login_password)).setText(System.getProperty("password", ""));
                    screen.findViewById(R.id.btn_login).performClick();
                    loggedIn = true;
                    next = waitForNextScreen(20000);
                } else if (next == null && screen instanceof com.mibetra.baichuan.fw.account.PartnerSelectionActivity) {
                    ListView list = (ListView) screen.findViewById(R.id.account_list);
                    int row = Integer.parseInt(System.getProperty("partner", "0"));
                    list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
                    next = waitForNextScreen(20000);
                }
                if (next == null) {
                    break;
                }
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                show(screen);
            }
            // the last screen once more, as it stands after the wait (lists the socket fills come late)
            show(screen);
            System.out.println("Reached: " + screen.getClass().getName());
        } finally {
            server.stop();
        }
    }

    /** Runs the main looper until the app starts another screen, or the time is up. */
    private Intent waitForNextScreen(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private void show(Activity screen) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        List<String> texts = new ArrayList<String>();
        collectTexts(root, texts);
        System.out.println("Screen: " + screen.getClass().getName() + " " + texts);
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        File png = new File(dir, (++shot) + "-" + screen.getClass().getSimpleName() + ".png");
        FileOutputStream out = new FileOutputStream(png);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Saved: " + png.getPath());
    }

    private static void collectTexts(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                texts.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectTexts(g.getChildAt(i), texts);
            }
        }
    }
}
