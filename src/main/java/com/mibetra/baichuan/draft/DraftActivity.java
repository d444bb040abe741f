/*
 * Lists saved drafts from a DAO in a ListView, showing each draft's status, time and action
 * button, and lets the user send, reopen or delete them. init() builds a fresh list of EditDraft
 * wrappers from mIDraftDao and hands it to DraftAdapter, so the activity and the adapter share one
 * list reference. It also pushes the draft count to ReminderManager. Send-status events arrive
 * through onEventMainThread, which reloads at once for type 3 and sets dataChange so onResume
 * reloads once more. Static nested listener classes keep a back reference to the activity or
 * adapter and route clicks to sendDraft, clickToSend, deleteOneItem or deleteAllItem, usually
 * behind a MyDialog confirmation.
 */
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
import com.mibetra.baichuan.utils.ToastUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import com.mibetra.baichuan.utils.DialogUtils2;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import com.mibetra.baichuan.utils.DateTimeUtils;
import java.util.Date;
import com.mibetra.baichuan.dialogs.MyDialog.myDiaLogListener;

public class DraftActivity extends BaseActivity {
    ListView draftListView;

    /**
     * Source of the draft list; it must be assigned in onCreate before the first init() call.
     */
    IDraftDao mIDraftDao;

    DraftAdapter mDraftAdapter;

    /**
     * Read only in this code. When true, item clicks are ignored, status-icon clicks toggle
     * selection, and getView draws checkbox or progress states.
     */
    boolean isEdit = false;

    private Toolbar mToolbar;

    /**
     * Set by onEventMainThread and consumed by onResume, which reloads the list once and clears
     * the flag.
     */
    boolean dataChange = false;

    /**
     * Replaced on every showConfirmDialog call, so only the most recent confirm dialog is
     * reachable through it.
     */
    MyDialog mydialog;

