/*
 * Keeps its own sorted copy of session records for a ListView, with sticky sessions first and the
 * rest by ordering time, newest first. Records arrive by full replacement, by id-based merges, or
 * as last-message updates from received or pending messages. Small in-place edits change only the
 * name, id or unread fields. Every path that changes ordering time or membership re-sorts with
 * ORDER before notifying. saveVisiblePosition should run before updateSessions so the scroll can
 * be restored. getView builds each row, resolving names through ContactsHelper and avatars through
 * the optional image loader.
 */
package com.mibetra.baichuan.qixin.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.fw.account.UserInfoFileUtil;
import com.mibetra.baichuan.fw.contact.BaichuanContact;
import com.mibetra.baichuan.fw.contact.ContactsHelper;
import com.mibetra.baichuan.qixin.datacontroller.ImgLoaderWithFcp;
import com.mibetra.baichuan.utils.DateTimeUtils;
import com.sybefen.fxdblib.beans.SessionListRec;
import com.sybefen.fxdblib.beans.SessionMessage;
import com.sybefen.fxdblib.beans.SessionMessageTemp;
import com.sybefen.fxdblib.beans.SessionParticipantSLR;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 会话列表的adapter：置顶会话在前，其余按排序时间从新到旧。
 */
public class ShortMessageMainAdapter extends BaseAdapter {

    Context context;
    String selfId;
    ListView listView;
    LayoutInflater inflater;
    /**
     * Owned by the adapter; setSessions copies the given list, so sorting never reorders the
     * caller's list.
     */
    List<SessionListRec> sessions = new ArrayList<SessionListRec>();
    ImgLoaderWithFcp imgLoader;
    /**
     * Written only by saveVisiblePosition and read by updateSessions; both stay 0 until saved,
     * which restores to the top.
     */
    int visiblePosition;
    int visibleTop;

    public ShortMessageMainAdapter(Context context, ListView listView, List<SessionListRec> sessions) {
        this.context = context;
        // Prefixed so it can be compared directly with the prefixed participant ids that
        // getSessionName skips.
        this.selfId = "B." + UserInfoFileUtil.getBaichuanUserId();
        this.listView = listView;
        this.inflater = LayoutInflater.from(context);
        setSessions(sessions);
    }

    public void setImgLoader(ImgLoaderWithFcp imgLoader) {
        this.imgLoader = imgLoader;
    }

    /**
     * Replaces the whole list, keeping the scroll position saveVisiblePosition took.
     */
    public void updateSessions(List<SessionListRec> list) {
        setSessions(list);
        notifyDataSetChanged();
        // Runs after notifyDataSetChanged and restores by index, so if rows were inserted above, a
        // different session can land at the saved spot.
        listView.setSelectionFromTop(visiblePosition, visibleTop);
    }

    /**
     * Changed sessions replace the row of the same id. Deleted ones (status 100 and up, or a
     * negative ordering time) leave the list.
     */
    public void mergeSessions(List<SessionListRec> changed) {
        for (SessionListRec rec : changed) {
            // Remove-then-add replaces the old object entirely; the new record is appended and
            // placed by the sort below.
            int index = indexOf(rec.getSessionId());
            if (index >= 0)
                sessions.remove(index);
            // A record with status 100, or ordering time -1, is removed and not re-added; status 5
            // with ordering time 0 is kept.
            if (rec.getStatus() < 100 && rec.getOrderingTime() >= 0)
                sessions.add(rec);
        }
        // One sort after the whole batch rather than per record.
        sortAndNotify();
    }

    /**
     * A received message, or one being sent, becomes its session's last message.
     */
    public void onNewMessage(SessionMessage msg) {
        setLastMessage(msg.getSessionid(), msg.getSenderId(), msg.getContent(), msg.getMessageType(),
                msg.getMessageTime(), msg.getMsgSendingStatus());
    }

