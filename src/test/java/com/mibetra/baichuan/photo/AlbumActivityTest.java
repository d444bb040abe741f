package com.mibetra.baichuan.photo;

import static com.mibetra.baichuan.HomeActivityTest.loginToHome;
import static com.mibetra.baichuan.HomeActivityTest.page;
import static com.mibetra.baichuan.fw.account.LoginActivityTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.mibetra.baichuan.HomeActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.mine.ScreenshotZoomActivity;
import com.mibetra.baichuan.mine.XPersonDetailEditActivity;
import com.mibetra.baichuan.notice.SendNoticeReplyActivity;
import com.mibetra.baichuan.qixin.draft.ImageObjectVO;
import com.mibetra.baichuan.widget.xlistview.XListView;
import com.mibetra.baichuan.qixin.QixinFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {
    /**
     * A fresh server is started before each test and stopped after it, always on the default port.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(StandInServer.DEFAULT_PORT).start();
        QixinFragmentTest.newProcess();
        // Must come before any addImage call, which inserts through the resolver under the media
        // store authority.
        TestMediaStore.install();
    }

    @After
    public void stopServer() {
        QixinFragmentTest.logout();
        server.stop();
    }

    /**
     * A new head from the album: the me tab's profile, its camera icon, 本地相册, an album, one
     * picture; the profile takes it and opens the crop screen with it. The single pick needs a
     * picture and takes no second one.
     */
    @Test
    public void profileHeadPicksOnePictureFromAnAlbum() throws Exception {
        // Two pictures go in Camera and one in Screenshots, giving two albums. b.png has the
        // largest date_added (300), and its path is the one expected at the crop screen.
        TestMediaStore.addImage("Camera", "a.png", 100);
        String newest = TestMediaStore.addImage("Camera", "b.png", 300);
        TestMediaStore.addImage("Screenshots", "s.png", 50);

        HomeActivity home = loginToHome("13800000001", "zhang123");
        ((ViewGroup) home.findViewById(R.id.home_tabs)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page(home, 3).getView().findViewById(R.id.me_header_profile).performClick();
        ActivityController<XPersonDetailEditActivity> profile =
                Robolectric.buildActivity(XPersonDetailEditActivity.class, nextStarted(home)).setup();
        profile.get().findViewById(R.id.camera_img).performClick();
        // The dialog item with id 0 is the first option.
        ShadowDialog.getLatestDialog().findViewById(0).performClick();
        Intent next = nextStarted(profile.get());
        assertEquals(AlbumActivity.class.getName(), next.getComponent().getClassName());

        // one row per album, the newest album first, with its count
        AlbumActivity albums = Robolectric.buildActivity(AlbumActivity.class, next).setup().get();
        ListView rows = (ListView) albums.findViewById(R.id.imageListView);
        // Camera is listed first with a count of 2. Its newest picture (300) is newer than
        // Screenshots' only one (50).
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("Camera", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.album_name)).getText().toString());
        assertEquals("(2)", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.album_count)).getText().toString());
        rows.performItemClick(null, 0, 0);
        next = nextStarted(albums);
        assertEquals(ImageGridViewActivity.class.getName(), next.getComponent().getClassName());

        ImageGridViewActivity grid = Robolectric.buildActivity(ImageGridViewActivity.class, next).setup().get();
        GridView pictures = (GridView) grid.findViewById(R.id.gv_img_group);
        // Only Camera's two pictures are shown, not the one in Screenshots.
        assertEquals(2, pictures.getAdapter().getCount());
        TextView ok = (TextView) grid.findViewById(R.id.display_photo_count_textview);
        ok.performClick();
        // Idling lets the toast be posted before it is read; no activity may start while nothing
        // is chosen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择一张图片!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(grid).getNextStartedActivity());
        // The grid lists newest first, so position 0 is b.png (300) and position 1 is a.png (100).
        // The second tap is refused at the limit of 1, so b.png stays chosen.
        pictures.getAdapter().getView(0, null, pictures).performClick();
        pictures.getAdapter().getView(1, null, pictures).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("最多只能选择1张图片", ShadowToast.getTextOfLatestToast());
        assertEquals("已选择1/1张", ok.getText().toString());
        ok.performClick();

        // The grid hands the choice back by starting the profile again rather than by a result.
        next = shadowOf(grid).getNextStartedActivity();
        assertEquals(XPersonDetailEditActivity.class.getName(), next.getComponent().getClassName());
        // Delivers the intent to the profile activity already built, so the crop screen is started
        // from that same instance.
        profile.newIntent(next);
        Intent crop = shadowOf(profile.get()).getNextStartedActivity();
        assertEquals(ScreenshotZoomActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(newest, crop.getStringExtra(ScreenshotZoomActivity.ScreenshotZoomImgPath));
    }

    /** The intent as the next screen gets it on a device: its extras copied through a parcel, not shared. */
    static Intent parceled(Intent intent) {
        // Writing and reading back through a parcel copies the extras, so a receiver cannot share
        // objects with the sender.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds to the start; without it createFromParcel would read past the written data.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // The copy has already been read out, so the parcel can go back to the pool.
        parcel.recycle();
        return copy;
    }

    /**
     * A notice reply's pictures: 从相册选择, an album, several pictures straight back to the
     * composer (no pool); one tapped opens the viewer, which swipes between them and deletes one, and
     * back hands what is left to the composer.
     */
    @Test
    public void noticeReplyPicksSeveralPicturesAndTheViewerDeletesOne() throws Exception {
        // a.png is the oldest (100) and c.png the newest (300); the oldest is the one expected to
        // survive the delete.
        String oldest = TestMediaStore.addImage("Camera", "a.png", 100);
        TestMediaStore.addImage("Camera", "b.png", 200);
        TestMediaStore.addImage("Camera", "c.png", 300);

        HomeActivity home = loginToHome("13800000001", "zhang123");
        final XListView notices = (XListView) home.findViewById(R.id.notice_listView);
        // Waits for the notice list to load more than three rows, so index 3 exists.
        assertTrue(QixinFragmentTest.await(() -> notices.getAdapter() != null && notices.getAdapter().getCount() > 3));
        // N1003 has no replies yet: its reply button opens the composer
        notices.getAdapter().getView(3, null, notices).findViewById(R.id.notice_btnReply).performClick();
        ActivityController<SendNoticeReplyActivity> composer =
                Robolectric.buildActivity(SendNoticeReplyActivity.class, parceled(nextStarted(home))).setup();
        composer.get().findViewById(R.id.send_picture_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(0).performClick();
        AlbumActivity albums = Robolectric.buildActivity(AlbumActivity.class, parceled(nextStarted(composer.get()))).setup().get();
        ((ListView) albums.findViewById(R.id.imageListView)).performItemClick(null, 0, 0);
        ImageGridViewActivity grid = Robolectric.buildActivity(ImageGridViewActivity.class, parceled(nextStarted(albums))).setup().get();
        GridView pictures = (GridView) grid.findViewById(R.id.gv_img_group);
        pictures.getAdapter().getView(0, null, pictures).performClick();
        // With newest first, positions 0 and 2 are c.png and a.png.
        pictures.getAdapter().getView(2, null, pictures).performClick();
        TextView ok = (TextView) grid.findViewById(R.id.display_photo_count_textview);
        // The limit here is 10, against 1 for the profile head.
        assertEquals("已选择2/10张", ok.getText().toString());
        ok.performClick();

        Intent back = shadowOf(grid).getNextStartedActivity();
        assertEquals(SendNoticeReplyActivity.class.getName(), back.getComponent().getClassName());
        // As with the profile, the picks reach the existing composer through a new intent.
        composer.newIntent(parceled(back));
        GridView images = (GridView) composer.get().findViewById(R.id.send_image_grid);
        // the two pictures and the add cell
        assertEquals(3, images.getAdapter().getCount());
        // Position 1 is the second picture; the add cell follows it.
        images.performItemClick(null, 1, 1);
        Intent look = nextStarted(composer.get());
        assertEquals(MultiImageLookActivity.class.getName(), look.getComponent().getClassName());

        MultiImageLookActivity viewer = Robolectric.buildActivity(MultiImageLookActivity.class, parceled(look)).setup().get();
        TextView position = (TextView) viewer.findViewById(R.id.txtPosition);
        ViewGroup screen = (ViewGroup) viewer.findViewById(R.id.rlLScreen);
        // The pager is found by scanning the screen's children for a ViewPager instance.
        ViewPager pager = null;
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i) instanceof ViewPager) pager = (ViewPager) screen.getChildAt(i);
        }
        // The tapped second cell opens on picture 2 of 2; moving the pager to item 0 must update
        // the label to 1/2.
        assertEquals("2/2", position.getText().toString());
        pager.setCurrentItem(0);
        assertEquals("1/2", position.getText().toString());
        // the newest, shown first, goes; back hands the oldest back to the composer
        viewer.findViewById(R.id.btnControl).performClick();
        // After the delete only one picture remains.
        assertEquals("1/1", position.getText().toString());
        viewer.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(viewer.isFinishing());
        // The back key finishes the viewer with result code 1 and the remaining pictures as a
        // serialized list.
        assertEquals(1, shadowOf(viewer).getResultCode());
        Intent result = parceled(shadowOf(viewer).getResultIntent());
        ArrayList<ImageObjectVO> left = (ArrayList<ImageObjectVO>) result.getSerializableExtra("upload_picture_key");
        assertEquals(1, left.size());
        // Only the oldest picture, a.png, is left.
        assertEquals(oldest, left.get(0).data);
        // Feeds the result back to the composer as the answer to the viewer intent it started.
        shadowOf(composer.get()).receiveResult(look, 1, result);
        // one picture and the add cell
        assertEquals(2, images.getAdapter().getCount());
    }
}
