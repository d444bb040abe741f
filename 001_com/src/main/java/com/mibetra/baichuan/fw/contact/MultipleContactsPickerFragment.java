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

/**
 * Lists active employees with checkboxes. Checked rows are collected in selectedContacts, and the
 * optional activity listener hears every toggle.
 */
public class MultipleContactsPickerFragment extends ListFragment implements LoaderManager.LoaderCallbacks {

    /**
     * These ids are excluded from the query, not preselected. Later additions only take effect
     * when the loader is created again, because initLoader reuses an existing one.
     */
    private ArrayList<String> selectedEmployeeIds = new ArrayList<>();
    ArrayList<BaichuanContact> selectedContacts = new ArrayList<>();
    private MultipleContactsPickerFragment$ContactsPickerAdapter adapter;
    MultipleContactsPickerFragment$OnContactPickStateChangedListener listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // The listener is optional. It stays null when the activity does not implement the
            // interface.
            listener = (MultipleContactsPickerFragment$OnContactPickStateChangedListener) activity;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface; no listener is set
        }
    }

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(activity, attrs, savedInstanceState);

        // Index 0 of ContactArguments turns on excluding the current user. This runs before
        // onActivityCreated starts the loader, so the first query already omits them.
        TypedArray a = activity.obtainStyledAttributes(attrs, R.styleable.ContactArguments);
        if (a.getBoolean(0, false)) {
            excludeCurrentUser();
        }

        a.recycle();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter starts with no cursor. Loader 0 supplies it through onLoadFinished.
        adapter = new MultipleContactsPickerFragment$ContactsPickerAdapter(this, getActivity(), null, 0);
        setListAdapter(adapter);
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        MultipleContactsPickerFragment$ViewHolder viewHolder = (MultipleContactsPickerFragment$ViewHolder) v.getTag();
        // Row clicks go through the checkbox, so selection bookkeeping happens only in its click
        // listener.
        viewHolder.checkBox.performClick();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getListView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        getListView().setSelector(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        getListView().setDividerHeight(0);
        getListView().setBackgroundColor(getResources().getColor(2131361890));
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
        CursorLoader loader = null;
        if (getActivity() != null) {
            if (selectedEmployeeIds.size() > 0) {
                // Example: excluded ids "7" and "9" give "employee_id not in (?,?) AND is_stop = ?
                // AND type <> ?" with arguments {"7","9","0","2"}.
                StringBuilder builder = new StringBuilder().append("employee_id not in (");
                for (int i = 0, size = selectedEmployeeIds.size(); i < size; i++) {
                    builder.append("?,");
                }
                // Turns the trailing comma into the closing parenthesis. This is only valid
                // because the list is non-empty here.
                builder.setCharAt(builder.length() - 1, ')');
                builder.append(" AND ").append("is_stop").append(" = ?").append(" AND ").append("type").append(" <> ?");
                // The array is sized two larger. toArray fills the leading slots with the ids,
                // leaving the last two for the is_stop and type values.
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
        // The adapter is null until onActivityCreated. swapCursor does not close the old cursor,
        // because the loader owns it.
        if (getListAdapter() != null) {
            ((MultipleContactsPickerFragment$ContactsPickerAdapter) getListAdapter()).swapCursor(data);
        }
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        swapAdapterCursor(loader, (Cursor) data);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        if (getListAdapter() != null) {
            ((MultipleContactsPickerFragment$ContactsPickerAdapter) getListAdapter()).swapCursor(null);
        }
    }
}
