package com.mibetra.baichuan.draft;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.ReminderManager;
import com.mibetra.baichuan.dialogs.MyDialog;
import com.mibetra.baichuan.notice.SendNoticeReplyActivity;
import com.mibetra.baichuan.utils.ActionBarHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Screen listing saved drafts. Long-press offers delete one or clear all. Tapping a row opens any
 * draft whose state is not 0; state 0 is what a draft gets when a send starts.
 */
public class DraftActivity extends BaseActivity {
    ListView draftListView;

    IDraftDao mIDraftDao;

    DraftActivity$DraftAdapter mDraftAdapter;

    boolean isEdit = false;

    private Toolbar mToolbar;

    /**
     * Set by Notify events. onResume reloads from the DAO only when this is true, so coming back
     * to the screen does not requery every time.
     */
    boolean dataChange = false;

    MyDialog mydialog;

    /**
     * Rebuilt by init(). The adapter is always handed this same list object, so a removal made
     * through either side is seen by both after notifyDataSetChanged.
     */
    List<DraftActivity$EditDraft> items = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft);
        mToolbar = (Toolbar) this.findViewById(R.id.toolbar);
        ActionBarHelper.setupToolbar(this, mToolbar, this.getString(R.string.new_notice));
        initGestureDetector();
        draftListView = (ListView) findViewById(R.id.listView);
        View emptyView = findViewById(R.id.emptyText);
        draftListView.setEmptyView(emptyView);
        // init() reads from this DAO, so it must be fetched first.
        mIDraftDao = DaoFactory.getInstance().getDraftDao();
        init();
        draftListView.setOnItemLongClickListener(new DraftActivity$1(this));
        draftListView.setOnItemClickListener(new DraftActivity$2(this));
    }

    @Override
    public void showConfirmDialog(Context context, String title, View.OnClickListener listener) {
        // Kept in mydialog because DraftActivity$3 dismisses through this field. Confirm dismisses
        // and then runs listener; the other button only dismisses.
        mydialog = new MyDialog(context, new DraftActivity$3(this, listener));
        mydialog.setHeaderText(title);
        mydialog.setCanceledOnTouchOutside(false);
        mydialog.show();
    }

    /**
     * position is the long-pressed row and must be within items. The guard skips an empty list or
     * a null entry or vo. The draft's deleteSelf runs before it leaves the list.
     */
    final void deleteOneItem(int position) {
        if (items != null && items.size() > 0 && items.get(position) != null && items.get(position).vo != null) {
            DraftActivity$EditDraft editDraft = items.get(position);
            BaseVO vo = editDraft.vo;
            vo.deleteSelf();
            items.remove(editDraft);
            if (mDraftAdapter != null) {
                mDraftAdapter.setItems(items);
                mDraftAdapter.notifyDataSetChanged();
            }
            // Reminder slot 3 is kept equal to the number of drafts shown, as init() also does.
            ReminderManager.updateReminderCount(3, mDraftAdapter.getCount());
        }
    }

    /**
     * Calls deleteSelf on every draft that has a vo, then empties the list. Does nothing on a null
     * or empty list.
     */
    final void deleteAllItem() {
        if (items != null && items.size() > 0) {
            for (DraftActivity$EditDraft editDraft : items) {
                BaseVO vo = editDraft.vo;
                if (vo != null) {
                    vo.deleteSelf();
                }
            }
            items.clear();
            if (mDraftAdapter != null) {
                mDraftAdapter.setItems(items);
                mDraftAdapter.notifyDataSetChanged();
                ReminderManager.updateReminderCount(3, mDraftAdapter.getCount());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (dataChange) {
            init();
            dataChange = false;
        }
    }

    public void clickToSend(BaseVO vo) {
        Intent intent = new Intent();
        intent.putExtra("vo_key", vo);
        switch (vo.draftType) {
            case 4:
                intent.setClass(DraftActivity.this, SendNoticeReplyActivity.class);
            default:
                break;
        }
        startActivity(intent);
    }

    /**
     * Reloads every draft from the DAO and sets reminder slot 3 to that count, e.g. 5 stored
     * drafts give a count of 5. Each draft is wrapped with checkState 1, so any check marks are
     * reset. The adapter is created once; later calls swap in the new list.
     */
    public void init() {
        List<BaseVO> list = mIDraftDao.getBaseVOs();
        BaseVO vo = null;
        int size = list.size();
        ReminderManager.updateReminderCount(3, size);
        items = new ArrayList<DraftActivity$EditDraft>(size);
        DraftActivity$EditDraft editDraft = null;
        for (int i = 0; i < size; i++) {
            vo = list.get(i);
            editDraft = new DraftActivity$EditDraft(this, vo, 1);
            items.add(editDraft);
        }

        if (mDraftAdapter == null) {
            mDraftAdapter = new DraftActivity$DraftAdapter(this, items, DraftActivity.this);
            draftListView.setAdapter(mDraftAdapter);
        } else {
            mDraftAdapter.setItems(items);
            mDraftAdapter.notifyDataSetChanged();
        }
    }

    protected void initTitle() {
        View returnView = findViewById(R.id.title_return);
        returnView.setVisibility(View.VISIBLE);
        TextView rightBtn = (TextView) findViewById(R.id.title_right_btn);
        TextView titleText = (TextView) findViewById(R.id.topbar_title);
        TextView editBtn = (TextView) findViewById(R.id.title_drop);
        rightBtn.setVisibility(View.GONE);
        returnView.setOnClickListener(new DraftActivity$4(this));
        titleText.setText("草稿箱");
        editBtn.setVisibility(View.GONE);
    }

    /**
     * Public because DraftActivity$4, the title's return button, calls it from outside.
     */
    @Override
    public void close() {
        super.close();
    }

    protected void onClickRight(View v) {

    }

    /**
     * State 1 asks for confirmation first and state 3 goes straight to the editor; other states do
     * nothing. The expired-location dialog cannot be dismissed by back or an outside touch, so the
     * user must pick a button.
     */
    protected void sendDraft(final BaseVO vo) {
        if (vo.state == 1) {
            if (vo.isOverdueLocation()) {
                MyDialog dialog = new MyDialog(mContext);
                DraftActivity$5 listener = new DraftActivity$5(this, dialog, vo);
                dialog.setPositiveText("编辑");
                dialog.setNegativeText("取消");
                dialog.setListener(listener);
                dialog.setHeaderText("该信息中包含的定位已过期，如需要发送位置信息请重新定位。");
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            } else {
                MyDialog dialog = new MyDialog(mContext);
                dialog.setListener(new DraftActivity$6(this, dialog, vo));
                dialog.setHeaderText("是否立即发送选中的草稿?");
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }
        } else if (vo.state == 3) {
            clickToSend(vo);
        }
    }

    @Override
    public void onEventMainThread(Notify notify) {
        super.onEventMainThread(notify);
        if (notify != null && notify instanceof Notify) {
            if (notify.type == 3) {// 发送任务状态监听
                // notify.data must be a Draft for type 3, or the cast throws. The match is by
                // draftID. State 2 drops the row; otherwise error and state are copied onto the
                // shown copy. init() then reloads everything from the DAO.
                Draft draft = (Draft) notify.data;
                if (mDraftAdapter != null && items != null) {
                    Iterator<DraftActivity$EditDraft> iterator = items.iterator();
                    while (iterator.hasNext()) {
                        DraftActivity$EditDraft next = iterator.next();
                        if (next.vo.draftID == draft.draftID) {
                            if (draft.state == 2) {
                                iterator.remove();
                                System.out.println("发送成功");
                            } else {
                                System.out.println("发送失败");
                                next.vo.error = draft.error;
                                next.vo.state = draft.state;
                            }
                            break;
                        }
                    }
                    init();
                }
                dataChange = true;
            }
            // Type 7 only marks the list for reload on the next onResume.
            if (notify.type == 7) {
                dataChange = true;
            }
        }
    }
}
