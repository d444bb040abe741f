/*
 * Shows a checkable list of employees, loaded by a CursorLoader from the employee provider, and
 * tracks which contacts the user ticks. Ids in selectedEmployeeIds, stopped employees and type-2
 * rows are left out of the query, and rows are grouped under a header wherever the type changes.
 * Ticking a row's checkbox adds or removes its contact in selectedContacts and notifies the host
 * activity if it implements OnContactPickStateChangedListener. Because the query is built when the
 * loader is created in onActivityCreated, excluded ids have to be added before then.
 */
package com.mibetra.baichuan.fw.contact;

import android.app.Activity;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.fw.account.BaichuanAccountSignedIn;
import com.mibetra.baichuan.fw.contact.provider.BaichuanContactContract;

import java.util.ArrayList;
import java.util.List;
import android.content.Context;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import com.mibetra.baichuan.qixin.datacontroller.ImgLoaderWithFcp;
import android.widget.CompoundButton;

public class MultipleContactsPickerFragment extends ListFragment implements LoaderManager.LoaderCallbacks {

    /**
     * Despite the name, holds employee ids to be excluded from the list, not ids the user has
     * picked.
     */
    private ArrayList<String> selectedEmployeeIds = new ArrayList<>();
    /**
     * Contacts currently ticked; contains and remove rely on BaichuanContact equality to match a
     * rebuilt contact against a stored one.
     */
    ArrayList<BaichuanContact> selectedContacts = new ArrayList<>();
    private ContactsPickerAdapter adapter;
    OnContactPickStateChangedListener listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // Left null if the activity does not implement the interface; every use of listener
            // checks for null first.
            listener = (OnContactPickStateChangedListener) activity;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface; no listener is set
        }
    }

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(activity, attrs, savedInstanceState);

        // The first attribute of the ContactArguments styleable, when true, excludes the signed-in
        // user; this runs during inflation, before the loader is created.
        TypedArray a = activity.obtainStyledAttributes(attrs, R.styleable.ContactArguments);
        if (a.getBoolean(0, false)) {
            excludeCurrentUser();
        }

        a.recycle();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter starts with no cursor; loader 0 supplies one through onLoadFinished.
        adapter = new ContactsPickerAdapter(this, getActivity(), null, 0);
        setListAdapter(adapter);
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        // Clicking the checkbox toggles it and runs its CheckBoxClickListener, so tapping a row
        // and tapping its checkbox take the same path.
        viewHolder.checkBox.performClick();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getListView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        getListView().setSelector(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        getListView().setDividerHeight(0);
        getListView().setBackgroundColor(getResources().getColor(R.color.customer_view_root_layout_background));
    }

    public void addExcludedEmployeeIds(List<String> employeeIds) {
        selectedEmployeeIds.addAll(employeeIds);
    }

    public void excludeCurrentUser() {
        if (BaichuanAccountSignedIn.getCurrentIdentity() != null) {
            selectedEmployeeIds.add(BaichuanAccountSignedIn.getCurrentIdentity().getBaichuanUserId());
        }
    }

    public List<BaichuanContact> getSelectedContacts() {
        return selectedContacts;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Returns null when the fragment has no activity.
        CursorLoader loader = null;
        if (getActivity() != null) {
            if (selectedEmployeeIds.size() > 0) {
                // With two excluded ids the selection becomes "employee_id not in (?,?) AND
                // is_stop = ? AND type <> ?" with arguments [id1, id2, "0", "2"].
                StringBuilder builder = new StringBuilder().append("employee_id not in (");
                for (int i = 0, size = selectedEmployeeIds.size(); i < size; i++) {
                    builder.append("?,");
                }
                // Turns the trailing comma of the placeholder list into the closing parenthesis.
                builder.setCharAt(builder.length() - 1, ')');
                builder.append(" AND ").append("is_stop").append(" = ?").append(" AND ").append("type").append(" <> ?");
                // The array is two slots longer than the list; toArray fills the first slots with
                // ids, and the last two are set to the is_stop and type arguments below.
                String[] employeeIdStrings = selectedEmployeeIds.toArray(new String[selectedEmployeeIds.size() + 2]);
                employeeIdStrings[employeeIdStrings.length - 2] = "0";
                employeeIdStrings[employeeIdStrings.length - 1] = String.valueOf(2);

                loader = new CursorLoader(getActivity(), ContactsHelper.getEmployeesUri(), BaichuanContactContract.Employees.PROJECTION, builder.toString(), employeeIdStrings, "type DESC, name_spell ASC");
            } else {
                loader = new CursorLoader(getActivity(), ContactsHelper.getEmployeesUri(), BaichuanContactContract.Employees.PROJECTION, "is_stop = ? AND type <> ?", new String[]{"0", String.valueOf(2)}, "type DESC, name_spell ASC");
            }
        }
        return loader;
    }

    public void swapAdapterCursor(Loader<Cursor> loader, Cursor data) {
        // swapCursor does not close the old cursor; the loader owns and closes it.
        if (getListAdapter() != null) {
            ((ContactsPickerAdapter) getListAdapter()).swapCursor(data);
        }
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        swapAdapterCursor(loader, (Cursor) data);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Drops the adapter's reference before the loader closes its cursor.
        if (getListAdapter() != null) {
            ((ContactsPickerAdapter) getListAdapter()).swapCursor(null);
        }
    }

    static class ContactsPickerAdapter extends CursorAdapter {

        final MultipleContactsPickerFragment fragment;
        ImgLoaderWithFcp imageLoader;

        public ContactsPickerAdapter(MultipleContactsPickerFragment fragment, Context context, Cursor cursor, int flags) {
            super(context, cursor, flags);
            this.fragment = fragment;
            this.initImageLoader();
        }

        private void initImageLoader() {
            this.imageLoader = ImgLoaderWithFcp.create(this.fragment.getActivity());
        }


        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            // The holder was attached in newView; recycled views bring the holder state of
            // whatever row they showed last.
            ViewHolder holder = (ViewHolder)view.getTag();
            holder.nameView.setText(cursor.getString(cursor.getColumnIndex("name")));
            holder.positionView.setText(cursor.getString(cursor.getColumnIndex("position")));
            int type = cursor.getInt(cursor.getColumnIndex("type"));
            // The contact and type are read before moveToPrevious, which moves the cursor off this
            // row.
            final BaichuanContact contact = new BaichuanContact(cursor);
            // A header is shown on the first row and wherever the type changes from the previous row
            if (!cursor.moveToPrevious()) {
                // Visibility 0 is VISIBLE and 8 is GONE; the first row gets a header but no group
                // divider, since no group precedes it.
                holder.headerContainer.setVisibility(0);
                holder.plainSpacer.setVisibility(8);
                holder.groupDivider.setVisibility(8);
                if (type == 1) {
                    holder.typeLabel.setText(this.fragment.getString(R.string.contact_liaison));
                } else if (type == 0) {
                    holder.typeLabel.setText(this.fragment.getString(R.string.contact_internal));
                }
            } else if (type != cursor.getInt(cursor.getColumnIndex("type"))) {
                holder.headerContainer.setVisibility(0);
                holder.plainSpacer.setVisibility(8);
                // A header that follows an earlier group also shows the divider that separates the
                // groups.
                holder.groupDivider.setVisibility(0);
                if (type == 1) {
                    holder.typeLabel.setText(this.fragment.getString(R.string.contact_liaison));
                } else if (type == 0) {
                    holder.typeLabel.setText(this.fragment.getString(R.string.contact_internal));
                }
            } else {
                holder.headerContainer.setVisibility(8);
                holder.plainSpacer.setVisibility(0);
            }

            // The default avatar is set first so a recycled view does not keep the previous row's
            // image while the thumbnail loads.
            holder.avatar.setImageResource(R.drawable.contact_default_avatar);
            this.imageLoader.loadThumbnail(holder.avatar, contact.getProfileImage() == null?"":contact.getProfileImage(), null, R.drawable.contact_default_avatar);
             // The check state comes from selectedContacts rather than the view, so ticks survive
             // scrolling and recycling.
             holder.checkBox.setChecked(this.fragment.selectedContacts.contains(contact));
            // A new listener is set on every bind so the recycled checkbox acts on this row's
            // contact.
            holder.checkBox.setOnClickListener(new CheckBoxClickListener(this, contact));

        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
            View view = LayoutInflater.from(context).inflate(R.layout.contacts_picker_item, viewGroup, false);
            ViewHolder holder = new ViewHolder(this.fragment);
            holder.headerContainer = view.findViewById(R.id.header_container);
            holder.typeLabel = (TextView)view.findViewById(R.id.header_view);
            holder.checkBox = (CheckBox)view.findViewById(R.id.contact_check);
            holder.avatar = (ImageView)view.findViewById(R.id.contact_avatar);
            holder.nameView = (TextView)view.findViewById(R.id.contact_name);
            holder.positionView = (TextView)view.findViewById(R.id.contact_position);
            holder.plainSpacer = view.findViewById(R.id.divider_view);
            holder.groupDivider = view.findViewById(R.id.group_divider);
            view.setTag(holder);
            return view;
        }

        @Override
        protected void onContentChanged() {
            super.onContentChanged();
            // Tells the host activity that the adapter has had its content changed, after the base
            // class has handled it.
            if(this.fragment.listener != null) {
                this.fragment.listener.onContentChanged();
            }

        }

        static class CheckBoxClickListener implements View.OnClickListener {
            final ContactsPickerAdapter adapter;
            final  BaichuanContact contact;
            CheckBoxClickListener(ContactsPickerAdapter adapter, BaichuanContact contact) {
                this.adapter = adapter;
                this.contact = contact;
            }

            @Override
            public void onClick(View view) {
                CompoundButton button = (CompoundButton)view;
                // By the time onClick runs the click has already toggled the box, so isChecked is
                // the new state.
                if(button.isChecked()) {
                    this.adapter.fragment.selectedContacts.add(this.contact);
                } else {
                    this.adapter.fragment.selectedContacts.remove(this.contact);
                }

                if(this.adapter.fragment.listener != null) {
                    this.adapter.fragment.listener.onContactPickStatedChanged(this.contact, button.isChecked());
                }

            }
        }
    }

    public interface OnContactPickStateChangedListener {
        void onContactPickStatedChanged(BaichuanContact contact, boolean isChecked);

        void onContentChanged();
    }

    static class ViewHolder {
        View headerContainer;
        TextView typeLabel;
        CheckBox checkBox;
        ImageView avatar;
        TextView nameView;
        TextView positionView;
        /**
         * Shown in place of the header when the row starts no new group
         */
        View plainSpacer;
        View groupDivider;
        final MultipleContactsPickerFragment fragment;

        /**
         * The holder keeps the fragment it was created for.
         */
        ViewHolder(MultipleContactsPickerFragment fragment) {
            this.fragment = fragment;
        }
    }
}
