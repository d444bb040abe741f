/*
 * Tests the me tab's screens: profile post, password, phone number, settings with about and
 * feedback, enterprise switch and avatar photo. Each test starts from loginToHome with a seed
 * account against a local server started per test, after QixinFragmentTest.newProcess. A screen is
 * reached by taking the intent its caller started and building it with open, and a result is
 * handed back by hand with receiveResult, because Robolectric neither launches started activities
 * nor delivers their results. Asynchronous work is awaited by polling through
 * QixinFragmentTest.await and by counting shown toasts, and what the server received is read back
 * from server.getRequests and server.me.
 */
package com.mibetra.baichuan.mine;

import static com.mibetra.baichuan.HomeActivityTest.loginToHome;
import static com.mibetra.baichuan.HomeActivityTest.meTab;
import static com.mibetra.baichuan.fw.account.LoginActivityTest.nextStarted;
import static com.mibetra.baichuan.qixin.QixinFragmentTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mibetra.baichuan.GuideActivity;
import com.mibetra.baichuan.HomeActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.photo.TestMediaStore;
import com.mibetra.baichuan.SplashActivity;
import com.mibetra.baichuan.fw.account.BaichuanAccountSignedIn;
import com.mibetra.baichuan.fw.account.CountryCodeSelectionActivity;
import com.mibetra.baichuan.fw.account.LoginActivity;
import com.mibetra.baichuan.fw.account.LoginHolder;
import com.mibetra.baichuan.fw.account.PartnerSelectionActivity;
import com.mibetra.baichuan.fw.contact.ContactsHelper;
import com.mibetra.baichuan.qixin.QixinFragmentTest;
import com.mibetra.baichuan.utils.MobileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import standin.StandInServer;

