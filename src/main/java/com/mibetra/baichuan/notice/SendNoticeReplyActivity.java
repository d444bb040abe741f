package com.mibetra.baichuan.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.draft.BaseVO;
import com.mibetra.baichuan.draft.ReplyVO;
import com.mibetra.baichuan.draft.SenderManager;
import com.mibetra.baichuan.utils.ActionBarHelper;
import com.mibetra.baichuan.utils.ToastUtils;

/**
 * Writes a reply to a notice, or to a reply of it. The reply travels as a draft (extra vo_key):
 * sending hands it to SenderManager, leaving may keep it in the draft box, and the draft box opens
 * it here again.
 */
public class SendNoticeReplyActivity extends BCBaseFsSendActivity {
    public static final String VO_KEY = "vo_key";

    /**
     * @param employeeID  who wrote the notice or reply answered
     * @param replyID     the reply answered, "" for the notice itself
     * @param replyToName its writer's name when answering a reply
     * @param hint        the notice writer's name
     */
    public static void startNoticeReply(Context context, String noticeID, int employeeID, String replyID,
            String replyToName, String hint, boolean isReplyToReply) {
        ReplyVO vo = new ReplyVO();
        String name = isReplyToReply ? replyToName : hint;
        vo.remarkJson1 = new ReplyVO.ReplyRemarkJson1(name, null, noticeID, replyID);
        vo.setReplyToEmployeeIDMap(vo.createHashMap(employeeID, name));
        Intent intent = new Intent(context, SendNoticeReplyActivity.class);
        intent.putExtra(VO_KEY, vo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_notice_replay_layout);
        mBaseVO = (BaseVO) getIntent().getSerializableExtra(VO_KEY);
        ReplyVO vo = (ReplyVO) mBaseVO;
        ActionBarHelper.setupToolbar(this, (Toolbar) findViewById(R.id.toolbar), "回复");
        initView();
        if (vo.remarkJson1 != null && vo.remarkJson1.replyToName != null)
            edtContent.setHint("回复 " + vo.remarkJson1.replyToName);
    }

    @Override
    void send() {
        saveSendInfo();
        if (!mBaseVO.validate()) {
            ToastUtils.show("请输入回复内容");
            return;
        }
        hideInput();
        SenderManager.getInstance().sendDraft(mBaseVO);
        finish();
    }

    @Override
    Class<?> getChildClass() {
        return SendNoticeReplyActivity.class;
    }
}
