/*
 * Shows a list of conversations to pick from. The constructor narrows the given list in place to
 * active single and discussion sessions, then sorts it so sticky sessions come first and newer
 * updates come earlier. getView names each row through ShortMessageMainAdapter and loads avatars
 * through the ImgLoaderWithFcp passed to setImgLoader. That setter must run before any row that
 * needs an avatar is drawn, because getView calls the loader with no null check.
 */
package com.mibetra.baichuan.qixin.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.adapter.SyncBaseAdapter;
import com.mibetra.baichuan.fw.account.UserInfoFileUtil;
import com.mibetra.baichuan.fw.contact.BaichuanContact;
import com.mibetra.baichuan.fw.contact.ContactsHelper;
import com.mibetra.baichuan.qixin.datacontroller.ImgLoaderWithFcp;
import com.mibetra.baichuan.utils.StringUtils;
import com.sybefen.fxdblib.beans.SessionListRec;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class SelectSessionAdapter extends SyncBaseAdapter {

    protected SimpleDateFormat dateFormat = new SimpleDateFormat();
    Context context;
    ImgLoaderWithFcp imgLoader;
    String userId;

    /**
     * Both filterSessions and Collections.sort change the list object that was passed in, so the
     * caller sees the filtered, sorted order as well. The user id gets a "B." prefix and is handed
     * to getSessionName for every row.
     */
    public SelectSessionAdapter(Context context, AbsListView listView, List list) {
        super(context, listView, list);
        this.context = context;
        filterSessions(list);
        Collections.sort(list, new ComparatorSessionList(this));
        userId = "B." + UserInfoFileUtil.loadLoginedEnterpriseInfo().BaichuanUserId;

    }

    public void setImgLoader(ImgLoaderWithFcp imgLoader) {
        this.imgLoader = imgLoader;
        // Objects.requireNonNull makes a null loader fail here with a NullPointerException rather
        // than later inside getView. The config's loadingResId is set to the session loading
        // drawable.
        ImgLoaderWithFcp.ImgConfig imgConfig = new ImgLoaderWithFcp.ImgConfig(Objects.requireNonNull(this.imgLoader));
        imgConfig.loadingResId = R.drawable.session_avatar_loading;
        this.imgLoader.setConfig(imgConfig);
    }

    // Keeps only active single ("S") and discussion ("D") sessions that have an ordering time
    void filterSessions(List list) {
        // Matches are gathered in a separate list and copied back after the loop, because clearing
        // or removing from list while its iterator is live would break the iteration. Example: a
        // category S session with status 0 and ordering time 0 is dropped, and so is any session
        // with a non-zero status.
        List collection = new ArrayList();
        SessionListRec session;
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            session = (SessionListRec) iterator.next();

            if ((session.getSessionCategory().equals("S") || session
                    .getSessionCategory().equals("D")) && session.getStatus() == 0) {
                if (session.getOrderingTime() > 0L) {
                    collection.add(session);
                }
            }
        }

        // Clearing and refilling keeps the same list object, which the constructor's sort and the
        // caller both depend on.
        list.clear();
        for (Iterator iterator1 = collection.iterator(); iterator1
                .hasNext(); ) {
            session = (SessionListRec) iterator1.next();
            list.add(session);
        }

    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.select_session_listitem, null);
            holder.avatar = (ImageView) convertView.findViewById(R.id.session_avatar);
            holder.title = (TextView) convertView.findViewById(R.id.session_title);
            holder.memberCount = (TextView) convertView.findViewById(R.id.session_member_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A recycled row still holds the previous session's avatar. Clearing it stops the
            // wrong picture from showing until the new load finishes, or at all when no load is
            // started below.
            holder.avatar.setBackgroundDrawable(null);
            holder.avatar.setImageBitmap(null);
        }
        SessionListRec sessionInfo = (SessionListRec) getItem(position);
        String name = ShortMessageMainAdapter.getSessionName(userId, context, sessionInfo);

        if (sessionInfo.getSessionCategory().equals("S")) {
            holder.memberCount.setVisibility(View.GONE);
            // The sub-category is looked up as a prefixed contact id. With no matching contact, no
            // thumbnail load is made and the avatar stays empty. A missing profile image is passed
            // as an empty string, with the default contact avatar as the fallback resource.
            BaichuanContact contact = ContactsHelper.getContactByPrefixedId(context, sessionInfo.getSessionSubCategory());
            if (contact != null) {
                imgLoader.loadThumbnail(holder.avatar, contact.getProfileImage() == null ? "" : contact.getProfileImage(), null, R.drawable.contact_default_avatar);
            }
        } else if (sessionInfo.getSessionCategory().equals("D")) {
            holder.memberCount.setVisibility(View.VISIBLE);
            int count = sessionInfo.getParticipants().size();
            // Example: a discussion with 4 participants shows "(4人)".
            holder.memberCount.setText("(" + count + "人)");
        }

        holder.title.setText(name);
        // A non-empty portrait path starts a second load into the same avatar view, in addition to
        // any contact thumbnail load started above.
        if (!StringUtils.isNullOrEmpty(sessionInfo.getPortraitPath())) {
            imgLoader.loadImageFromUrl(holder.avatar, sessionInfo.getPortraitPath(), null, R.drawable.session_avatar_loading);
        }
        return convertView;
    }

    public static class ComparatorSessionList implements Comparator {

        final SelectSessionAdapter adapter;

        // Sticky sessions first, then newest update time first
        public int compare(Object object, Object object1) {
            int compare = 0;
            SessionListRec sessionlistrec = (SessionListRec) object;
            SessionListRec sessionlistrec1 = (SessionListRec) object1;
            // When both sessions are sticky, or neither is, the larger update time sorts first.
            // Equal times return 0, and because Collections.sort is stable, such ties keep their
            // filtered order. Example: a sticky session with update 5 against a non-sticky one
            // with update 9 gives -1, so the sticky one leads even though it is older.
            if ((sessionlistrec.isSetAsSticky() && sessionlistrec1.isSetAsSticky()) || (!sessionlistrec.isSetAsSticky() && !sessionlistrec1.isSetAsSticky())) {
                if (sessionlistrec.getUpdateTime() > sessionlistrec1.getUpdateTime()) {
                    compare = -1;
                } else if (sessionlistrec.getUpdateTime() < sessionlistrec1.getUpdateTime()) {
                    compare = 1;
                }
            } else if (sessionlistrec.isSetAsSticky() && !sessionlistrec1.isSetAsSticky()) {
                compare = -1;
            } else if (!sessionlistrec.isSetAsSticky() && sessionlistrec1.isSetAsSticky()) {
                compare = 1;
            }
            return compare;
        }

        public ComparatorSessionList(
                SelectSessionAdapter adapter) {
            this.adapter = adapter;

        }
    }

    /**
     * Stored in each row's tag so that recycled rows skip the findViewById lookups.
     */
    public static class ViewHolder {

        ImageView avatar;
        TextView title;
        TextView memberCount;
    }
}