/** The me tab's screens against the stand-in, from a seed account's login. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(StandInServer.DEFAULT_PORT).start();
        QixinFragmentTest.newProcess();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent started) {
        // The intent's target is checked before the screen is built, so landing on the wrong
        // screen fails with a class-name mismatch rather than a later cast or lookup error.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Taps the screen's text action in its toolbar (save, send). */
    private static void tapAction(Activity screen) {
        // Drains the main looper first, so work posted while the screen was set up has run before
        // the action is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.tv_action_bar_right).performClick();
    }

    /** Taps the toolbar's up arrow, the navigation button that BaseActivity answers. */
    private static void upArrow(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        // The up arrow is an ImageButton child of the toolbar, and every such child is clicked;
        // with only the navigation button present, that is one click.
        Toolbar toolbar = (Toolbar) screen.findViewById(R.id.my_toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
    }

    /** Runs the main looper until a new toast shows, and returns its text. */
    private static String nextToast(final int shown) throws InterruptedException {
        // shown is the toast count taken before the action, so an older toast is never taken for
        // the new one. The result of await goes unchecked, so on a timeout the latest older text
        // is returned and the caller's assert fails on it.
        await(new QixinFragmentTest.Condition() { public boolean holds() { return ShadowToast.shownToastCount() > shown; } });
        return ShadowToast.getTextOfLatestToast();
    }

    private XPersonDetailEditActivity ownProfile(HomeActivity home) throws InterruptedException {
        meTab(server, home).findViewById(R.id.me_header_profile).performClick();
        // The profile starts synchronously on the click, so the intent is already queued and there
        // is nothing to poll for.
        return open(XPersonDetailEditActivity.class, shadowOf(home).getNextStartedActivity());
    }

    /** The app's sign-out, which opens the login. */
    private static void signOut(HomeActivity home) throws InterruptedException {
        // Signs out of the current account with the home screen as context, and the login screen
        // must start from it.
        BaichuanAccountSignedIn.getCurrent().signOut(home);
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    /** A login that the server refuses shows its text and goes nowhere. */
    private static void loginRefused(String phone, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        // Counted before the tap, so nextToast waits for the refusal's own toast.
        int shown = ShadowToast.shownToastCount();
        login.findViewById(R.id.btn_login).performClick();
        String text = nextToast(shown);
        // The refusal text may come from either of two server sub-codes, as LoginHolder maps them,
        // and either one passes.
        assertTrue(text, text.equals(LoginHolder.getErrorMessage(login, 10001)) || text.equals(LoginHolder.getErrorMessage(login, 10009)));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** A post left empty is refused; the post edited on one's profile shows there, and a colleague's contacts, synced at a later login, hold it. */
    @Test
    public void editedPostShowsAndTheServerKeepsIt() throws Exception {
        HomeActivity home = loginToHome("13800000001", "zhang123");
        XPersonDetailEditActivity detail = ownProfile(home);
        assertEquals("工程师", ((TextView) detail.findViewById(R.id.tv_position)).getText().toString());
        detail.findViewById(R.id.rl_position).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        XPersonInfoEditActivity editor = open(XPersonInfoEditActivity.class, edit);
        // The editor opens filled with the current post, passed in through the intent the detail
        // screen started.
        assertEquals("工程师", ((EditText) editor.findViewById(R.id.person_info_edit)).getText().toString());
        ((EditText) editor.findViewById(R.id.person_info_edit)).setText("  ");
        tapAction(editor);
        // A post of only spaces is refused with a toast, and the editor stays open.
        assertEquals("请输入职位", nextToast(ShadowToast.shownToastCount()));
        ((EditText) editor.findViewById(R.id.person_info_edit)).setText(" 架构师 ");
        tapAction(editor);
        final XPersonInfoEditActivity e = editor;
        // Saving waits for the server's reply, and the editor finishes only after it arrives.
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() { return e.isFinishing(); } }));
        // Hands the editor's result back to the detail screen, which then shows the saved post.
        shadowOf(detail).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("架构师", ((TextView) detail.findViewById(R.id.tv_position)).getText().toString());
        // The signed-in identity is updated too, not just the screen.
        assertEquals("架构师", BaichuanAccountSignedIn.getCurrentIdentity().getPost());

        signOut(home);
        home = loginToHome("13800000002", "lina5678");
        // A second seed account logs in and its login sync fetches the first account's entry,
        // which holds the new post under an unchanged name.
        assertEquals("架构师", ContactsHelper.getContact(home, "1001").getPosition());
        assertEquals("张伟", ContactsHelper.getContact(home, "1001").getName());
    }

    /** A new password logs off and back to the login, which the next start also opens; only the new password logs in. */
    @Test
    public void changedPasswordLogsOffAndOnlyTheNewOneLogsIn() throws Exception {
        HomeActivity home = loginToHome("13800000001", "zhang123");
        meTab(server, home).findViewById(R.id.ll_content_change_password).performClick();
        // The password screen starts synchronously from the me tab row.
        MyChangePasswordActivity change = open(MyChangePasswordActivity.class, shadowOf(home).getNextStartedActivity());
        ((EditText) change.findViewById(R.id.et_mychangepassword_old)).setText("zhang123");
        ((EditText) change.findViewById(R.id.et_mychangepassword_new)).setText("zhang456");
        tapAction(change);
        // A successful change starts the login screen and finishes the password screen.
        assertEquals(LoginActivity.class.getName(), nextStarted(change).getComponent().getClassName());
        assertTrue(change.isFinishing());
        List<String> asked = server.getRequests();
        // The last two requests are the password change followed by a logoff, in that order.
        assertEquals("/BA/GeneralAccount/Logoff", asked.get(asked.size() - 1));
        assertEquals("/RA/GeneralAccount/ChangePassword", asked.get(asked.size() - 2));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // After the logoff, a fresh splash screen starts GuideActivity.
        assertEquals(GuideActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // The old password is now refused by the server, and only the new one reaches home.
        loginRefused("13800000001", "zhang123");
        loginToHome("13800000001", "zhang456");
    }

    /**
     * The password screen refuses empty fields and an unchanged password on the device, and shows
     * the server's refusal of a wrong old password or a short new one; each keeps the session.
     */
    @Test
    public void passwordRefusals() throws Exception {
        HomeActivity home = loginToHome("13800000001", "zhang123");
        meTab(server, home).findViewById(R.id.ll_content_change_password).performClick();
        MyChangePasswordActivity change = open(MyChangePasswordActivity.class, shadowOf(home).getNextStartedActivity());
        EditText old = (EditText) change.findViewById(R.id.et_mychangepassword_old);
        EditText fresh = (EditText) change.findViewById(R.id.et_mychangepassword_new);
        // Request count before the on-device checks, which must add no request.
        int asked = server.getRequests().size();
        // Both fields are still empty on this first tap.
        tapAction(change);
        assertEquals("请填写原密码/新密码", ShadowToast.getTextOfLatestToast());
        old.setText("zhang123");
        fresh.setText("zhang123");
        tapAction(change);
        assertEquals("新密码不能与原密码相同", ShadowToast.getTextOfLatestToast());
        assertEquals(asked, server.getRequests().size());

        // Each row holds an old password, a new password and the server's refusal text: a wrong
        // old password, then a new one of three characters.
        String[][] refused = {{"wrong123", "zhang456", "原密码错误"}, {"zhang123", "z45", "新密码不能少于6位"}};
        for (String[] r : refused) {
            old.setText(r[0]);
            fresh.setText(r[1]);
            int shown = ShadowToast.shownToastCount();
            tapAction(change);
            assertEquals(r[2], nextToast(shown));
        }
        // Neither refusal ends the session: the screen stays open and no logoff request was sent.
        assertFalse(change.isFinishing());
        assertFalse(server.getRequests().contains("/BA/GeneralAccount/Logoff"));
    }

    /** A new number, with a dialing code from the login's list, takes the texted code; the new number logs in, the old one no more. */
    @Test
    public void changedPhoneNumberLogsIn() throws Exception {
        HomeActivity home = loginToHome("13800000001", "zhang123");
        XPersonDetailEditActivity detail = ownProfile(home);
        detail.findViewById(R.id.rl_phone).performClick();
        MyChangePhoneNumberActivity phone = open(MyChangePhoneNumberActivity.class, shadowOf(detail).getNextStartedActivity());

        phone.findViewById(R.id.text_chang_number_phone_code).performClick();
        Intent pick = shadowOf(phone).getNextStartedActivity();
        // The code list loads from the server, so the test waits for its adapter before tapping.
        CountryCodeSelectionActivity codes = open(CountryCodeSelectionActivity.class, pick);
        final ListView list = (ListView) codes.findViewById(R.id.list);
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() { return list.getAdapter() != null; } }));
        list.performItemClick(null, 0, 0);
        shadowOf(phone).receiveResult(pick, shadowOf(codes).getResultCode(), shadowOf(codes).getResultIntent());
        // The first entry comes back without its plus sign, and the phone screen puts it back for
        // display.
        assertEquals("+86", ((TextView) phone.findViewById(R.id.text_chang_number_phone_code)).getText().toString());

        ((EditText) phone.findViewById(R.id.et_mychangephonenumber_new)).setText("13900000009");
        phone.findViewById(R.id.button_change_phone_vcode).performClick();
        // The send-code button is disabled at once after the tap, before the server has answered.
        assertFalse(phone.findViewById(R.id.button_change_phone_vcode).isEnabled());
        final StandInServer s = server;
        // The server records the code it texts to each number, and the test types in the code it
        // recorded for the new number.
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() { return s.me.codeSentTo("13900000009") != null; } }));
        ((EditText) phone.findViewById(R.id.et_mychangephone_sms)).setText(server.me.codeSentTo("13900000009"));
        tapAction(phone);
        // A successful change starts the home screen.
        assertEquals(HomeActivity.class.getName(), nextStarted(phone).getComponent().getClassName());

        signOut(home);
        // After sign-out the old number is refused; the new number, with the unchanged password,
        // logs in and becomes the identity's mobile.
        loginRefused("13800000001", "zhang123");
        loginToHome("13900000009", "zhang123");
        assertEquals("13900000009", BaichuanAccountSignedIn.getCurrentIdentity().getMobile());
    }

    /** The phone screen refuses an empty number on the device; the server a wrong code and a number another account has. */
    @Test
    public void phoneNumberRefusals() throws Exception {
        HomeActivity home = loginToHome("13800000001", "zhang123");
        XPersonDetailEditActivity detail = ownProfile(home);
        detail.findViewById(R.id.rl_phone).performClick();
        MyChangePhoneNumberActivity phone = open(MyChangePhoneNumberActivity.class, shadowOf(detail).getNextStartedActivity());
        EditText number = (EditText) phone.findViewById(R.id.et_mychangephonenumber_new);
        EditText code = (EditText) phone.findViewById(R.id.et_mychangephone_sms);
        tapAction(phone);
        // An empty number is refused before any code check.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());

        number.setText("13900000009");
        code.setText("000000");
        int shown = ShadowToast.shownToastCount();
        tapAction(phone);
        // A code that was never sent is refused with the server's text.
        assertEquals("验证码错误", nextToast(shown));
        // This is the second seed account's number, so the server refuses it as already taken, and
        // the code check's result does not matter.
        number.setText("13800000002");
        shown = ShadowToast.shownToastCount();
        tapAction(phone);
        assertEquals("该手机已被系统内其他用户使用", nextToast(shown));
        // No refusal starts another screen.
        assertNull(shadowOf(phone).getNextStartedActivity());
    }

    /** Settings: the about row shows the app's version and the service number, which dials, and its up arrow leaves; feedback sent from its row is stored with the sender; an empty one is refused. */
    @Test
    public void settingsAboutAndFeedback() throws Exception {
        HomeActivity home = loginToHome("13800000001", "zhang123");
        meTab(server, home).findViewById(R.id.ll_content_setting).performClick();
        SettingActivity settings = open(SettingActivity.class, shadowOf(home).getNextStartedActivity());
        settings.findViewById(R.id.ll_content_about).performClick();
        AboutActivity about = open(AboutActivity.class, shadowOf(settings).getNextStartedActivity());
        // The version label joins the app's version name and version code, in the form V, name,
        // space, code in brackets.
        assertEquals("V" + MobileUtil.getVersionName() + " (" + MobileUtil.getVersionCode() + ")",
                ((TextView) about.findViewById(R.id.about_tv_version)).getText().toString());
        TextView tel = (TextView) about.findViewById(R.id.about_tv_tel);
        assertEquals("4001234567", tel.getText().toString());
        tel.performClick();
        // Tapping the service number starts a dial intent with that number's tel URI.
        assertEquals("tel:4001234567", shadowOf(about).getNextStartedActivity().getData().toString());
        upArrow(about);
        // The up arrow finishes the about screen through BaseActivity.
        assertTrue(about.isFinishing());

        settings.findViewById(R.id.ll_content_feedback).performClick();
        FeedBackActivity feedback = open(FeedBackActivity.class, shadowOf(settings).getNextStartedActivity());
        EditText text = (EditText) feedback.findViewById(R.id.send_write_et);
        text.setText("   ");
        tapAction(feedback);
        // Feedback of only spaces is refused with a toast and sends nothing.
        assertEquals("反馈内容不能为空！", nextToast(ShadowToast.shownToastCount()));
        text.setText(" 列表有时加载慢 ");
        int shown = ShadowToast.shownToastCount();
        tapAction(feedback);
        assertEquals("谢谢反馈！", nextToast(shown));
        // Sending shows a thanks toast and finishes the feedback screen.
        assertTrue(feedback.isFinishing());
        assertEquals(1, server.me.feedback().size());
        // The stored entry begins with the sender id, the first account's id as the earlier
        // contact lookup shows, then a pipe, some text, a colon, the trimmed message and another
        // pipe.
        assertTrue(server.me.feedback().get(0), server.me.feedback().get(0).matches("1001\\|.*:列表有时加载慢\\|.*"));
    }

    /** An account with two enterprises switches on the me tab to the other one, and home opens for it. */
    @Test
    public void switchEnterpriseReloadsHomeForTheOther() throws Exception {
        HomeActivity home = loginToHome("13800000002", "lina5678");
        // A login to the two-enterprise account lands in its first enterprise, the default one.
        assertEquals("山海科技", BaichuanAccountSignedIn.getCurrentIdentity().getEnterpriseName());
        meTab(server, home).findViewById(R.id.ll_content_change_enterprise).performClick();
        // The me tab row opens the same partner list that a login with two enterprises shows.
        PartnerSelectionActivity partners = open(PartnerSelectionActivity.class, shadowOf(home).getNextStartedActivity());
        ((ListView) partners.findViewById(R.id.account_list)).performItemClick(null, 1, 1);
        home = open(HomeActivity.class, nextStarted(partners));
        // The switch sends exactly one switch request, and the identity, post and synced contacts
        // then belong to the other enterprise.
        assertEquals(1, Collections.frequency(server.getRequests(), "/BA/BaichuanUserAccount/SwitchBaichuanUser"));
        assertEquals("北辰贸易", BaichuanAccountSignedIn.getCurrentIdentity().getEnterpriseName());
        assertEquals("销售顾问", BaichuanAccountSignedIn.getCurrentIdentity().getPost());
        assertEquals("赵强", ContactsHelper.getContact(home, "2002").getName());
    }

    /**
     * A photo taken from one's profile is cropped, uploaded and set as the avatar: the server keeps
     * it, the me tab shows it, and a tap on the profile's head opens it large.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void takenPhotoBecomesTheAvatar() throws Exception {
        // External storage must report mounted before the camera flow, and TestMediaStore is
        // installed before any screen opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TestMediaStore.install();
        HomeActivity home = loginToHome("13800000001", "zhang123");
        XPersonDetailEditActivity detail = ownProfile(home);
        detail.findViewById(R.id.camera_img).performClick();
        // Taps the view with id 1 in the dialog that the camera icon opened; the intent it starts
        // must be an image capture.
        ShadowDialog.getLatestDialog().findViewById(1).performClick();
        Intent camera = shadowOf(detail).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera app's part: a photo at the path asked for.
        Bitmap photo = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(30, 144, 255));
        // Stands in for the camera app: a 320×240 JPEG in the one colour rgb(30,144,255) is
        // written to the path the intent's EXTRA_OUTPUT names.
        try (FileOutputStream out = new FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The photo is already at the path that was asked for, so the result carries no data
        // intent.
        shadowOf(detail).receiveResult(camera, Activity.RESULT_OK, null);
        ScreenshotZoomActivity crop = open(ScreenshotZoomActivity.class, shadowOf(detail).getNextStartedActivity());
        // Opening the crop screen also finishes the profile detail.
        assertTrue(detail.isFinishing());

        crop.findViewById(R.id.btn_rshot_Save).performClick();
        final ScreenshotZoomActivity c = crop;
        // Saving uploads the cropped photo, and the crop screen finishes once the upload has run.
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() { return c.isFinishing(); } }));
        String avatar = shadowOf(crop).getResultIntent().getStringExtra(ScreenshotZoomActivity.HEADURL);
        assertFalse(avatar.isEmpty());
        // The crop's result holds a non-empty avatar URL, the same one the signed-in identity now
        // holds.
        assertEquals(avatar, BaichuanAccountSignedIn.getCurrentIdentity().getProfileImage());

        // The profile shows the new avatar, downloaded from the server; its head opens it large.
        detail = ownProfile(home);
        final ImageView small = (ImageView) detail.findViewById(R.id.single_head_img);
        // Polls until the small head image shows the photo's colour, that is, until the download
        // and decode have finished.
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() { return showsPhoto(small); } }));
        small.performClick();
        SingleImageLookActivity look = open(SingleImageLookActivity.class, shadowOf(detail).getNextStartedActivity());
        final ImageView large = (ImageView) look.findViewById(R.id.iv_def_head);
        // The large view loads the same avatar separately, so it needs its own wait.
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() { return showsPhoto(large); } }));
    }

    /** Whether the view shows the taken photo's colour (as the crop's 16-bit pixels give it back). */
    static boolean showsPhoto(ImageView view) {
        // Until the image has loaded, the view holds another kind of drawable, and the check
        // returns false.
        if (!(view.getDrawable() instanceof BitmapDrawable)) return false;
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int middle = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        // Each channel of the centre pixel may differ from the photo's colour by up to 9. With
        // 16-bit pixels, for example, red 30 keeps only its top 5 bits and comes back as 24, off
        // by 6; green 144 survives 6 bits exactly.
        return Math.abs(Color.red(middle) - 30) < 10 && Math.abs(Color.green(middle) - 144) < 10 && Math.abs(Color.blue(middle) - 255) < 10;
    }
}