    /**
     * Null until the first init(). After that, each init() replaces it with a new list that is
     * also handed to the adapter.
     */
    List<EditDraft> items = null;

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
        // The DAO and draftListView must both exist before init(), because init reads the DAO and
        // attaches the adapter to the list view.
        mIDraftDao = DaoFactory.getInstance().getDraftDao();
        init();
        draftListView.setOnItemLongClickListener(new DraftLongClickListener(this));
        draftListView.setOnItemClickListener(new DraftClickListener(this));
    }

    @Override
    public void showConfirmDialog(Context context, String title, View.OnClickListener listener) {
        // Kept in mydialog because ConfirmDialogListener dismisses through this field. Confirm dismisses
        // and then runs listener; the other button only dismisses.
        mydialog = new MyDialog(context, new ConfirmDialogListener(this, listener));
        mydialog.setHeaderText(title);
        mydialog.setCanceledOnTouchOutside(false);
        mydialog.show();
    }

    /**
     * Expects position to be a valid index into items; an out-of-range index makes List.get throw.
     * Deleting position 1 of three drafts calls deleteSelf on that VO, leaves two rows, and
     * reports a count of 2.
     */
    final void deleteOneItem(int position) {
        if (items != null && items.size() > 0 && items.get(position) != null && items.get(position).vo != null) {
            EditDraft editDraft = items.get(position);
            BaseVO vo = editDraft.vo;
            vo.deleteSelf();
            items.remove(editDraft);
            if (mDraftAdapter != null) {
                mDraftAdapter.setItems(items);
                mDraftAdapter.notifyDataSetChanged();
            }
            // The count is read from the adapter after setItems, so it equals the list's new size.
            ReminderManager.updateReminderCount(3, mDraftAdapter.getCount());
        }
    }

    final void deleteAllItem() {
        if (items != null && items.size() > 0) {
            // Drafts whose VO is null are skipped, but they are still dropped by the clear below.
            for (EditDraft editDraft : items) {
                BaseVO vo = editDraft.vo;
                if (vo != null) {
                    vo.deleteSelf();
                }
            }
            // Clears the list in place, so the adapter, which holds the same reference, also sees
            // an empty list before it redraws.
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
        // Reloads only when an event flagged a change while the activity was not in front.
        if (dataChange) {
            init();
            dataChange = false;
        }
    }

    /**
     * The VO travels in the intent under "vo_key". Only draft type 4 sets a target class
     * (SendNoticeReplyActivity), and the switch falls through into a default case that just
     * breaks.
     */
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

    public void init() {
        // Each call rebuilds the list from the DAO instead of patching the current one. For
        // example, five stored VOs give a reminder count of 5 and five EditDrafts, each with
        // checkState 1.
        List<BaseVO> list = mIDraftDao.getBaseVOs();
        BaseVO vo = null;
        int size = list.size();
        ReminderManager.updateReminderCount(3, size);
        items = new ArrayList<EditDraft>(size);
        EditDraft editDraft = null;
        for (int i = 0; i < size; i++) {
            vo = list.get(i);
            editDraft = new EditDraft(this, vo, 1);
            items.add(editDraft);
        }

        // The first call creates the adapter and attaches it to the list view. Later calls swap in
        // the new list and redraw.
        if (mDraftAdapter == null) {
            mDraftAdapter = new DraftAdapter(this, items, DraftActivity.this);
            draftListView.setAdapter(mDraftAdapter);
        } else {
            mDraftAdapter.setItems(items);
            mDraftAdapter.notifyDataSetChanged();
        }
    }

    protected void initTitle() {
        // Shows the return button wired to close(), hides the right and drop buttons, and sets a
        // fixed title text.
        View returnView = findViewById(R.id.title_return);
        returnView.setVisibility(View.VISIBLE);
        TextView rightBtn = (TextView) findViewById(R.id.title_right_btn);
        TextView titleText = (TextView) findViewById(R.id.topbar_title);
        TextView editBtn = (TextView) findViewById(R.id.title_drop);
        rightBtn.setVisibility(View.GONE);
        returnView.setOnClickListener(new ReturnClickListener(this));
        titleText.setText("草稿箱");
        editBtn.setVisibility(View.GONE);
    }

    /**
     * Public because ReturnClickListener, the title's return button, calls it from outside.
     */
    @Override
    public void close() {
        super.close();
    }

    protected void onClickRight(View v) {

    }

    /**
     * Only state 1 and state 3 act here; drafts in any other state are ignored. State 1 asks for
     * confirmation, and state 3 opens the editor directly.
     */
    protected void sendDraft(final BaseVO vo) {
        if (vo.state == 1) {
            // A draft whose location is out of date gets a dialog that the user cannot dismiss by
            // touching outside or pressing back. Its positive button strips the location and
            // reopens the draft for editing.
            if (vo.isOverdueLocation()) {
                MyDialog dialog = new MyDialog(mContext);
                ExpiredLocationDialogListener listener = new ExpiredLocationDialogListener(this, dialog, vo);
                dialog.setPositiveText("编辑");
                dialog.setNegativeText("取消");
                dialog.setListener(listener);
                dialog.setHeaderText("该信息中包含的定位已过期，如需要发送位置信息请重新定位。");
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            } else {
                // The normal send confirmation can be dismissed by tapping outside; it then leaves
                // the draft unchanged.
                MyDialog dialog = new MyDialog(mContext);
                dialog.setListener(new SendConfirmDialogListener(this, dialog, vo));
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
                // Type 3 events carry a Draft in data. The matching row is found by draftID: state
                // 2 removes it, and any other state copies the error text and state onto the row's
                // VO.
                Draft draft = (Draft) notify.data;
                if (mDraftAdapter != null && items != null) {
                    Iterator<EditDraft> iterator = items.iterator();
                    while (iterator.hasNext()) {
                        EditDraft next = iterator.next();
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
                    // init() reloads everything from the DAO afterwards, so the list shown comes
                    // from storage, not from the in-place edit above.
                    init();
                }
                dataChange = true;
            }
            // Type 7 only marks the list stale; the reload waits for onResume.
            if (notify.type == 7) {
                dataChange = true;
            }
        }
    }

    static class DraftLongClickListener implements AdapterView.OnItemLongClickListener {
        final DraftActivity activity;

        DraftLongClickListener(DraftActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            String[] ids = new String[] { "删除该条草稿", "清空草稿箱" };
            DialogUtils2.createLongClickDialog(activity, ids, new LongClickMenuListener(this, position)).show();
            // Returning true consumes the long press, so the regular item-click listener does not
            // also fire for it.
            return true;
        }

        /**
         * Captures the list position at long-press time. The one-item delete uses that same
         * position after the user confirms.
         */
        static class LongClickMenuListener implements View.OnClickListener {
            final DraftLongClickListener outer;
            final int position;

            LongClickMenuListener(DraftLongClickListener longClickListener, int position) {
                outer = longClickListener;
                this.position = position;
            }

            @Override
            public void onClick(View view) {
                // Relies on the menu items having ids 0 and 1, in the order of the labels built in
                // DraftLongClickListener. Any other id does nothing. Both choices ask for confirmation before
                // acting.
                switch (view.getId()) {
                    case 0:
                        outer.activity.showConfirmDialog(outer.activity, "确定删除该条草稿吗？", new DeleteOneConfirmListener(this));
                        break;
                    case 1:
                        outer.activity.showConfirmDialog(outer.activity, "是否要清空草稿箱？", new DeleteAllConfirmListener(this));
                        break;
                    default:
                        break;
                }
            }

            static class DeleteOneConfirmListener implements View.OnClickListener {
                final LongClickMenuListener outer;

                DeleteOneConfirmListener(LongClickMenuListener menuListener) {
                    outer = menuListener;
                }

                @Override
                public void onClick(View view) {
                    // Deletes by the position captured when the menu opened, not by the draft
                    // object itself.
                    outer.outer.activity.deleteOneItem(outer.position);
                }
            }

            static class DeleteAllConfirmListener implements View.OnClickListener {
                final LongClickMenuListener outer;

                DeleteAllConfirmListener(LongClickMenuListener menuListener) {
                    outer = menuListener;
                }

                @Override
                public void onClick(View view) {
                    outer.outer.activity.deleteAllItem();
                }
            }
        }
    }

    static class DraftClickListener implements AdapterView.OnItemClickListener {
        final DraftActivity activity;

        DraftClickListener(DraftActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Ignored in edit mode, and for drafts in state 0. Any other state goes straight to
            // clickToSend, so a plain row tap skips the confirmation that sendDraft shows for
            // state 1.
            if (!activity.isEdit) {
                EditDraft draft = (EditDraft) parent.getItemAtPosition(position);
                if (draft.vo.state != 0) {
                    activity.clickToSend(draft.vo);
                }
            }
        }
    }

    /**
     * Dismisses whichever dialog activity.mydialog holds when clicked. That is the dialog this
     * listener was built for unless a newer confirm dialog has replaced the field.
     */
    static class ConfirmDialogListener implements myDiaLogListener {
        final DraftActivity activity;
        final View.OnClickListener listener;

        ConfirmDialogListener(DraftActivity activity, View.OnClickListener listener) {
            this.activity = activity;
            this.listener = listener;
        }

        @Override
        public void onButtonClick(View view) {
            switch (view.getId()) {
                case R.id.dialog_cancel_button:
                    activity.mydialog.dismiss();
                    break;
                case R.id.dialog_confirm_button:
                    activity.mydialog.dismiss();
                    listener.onClick(view);
                    break;
            }
        }
    }

    static class ReturnClickListener implements View.OnClickListener {
        final DraftActivity activity;

        ReturnClickListener(DraftActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.close();
        }
    }

    static class ExpiredLocationDialogListener implements myDiaLogListener {
        final DraftActivity activity;
        final MyDialog dialog;
        final BaseVO vo;

        ExpiredLocationDialogListener(DraftActivity activity, MyDialog dialog, BaseVO vo) {
            this.activity = activity;
            this.dialog = dialog;
            this.vo = vo;
        }

        @Override
        public void onButtonClick(View view) {
            switch (view.getId()) {
                case R.id.dialog_confirm_button:
                    dialog.dismiss();
                    // The location attachment is removed from the VO before it is passed to the
                    // editor, so the editor receives the draft without the out-of-date location.
                    vo.removeLocationAttach();
                    activity.clickToSend(vo);
                    break;
                case R.id.dialog_cancel_button:
                    dialog.dismiss();
                    break;
            }
        }
    }

    static class SendConfirmDialogListener implements myDiaLogListener {
        final DraftActivity activity;
        final MyDialog dialog;
        final BaseVO vo;

        SendConfirmDialogListener(DraftActivity activity, MyDialog dialog, BaseVO vo) {
            this.activity = activity;
            this.dialog = dialog;
            this.vo = vo;
        }

        @Override
        public void onButtonClick(View view) {
            switch (view.getId()) {
                case R.id.dialog_confirm_button:
                    dialog.dismiss();
                    // Setting state 0 before handing the draft to SenderManager makes the redraw
                    // show the row's in-progress look, with the fill text shown and the action
                    // button hidden. The outcome returns later as a type-3 event.
                    vo.state = 0;
                    SenderManager.getInstance().sendDraft(vo);
                    activity.mDraftAdapter.notifyDataSetChanged();
                    break;
                case R.id.dialog_cancel_button:
                    dialog.dismiss();
                    break;
            }
        }
    }

    /**
     * Renders EditDraft rows from a list it shares with the activity; setItems replaces the
     * reference but does not copy the list.
     */
    public static class DraftAdapter extends BaseAdapter {

        final DraftActivity activity;
        List<EditDraft> items = null;

        Context context = null;

        public long getItemId(int position) {
            return 0L;
        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        public DraftAdapter(DraftActivity drafts, List items, Context context) {

            super();
            this.activity = drafts;
            this.items = items;
            this.context = context;
        }

        public void setItems(List<EditDraft> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the ListView shows its empty view.
            return items == null ? 0 : items.size();
        }

        public EditDraft getItemAt(int position) {
            // Returns null only when the list is null; an out-of-range position throws from
            // List.get.
            return items == null ? null : items.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder = null;
            // Standard view-holder reuse: a row layout is inflated once, its child views are
            // cached in a Holder stored as the view's tag, and recycled rows take the Holder back
            // from the tag.
            if (null == convertView) {
                convertView = LayoutInflater.from(this.context).inflate(R.layout.draft_item, null);
                holder = new Holder(this);
                holder.contentText = (TextView) convertView.findViewById(R.id.content);
                holder.errorText = (TextView) convertView.findViewById(R.id.error_text);
                holder.dateText = (TextView) convertView.findViewById(R.id.date);
                holder.typeText = (TextView) convertView.findViewById(R.id.type);
                holder.statusIcon = (ImageView) convertView.findViewById(R.id.status_icon);
                holder.deleteIcon = (ImageView) convertView.findViewById(R.id.delete_icon);
                holder.actionText = (TextView) convertView.findViewById(R.id.action_btn);
                holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progress_bar);
                holder.fillText = (TextView) convertView.findViewById(R.id.fill);
                holder.selectLayout = convertView.findViewById(R.id.select_layout);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            EditDraft draft = getItemAt(position);
            BaseVO vo = draft.vo;

            holder.contentText.setText(vo.showContent());
            holder.contentText.setCursorVisible(false);
            holder.typeText.setText(vo.getTypeName());
            String locationState = vo.getLocationState();
            Date createDate = vo.createDate;
            // A nonzero lastOperationTime replaces the creation date. With lastOperationTime 0,
            // the row shows createDate.
            if (vo.lastOperationTime != 0L)
                createDate = new Date(vo.lastOperationTime);
            // When the VO reports a location state, that text is appended directly after the
            // relative time.
            if (locationState != null)
                holder.dateText.setText(DateTimeUtils.formatRelative(createDate, null) + locationState);
            else {
                holder.dateText.setText(DateTimeUtils.formatRelative(createDate, null));
            }
            // Every view is reset to a default first, because a recycled row still carries the
            // visibility and text of the draft it last showed.
            holder.deleteIcon.setVisibility(View.GONE);
            holder.dateText.setVisibility(View.VISIBLE);
            holder.dateText.setCursorVisible(false);
            holder.statusIcon.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);
            holder.selectLayout.setVisibility(View.GONE);
            holder.actionText.setVisibility(View.VISIBLE);
            holder.actionText.setText("发送");
            holder.errorText.setTextColor(Color.RED);
            holder.errorText.setVisibility(View.GONE);
            // In edit mode, checkState 1 shows a progress bar for a state-0 draft and an
            // unselected box otherwise. checkState 2 shows a selected box and the delete icon and
            // hides the send button. Outside edit mode the status icon is hidden.
            if (activity.isEdit) {
                switch (draft.checkState) {
                    case 1:
                        if (vo.state == 0) {
                            holder.statusIcon.setVisibility(View.GONE);
                            holder.progressBar.setVisibility(View.VISIBLE);
                        } else {
                            holder.statusIcon.setImageResource(R.drawable.sift_unselect);
                            holder.selectLayout.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2:
                        holder.statusIcon.setImageResource(R.drawable.sift_select);
                        holder.selectLayout.setVisibility(View.VISIBLE);
                        holder.deleteIcon.setVisibility(View.VISIBLE);
                        holder.actionText.setVisibility(View.GONE);
                        break;
                }
            } else {
                holder.statusIcon.setVisibility(View.GONE);
            }
            holder.fillText.setVisibility(View.GONE);
            // The draft state is applied after the edit-mode layout and can override it. For
            // example, state 0 always hides the status icon and the action button, even when the
            // row is selected in edit mode.
            switch (vo.state) {
                case 0:
                    holder.statusIcon.setVisibility(View.GONE);
                    holder.fillText.setVisibility(View.VISIBLE);
                    holder.actionText.setVisibility(View.GONE);
                    break;
                case 1:
                    // A null or empty error keeps the error line hidden; any other text is shown
                    // in red, the default set above.
                    if ((vo.error == null) || ("".equals(vo.error))) {
                        holder.errorText.setVisibility(View.GONE);
                    } else {
                        holder.errorText.setVisibility(View.VISIBLE);
                        holder.errorText.setText(vo.error);
                    }
                    break;
                case 2:
                    holder.statusIcon.setImageResource(R.drawable.no_select);
                    break;
                case 3:
                    // State 3 shows a fixed prompt in orange and relabels the action button. The
                    // case then falls into default, which only breaks.
                    holder.errorText.setText("缺少必填项请继续填写");
                    holder.errorText.setTextColor(0xFFF9851C);
                    holder.actionText.setText("填写");
                    holder.errorText.setVisibility(View.VISIBLE);
                default:
                    break;

            }

            // New listeners are attached on every bind so they capture this position's draft and
            // VO, not those of a row that was recycled.
            holder.statusIcon.setOnClickListener(new RowClickListener(this, draft, vo));
            holder.actionText.setOnClickListener(new SendClickListener(this, vo));
            holder.deleteIcon.setOnClickListener(new DeleteClickListener(this, draft, vo));
            return convertView;
        }


        static class RowClickListener implements View.OnClickListener {
            final DraftAdapter adapter;
            final EditDraft draft;
            final BaseVO vo;

            RowClickListener(DraftAdapter adapter, EditDraft draft, BaseVO vo) {
                this.adapter = adapter;
                this.draft = draft;
                this.vo = vo;
            }

            @Override
            public void onClick(View view) {
                // Edit mode toggles checkState between 1 and 2 and redraws; any other value is
                // left unchanged. Outside edit mode the click acts like the send button.
                if (adapter.activity.isEdit) {
                    if (draft.checkState == 1) {
                        draft.checkState = 2;
                    } else if (draft.checkState == 2) {
                        draft.checkState = 1;
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.activity.sendDraft(vo);
                }
            }
        }

        static class SendClickListener implements View.OnClickListener {
            final DraftAdapter adapter;
            final BaseVO vo;

            SendClickListener(DraftAdapter adapter, BaseVO vo) {
                this.adapter = adapter;
                this.vo = vo;
            }

            @Override
            public void onClick(View view) {
                // Goes through sendDraft, so state 1 drafts are confirmed first and state 3 drafts
                // open the editor.
                adapter.activity.sendDraft(vo);
            }
        }

        static class DeleteClickListener implements View.OnClickListener {
            final DraftAdapter adapter;
            final EditDraft draft;
            final BaseVO vo;

            DeleteClickListener(DraftAdapter adapter, EditDraft draft, BaseVO vo) {
                this.adapter = adapter;
                this.draft = draft;
                this.vo = vo;
            }

            @Override
            public void onClick(View view) {
                // Removes the row from the adapter's list, which after init() is the activity's
                // items list too. That is why the empty check below reads the activity's list.
                adapter.items.remove(draft);
                vo.deleteSelf();
                adapter.notifyDataSetChanged();
                if (adapter.activity.items == null || adapter.activity.items.isEmpty()) {
                    ToastUtils.show("草稿箱全部清空了!");
                }
            }
        }

        /**
         * Caches a row's child views so getView can rebind a recycled row without looking up each
         * view again.
         */
        static class Holder {
            public TextView contentText;
            public TextView dateText;
            public TextView typeText;
            public ImageView statusIcon;
            public TextView errorText;
            public View selectLayout;
            public TextView actionText;
            public ImageView deleteIcon;
            public ProgressBar progressBar;
            public TextView fillText;
            final DraftAdapter adapter;

            Holder(DraftAdapter adapter) {
                this.adapter = adapter;
            }
        }
    }

    /**
     * Pairs a stored VO with a checkbox state; init() always creates these with checkState 1.
     */
    public static class EditDraft {
        final DraftActivity activity;
        /**
         * 1：选框未选中，2：选框已选中。
         */
        public int checkState;

        public BaseVO vo;

        public EditDraft(DraftActivity activity, BaseVO vo, int checkState) {
            this.activity = activity;
            this.checkState = checkState;
            this.vo = vo;
        }
    }
}