    public void onTempMessage(SessionMessageTemp temp) {
        setLastMessage(temp.getSessionid(), temp.getSenderId(), temp.getContent(), temp.getMessageType(),
                temp.getMessageTime(), temp.getMsgSendingStatus());
    }

    /**
     * A message for a session not in the list is dropped; the session must first come in through
     * setSessions or mergeSessions.
     */
    void setLastMessage(String sessionId, String senderId, String summary, String type, long time, int status) {
        int index = indexOf(sessionId);
        if (index < 0)
            return;
        SessionListRec rec = sessions.get(index);
        rec.setLastMessageSenderId(senderId);
        rec.setLastMessageSummary(summary);
        rec.setLastMessageType(type);
        rec.setLastMessageTime(time);
        rec.setLastMessageStatus(status);
        // Ordering time only moves forward: with ordering 2000 and message time 1500 it stays
        // 2000, so an older message never pushes a session down.
        if (time > rec.getOrderingTime())
            rec.setOrderingTime(time);
        sortAndNotify();
    }

    /**
     * A temporary session got its server id.
     */
    public void refreshSession(String oldId, String newId) {
        int index = indexOf(oldId);
        if (index >= 0) {
            // No re-sort, since the id plays no part in ORDER.
            sessions.get(index).setSessionId(newId);
            notifyDataSetChanged();
        }
    }

    /**
     * Goes through mergeSessions, so the whole record replaces the stored one and the deletion
     * rules apply.
     */
    public void updateNotReadCount(SessionListRec rec) {
        List<SessionListRec> list = new ArrayList<SessionListRec>();
        list.add(rec);
        mergeSessions(list);
    }

    /**
     * Copies only the two unread fields into the stored record; neither affects ORDER, so no sort.
     */
    public void updateReadState(SessionListRec rec) {
        int index = indexOf(rec.getSessionId());
        if (index >= 0) {
            SessionListRec old = sessions.get(index);
            old.setNotReadCount(rec.getNotReadCount());
            old.setNotReadFlag(rec.isNotReadFlag());
            notifyDataSetChanged();
        }
    }

    public void updateSessionName(SessionListRec rec) {
        int index = indexOf(rec.getSessionId());
        if (index >= 0) {
            sessions.get(index).setSessionName(rec.getSessionName());
            notifyDataSetChanged();
        }
    }

    public int getUnreadCount() {
        int count = 0;
        for (SessionListRec rec : sessions)
            count += rec.getNotReadCount();
        return count;
    }

    public void saveVisiblePosition() {
        visiblePosition = listView.getFirstVisiblePosition();
        View first = listView.getChildAt(0);
        // The first child's top is its pixel offset, negative when partly scrolled off; with no
        // children the offset is 0.
        visibleTop = first == null ? 0 : first.getTop();
    }

    /**
     * Scrolls to the next session with unread messages below the first visible row, starting over
     * from the top after the last one.
     */
    public void selectNextUnread() {
        int size = sessions.size();
        int start = listView.getFirstVisiblePosition();
        // Visits every index once, starting just after start and wrapping; i == size checks start
        // itself last. With size 5 and start 3 the order is 4, 0, 1, 2, 3. With size 0 the loop
        // never runs, so there is no modulo by zero.
        for (int i = 1; i <= size; i++) {
            int position = (start + i) % size;
            if (sessions.get(position).getNotReadCount() > 0) {
                listView.setSelection(position);
                return;
            }
        }
    }

