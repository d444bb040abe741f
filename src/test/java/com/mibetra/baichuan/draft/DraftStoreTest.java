/*
 * Saves a reply draft with its text, reply target and one attached file, then reads it back
 * through the draft DAO and finally deletes it. A small temporary picture file is written first so
 * the attachment has a real path on disk.
 */
package com.mibetra.baichuan.draft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The draft box and the send queue read a reply draft back from the draft database: its text,
 * whom it answers, its state and its files must come back as they were saved.
 */
@RunWith(RobolectricTestRunner.class)
public class DraftStoreTest {

    @Test
    public void replyDraftComesBackWithItsTargetAndFiles() throws Exception {
        File picture = File.createTempFile("reply", ".jpg");
        FileOutputStream out = new FileOutputStream(picture);
        out.write(new byte[] { 1, 2, 3 });
        out.close();
        ReplyVO vo = new ReplyVO();
        vo.content = "收到，马上处理";
        // The third argument is what comes back as remarkJson1.noticeID.
        vo.remarkJson1 = new ReplyVO.ReplyRemarkJson1("张伟", null, "N-1", "");
        vo.setReplyToEmployeeIDMap(vo.createHashMap(1001, "张伟"));
        vo.addUpLoadFile(new Attach(picture.getName(), picture.getPath(), 2));
        // The state given here must come back as back.state. With that state the draft is also
        // listed by getPendingDrafts.
        vo.saveDraft(1);

        IDraftDao dao = DaoFactory.getInstance().getDraftDao();
        List<BaseVO> drafts = dao.getBaseVOs();
        // The draft database must hold only this draft, so element 0 is the one saved.
        assertEquals(1, drafts.size());
        ReplyVO back = (ReplyVO) drafts.get(0);
        assertEquals("收到，马上处理", back.content);
        assertEquals("N-1", back.remarkJson1.noticeID);
        assertEquals(1001, back.replyToEmployeeID);
        assertEquals(1, back.state);
        assertEquals(1, back.upLoadFiles.size());
        // Only the original path of the file is compared. The file name and the 2 passed to Attach
        // are not checked.
        assertEquals(picture.getPath(), back.upLoadFiles.get(0).getOriginalPath());
        assertEquals(1, dao.getPendingDrafts().size());

        // deleteSelf must remove the draft from both the full list and the pending list.
        back.deleteSelf();
        assertTrue(dao.getBaseVOs().isEmpty());
        assertTrue(dao.getPendingDrafts().isEmpty());
    }
}
