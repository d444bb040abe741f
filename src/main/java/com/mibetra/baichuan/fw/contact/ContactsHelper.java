/*
 * Looks up employee records and names in the app's employee content provider, and opens system or
 * in-app screens for a contact. Both lookups query getEmployeesUri by employee_id, sort by type
 * descending then name_spell, and keep the first row. Name lookups go through a static in-memory
 * cache that the list and prefixed-id variants reuse. The two loadMissing methods strip the "E."
 * prefix, look names up locally, and ask MsgDataController to fetch each participant whose name
 * comes back empty.
 */
package com.mibetra.baichuan.fw.contact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.mibetra.baichuan.App;
import com.mibetra.baichuan.fw.account.BaichuanAccountSignedIn;
import com.mibetra.baichuan.fw.account.UserInfoFileUtil;
import com.mibetra.baichuan.fw.contact.provider.BaichuanContactContract;
import com.mibetra.baichuan.mine.XPersonDetailEditActivity;
import com.mibetra.baichuan.qixin.datacontroller.ITaskListener;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;
import com.mibetra.baichuan.qixin.message.SessionMsgActivity;
import com.sybefen.fxdblib.beans.SessionListRec;
import com.sybefen.fxdblib.beans.SessionParticipantSLR;
import com.sybefen.fxdblib.beans.SysPrompt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContactsHelper {

    public static final String[] projection = {"name"};

    /**
     * Appends the value from BaichuanAccountSignedIn.getSignature() as a path segment; the lookups
     * here and the picker's loader all query this URI.
     */
    public static Uri getEmployeesUri() {
        return Uri.withAppendedPath(BaichuanContactContract.Employees.CONTENT_URI, BaichuanAccountSignedIn.getSignature());
    }

    /**
     * Returns null for a null context, an empty id, no matching row, or any exception thrown by
     * the query; the cursor is closed whenever one was opened.
     */
    public static BaichuanContact getContact(Context context, String employeeId) {
        if (context != null && !TextUtils.isEmpty(employeeId)) {
            BaichuanContact contact = null;
            Cursor cursor = null;
            try {
                // If several rows share the id, the sort makes the highest type win, with ties
                // broken by name_spell.
                cursor = context.getContentResolver().query(getEmployeesUri(), BaichuanContactContract.Employees.PROJECTION, "employee_id = ?", new String[]{employeeId}, "type DESC, name_spell ASC");
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    contact = new BaichuanContact(cursor);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return contact;
        }
        return null;
    }

    public static BaichuanContact getContactByPrefixedId(Context context, String id) {
        if (context != null && !TextUtils.isEmpty(id)) {
            // The first two characters are dropped without checking them, so "E.1024" becomes
            // "1024", and an id shorter than two characters throws
            // StringIndexOutOfBoundsException.
            return getContact(context, id.substring("E.".length()));
        }
        return null;
    }

    /**
     * Maps employee id to name for the life of the process; only names actually found are stored.
     */
    private static HashMap<String, String> nameCache = new HashMap<>();

    /**
     * Returns "" for a null context, an empty id, no row, or a failed query; a cache hit skips the
     * query entirely.
     */
    public static String getEmployeeName(Context context, String employeeId) {
        if (context == null || TextUtils.isEmpty(employeeId)) {
            return "";
        }
        if (nameCache.containsKey(employeeId)) {
            return nameCache.get(employeeId);
        }
        String name = "";
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(getEmployeesUri(), new String[]{"name"}, "employee_id = ?", new String[]{employeeId}, "type DESC, name_spell ASC");
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                name = cursor.getString(cursor.getColumnIndex("name"));
                // Nothing is cached on a miss, so an unknown id is queried again on every call.
                nameCache.put(employeeId, name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return name;
    }

    /**
     * Adds exactly one entry per id, in order, so names.get(i) belongs to employeeIds.get(i);
     * unknown ids give "" rather than being skipped.
     */
    public static List<String> getEmployeeNames(Context context, List<String> employeeIds) {
        ArrayList<String> names = new ArrayList<>();
        if (context != null && employeeIds != null && employeeIds.size() > 0) {
            for (String employeeId : employeeIds) {
                names.add(getEmployeeName(context, employeeId));
            }
        }
        return names;
    }

    public static String getEmployeeNameByPrefixedId(Context context, String id) {
        if (context != null && !TextUtils.isEmpty(id)) {
            return getEmployeeName(context, id.substring("E.".length()));
        }
        return "";
    }

    public static List<String> getEmployeeNamesByPrefixedIds(Context context, List<String> id) {
        // The list must be non-null, and every entry must be at least two characters long or
        // substring throws.
        ArrayList<String> ids = new ArrayList<>(id.size());
        for (String prefixId : id) {
            ids.add(prefixId.substring("E.".length()));
        }
        return getEmployeeNames(context, ids);
    }

    /*--------------------------------operate with phone--------------------------------*/

    public static void insertContact(Context context, String phone, String name, String eMail, String position) {
        // Opens the system insert-contact screen prefilled only with the non-empty values; the
        // user confirms the save there.
        Intent intent = new Intent(Intent.ACTION_INSERT,
                Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));

        if (!TextUtils.isEmpty(phone)) {
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
        }

        if (!TextUtils.isEmpty(name)) {
            intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        }

        if (!TextUtils.isEmpty(eMail)) {
            intent.putExtra(ContactsContract.Intents.Insert.EMAIL, eMail);
        }

        if (!TextUtils.isEmpty(position)) {
            // Removes every literal "null" substring, so "null" becomes "" and "Manager null"
            // becomes "Manager ".
            intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, position.replaceAll("null", ""));
        }

        context.startActivity(intent);
    }

    public static void openSingleSession(Activity activity, BaichuanContact contact) {
        Intent intent = new Intent(activity, SessionMsgActivity.class);
        // If SessionMsgActivity is already in the task, the activities above it are cleared and
        // that instance comes to the front.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("singlesession_userid", contact.getId());
        activity.startActivity(intent);
    }

    public static void dialPhone(Activity activity, String phone) {
        Uri u = Uri.parse("tel:" + phone);
        // ACTION_DIAL only fills in the number in the dialer; the user still has to start the
        // call.
        Intent i = new Intent(Intent.ACTION_DIAL, u);
        activity.startActivity(i);
    }

    public static void sendSms(Activity activity, String phone) {
        Uri smsToUri = Uri.parse("smsto:" + phone);
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        activity.startActivity(intent);
    }

    public static void sendEmail(Activity activity, String email) {
        // The mailto data lets only email apps resolve ACTION_SENDTO.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + email));
        activity.startActivity(intent);
    }

    public static void openContactDetail(Context context, String employeeId) {
        // The id is compared case-insensitively with the signed-in user's id; one's own id opens
        // the profile edit screen, any other id opens the read-only detail screen, and both get
        // the id under "employeeID".
        if (!employeeId.equalsIgnoreCase(UserInfoFileUtil.loadLoginedEnterpriseInfo().BaichuanUserId)) {
            Intent intent = new Intent(context, ContactDetailActivity.class);
            intent.putExtra("employeeID", employeeId);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, XPersonDetailEditActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("employeeID", employeeId);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * For group sessions, requests user data from the server for each participant with an "E." id
     * that has no local name, handing listener to each request.
     */
    public static void loadMissingSessionMembers(Context context, List<SessionListRec> sessions, ITaskListener listener) {
        for (int i = 0; i < sessions.size(); i++) {
            List<SessionParticipantSLR> participantSLR = sessions.get(i).getParticipants();
            // Sessions with category "S" and sessions without a participant list are skipped.
            if (sessions.get(i).getSessionCategory().equals("S") || participantSLR == null) {
                continue;
            }
            List<String> ids = new ArrayList<>();
            for (int j = 0; j < participantSLR.size(); j++) {
                ids.add(participantSLR.get(j).getParticipantId());
            }
            // Names come back in the same order as ids, so index j pairs a participant id with its
            // local name.
            List<String> names = ContactsHelper.getEmployeeNamesByPrefixedIds(App.getInstance(), ids);
            for (int j = 0; j < names.size(); j++) {
                if (TextUtils.isEmpty(names.get(j)) && ids.get(j).contains("E.")) {
                    // For example, "E.1024" with no local name leads to getXiaokeUserById(1024,
                    // listener); a non-numeric remainder throws NumberFormatException, which is
                    // not caught here.
                    MsgDataController.getInstance(context).getXiaokeUserById(Integer.valueOf(ids.get(j).replace("E.", "")), listener);
                }
            }
        }
    }

    /**
     * Collects the ids named by a system prompt: every id in getA() for "Invite" or "Kick", or the
     * single getU() id for any type ending in "Exit".
     */
    public static void loadMissingPromptMembers(Context context, SysPrompt sysPrompt, ITaskListener listener) {
        List<String> ids = new ArrayList<>();
        if (sysPrompt != null) {
            if (sysPrompt.getT().equals("Invite") || sysPrompt.getT().equals("Kick")) {
                for (int j = 0; j < sysPrompt.getA().length; j++) {
                    ids.add(sysPrompt.getA()[j]);
                }
            } else if (sysPrompt.getT().endsWith("Exit")) {
                ids.add(sysPrompt.getU());
            }
        }
        // A null prompt or any other type leaves ids empty, so nothing is looked up or fetched.
        List<String> names = ContactsHelper.getEmployeeNamesByPrefixedIds(context, ids);
        for (int j = 0; j < names.size(); j++) {
            if (TextUtils.isEmpty(names.get(j)) && ids.get(j).contains("E.")) {
                MsgDataController.getInstance(context).getXiaokeUserById(Integer.valueOf(ids.get(j).replace("E.", "")), listener);
            }
        }
    }
}