    /**
     * Single sessions show the other person's name. A discussion without a name shows its
     * participants' names, leaving out selfId. Everything else shows the session name.
     */
    public static String getSessionName(String selfId, Context context, SessionListRec session) {
        String category = session.getSessionCategory();
        if ("S".equals(category)) {
            // The sub-category is looked up as a prefixed contact id; if no name resolves, control
            // falls through to the session name.
            String name = ContactsHelper.getEmployeeNameByPrefixedId(context, session.getSessionSubCategory());
            if (!TextUtils.isEmpty(name))
                return name;
        } else if ("D".equals(category) && TextUtils.isEmpty(session.getSessionName()) && session.getParticipants() != null) {
            StringBuilder names = new StringBuilder();
            for (SessionParticipantSLR participant : session.getParticipants()) {
                String id = participant.getParticipantId();
                // Skips null ids, ids under two characters and the current user.
                if (id == null || id.length() < 2 || id.equals(selfId))
                    continue;
                String name = ContactsHelper.getEmployeeNameByPrefixedId(context, id);
                if (!TextUtils.isEmpty(name)) {
                    if (names.length() > 0)
                        names.append("、");
                    names.append(name);
                }
            }
            // Two resolved names A and B give "A、B". If none resolve, the result is an empty
            // string, not the session name.
            return names.toString();
        }
        // A null session name becomes an empty string, so setText always gets a non-null value.
        return session.getSessionName() == null ? "" : session.getSessionName();
    }

    void setSessions(List<SessionListRec> list) {
        sessions = new ArrayList<SessionListRec>(list);
        Collections.sort(sessions, ORDER);
    }

    void sortAndNotify() {
        Collections.sort(sessions, ORDER);
        notifyDataSetChanged();
    }

    int indexOf(String sessionId) {
        for (int i = 0; i < sessions.size(); i++) {
            // Linear scan where the first match wins; each stored record needs a non-null session
            // id.
            if (sessions.get(i).getSessionId().equals(sessionId))
                return i;
        }
        return -1;
    }

    static final Comparator<SessionListRec> ORDER = new Comparator<SessionListRec>() {
        @Override
        public int compare(SessionListRec lhs, SessionListRec rhs) {
            // Any sticky session precedes any non-sticky one, regardless of time.
            if (lhs.isSetAsSticky() != rhs.isSetAsSticky())
                return lhs.isSetAsSticky() ? -1 : 1;
            // Arguments are swapped to sort descending: times 100 and 200 put 200 first.
            return Long.compare(rhs.getOrderingTime(), lhs.getOrderingTime());
        }
    };

    @Override
    public int getCount() {
        return sessions.size();
    }

    @Override
    public Object getItem(int position) {
        return sessions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable across re-sorts.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows keep old values, so each text field below is set on every call.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.shortmessage_item_layout, parent, false);
        SessionListRec rec = sessions.get(position);
        ImageView avatar = (ImageView) convertView.findViewById(R.id.session_avatar);
        ((TextView) convertView.findViewById(R.id.session_name)).setText(getSessionName(selfId, context, rec));
        ((TextView) convertView.findViewById(R.id.session_summary)).setText(rec.getLastMessageSummary());
        ((TextView) convertView.findViewById(R.id.session_time)).setText(
                rec.getLastMessageTime() > 0 ? DateTimeUtils.formatRelativeDay(new Date(rec.getLastMessageTime()), false) : "");
        TextView unread = (TextView) convertView.findViewById(R.id.session_unread);
        // A count of 0 hides the badge; its text is still updated.
        unread.setVisibility(rec.getNotReadCount() > 0 ? View.VISIBLE : View.GONE);
        unread.setText(String.valueOf(rec.getNotReadCount()));
        // Avatars load only after setImgLoader. Single sessions use the contact's profile image as
        // a thumbnail, and others use the portrait URL, each with the default avatar resource
        // passed in.
        if (imgLoader != null) {
            if ("S".equals(rec.getSessionCategory())) {
                BaichuanContact contact = ContactsHelper.getContactByPrefixedId(context, rec.getSessionSubCategory());
                if (contact != null && !TextUtils.isEmpty(contact.getProfileImage()))
                    imgLoader.loadThumbnail(avatar, contact.getProfileImage(), null, R.drawable.ic_default_avatar);
            } else if (!TextUtils.isEmpty(rec.getPortraitPath())) {
                imgLoader.loadImageFromUrl(avatar, rec.getPortraitPath(), null, R.drawable.ic_default_avatar);
            }
        }
        return convertView;
    }
}
