package com.mibetra.baichuan.draft;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.utils.DateTimeUtils;

import java.util.Date;
import java.util.List;

/**
 * Adapter over the EditDraft list shared with the activity. Rows are recycled, so getView resets
 * every view it toggles.
 */
public class DraftActivity$DraftAdapter extends BaseAdapter {

    final DraftActivity activity;
    List<DraftActivity$EditDraft> items = null;

    Context context = null;

    /**
     * Every row reports id 0, so ids cannot tell rows apart; the listeners here go by position.
     */
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public DraftActivity$DraftAdapter(DraftActivity drafts, List items, Context context) {

        super();
        this.activity = drafts;
        this.items = items;
        this.context = context;
    }

    public void setItems(List<DraftActivity$EditDraft> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public DraftActivity$EditDraft getItemAt(int position) {
        // Returns null only when there is no list. position must be in range.
        return items == null ? null : items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DraftActivity$DraftAdapter$Holder holder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.draft_item, null);
            holder = new DraftActivity$DraftAdapter$Holder(this);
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
            holder = (DraftActivity$DraftAdapter$Holder) convertView.getTag();
        }
        // getView is only asked for positions below getCount, so the list is present here.
        DraftActivity$EditDraft draft = getItemAt(position);
        BaseVO vo = draft.vo;

        holder.contentText.setText(vo.showContent());
        holder.contentText.setCursorVisible(false);
        holder.typeText.setText(vo.getTypeName());
        String locationState = vo.getLocationState();
        Date createDate = vo.createDate;
        // A lastOperationTime of 0 means the draft was never touched again, so createDate is shown
        // instead.
        if (vo.lastOperationTime != 0L)
            createDate = new Date(vo.lastOperationTime);
        // The location text is appended directly after the relative date.
        if (locationState != null)
            holder.dateText.setText(DateTimeUtils.formatRelative(createDate, null) + locationState);
        else {
            holder.dateText.setText(DateTimeUtils.formatRelative(createDate, null));
        }
        // Defaults are set first because a recycled row keeps the previous row's visibility and
        // text.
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
        // In edit mode, checkState 1 shows an empty box, or a progress bar if a send is in
        // progress (state 0). checkState 2 shows a checked box and the delete icon and hides the
        // action button.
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
        // Applied after the edit-mode settings, so the draft's state decides the final look. State
        // 0 shows the fill text with no icon or button. State 1 shows error only when it is
        // non-empty. State 2 shows the no_select icon. State 3 shows an orange hint and the "填写"
        // button.
        switch (vo.state) {
            case 0:
                holder.statusIcon.setVisibility(View.GONE);
                holder.fillText.setVisibility(View.VISIBLE);
                holder.actionText.setVisibility(View.GONE);
                break;
            case 1:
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
                holder.errorText.setText("缺少必填项请继续填写");
                holder.errorText.setTextColor(0xFFF9851C);
                holder.actionText.setText("填写");
                holder.errorText.setVisibility(View.VISIBLE);
            default:
                break;

        }

        // Rebound on every call so a recycled row acts on its current draft, not the one it last
        // showed.
        holder.statusIcon.setOnClickListener(new DraftActivity$DraftAdapter$1(this, draft, vo));
        holder.actionText.setOnClickListener(new DraftActivity$DraftAdapter$2(this, vo));
        holder.deleteIcon.setOnClickListener(new DraftActivity$DraftAdapter$3(this, draft, vo));
        return convertView;
    }

}
