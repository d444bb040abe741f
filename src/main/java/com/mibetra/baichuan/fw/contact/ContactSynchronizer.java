package com.mibetra.baichuan.fw.contact;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.mibetra.baichuan.App;
import com.mibetra.baichuan.fw.account.BaichuanAccountSignedIn;
import com.mibetra.baichuan.fw.account.PartnerConfig;
import com.mibetra.baichuan.fw.contact.beans.ContactsBaichuanUserInfo;
import com.mibetra.baichuan.fw.contact.beans.ContactsEmployeeInfo;
import com.mibetra.baichuan.fw.contact.beans.GetContactsResult;
import com.mibetra.baichuan.network.WebApiExecutionCallback;
import com.mibetra.baichuan.network.WebApiFailureType;
import com.mibetra.baichuan.network.WebApiParameterList;
import com.mibetra.baichuan.network.WebApiUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Keeps the signed-in partner's contact rows in the contacts provider in step with the server:
 * the users of the enterprise (type 0) and its liaison employees (type 1), plus the temporary
 * contacts (type 2) that sessions bring in.
 */
public class ContactSynchronizer {

    /**
     * Asks for the contacts changed since lastUpdateTimeStamp; 0 asks for all of them.
     */
    public static void requestContacts(long lastUpdateTimeStamp, WebApiExecutionCallback<GetContactsResult> callback) {
        WebApiUtils.post("/BA1ABaichuan/Contact", "GetContacts",
                WebApiParameterList.create().with("M1", lastUpdateTimeStamp), callback);
    }

    /**
     * Fetches what changed since the last sync, stores it and posts a ContactsSyncCompletedEvent.
     */
    public static void syncContacts() {
        requestContacts(PartnerConfig.getContactUpdateTimeStamp(), new WebApiExecutionCallback<GetContactsResult>() {
            @Override
            public Class<GetContactsResult> getResultClass() {
                return GetContactsResult.class;
            }

            @Override
            public void onSuccess(Date time, GetContactsResult result) {
                if (applyContactsResult(App.getInstance(), result, false)) {
                    PartnerConfig.setContactUpdateTimeStamp(result.UpdateTimeStamp);
                    EventBus.getDefault().post(new ContactsSyncCompletedEvent(result.UpdateTimeStamp, true));
                } else {
                    EventBus.getDefault().post(new ContactsSyncCompletedEvent(PartnerConfig.getContactUpdateTimeStamp(), false));
                }
            }

            @Override
            public void onFailure(WebApiFailureType failureType, int errorCode, String errorMessage) {
                EventBus.getDefault().post(new ContactsSyncCompletedEvent(PartnerConfig.getContactUpdateTimeStamp(), false));
            }
        });
    }

    /**
     * Stores a server answer; replaceAll drops the partner's stored rows first (a full download).
     */
    public static boolean applyContactsResult(Context context, GetContactsResult result, boolean replaceAll) {
        List<BaichuanContact> contacts = new ArrayList<BaichuanContact>();
        if (result.BaichuanUserList != null) {
            for (ContactsBaichuanUserInfo info : result.BaichuanUserList) {
                contacts.add(new BaichuanContact(info));
            }
        }
        if (result.LiaisonEmployeeList != null) {
            for (ContactsEmployeeInfo info : result.LiaisonEmployeeList) {
                contacts.add(new BaichuanContact(info, BaichuanContact.ContactType.Liaison));
            }
        }
        return saveContacts(context, contacts, replaceAll);
    }

    /**
     * Writes each contact in one batch, replacing a stored row of the same id and type;
     * replaceAll drops all of the partner's rows first.
     */
    public static boolean saveContacts(Context context, List<BaichuanContact> contacts, boolean replaceAll) {
        Uri uri = ContactsHelper.getEmployeesUri();
        ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
        if (replaceAll) {
            operations.add(ContentProviderOperation.newDelete(uri).build());
        }
        for (BaichuanContact contact : contacts) {
            int type = typeCode(contact.getContactType());
            operations.add(ContentProviderOperation.newDelete(uri)
                    .withSelection("employee_id = ? AND type = ?", new String[]{contact.getUserId(), String.valueOf(type)}).build());
            ContentValues values = new ContentValues();
            values.put("employee_id", contact.getUserId());
            values.put("partner_signature", BaichuanAccountSignedIn.getSignature());
            values.put("name", contact.getName());
            values.put("name_spell", contact.getNameSpell());
            values.put("mobile", contact.getMobile());
            values.put("email", contact.getEmail());
            values.put("gender", contact.getGender());
            values.put("position", contact.getPosition());
            values.put("department", (String) contact.getDepartment());
            values.put("profile_image", contact.getProfileImage());
            values.put("is_stop", contact.isStopped() ? 1 : 0);
            values.put("type", type);
            operations.add(ContentProviderOperation.newInsert(uri).withValues(values).build());
        }
        try {
            context.getContentResolver().applyBatch(uri.getAuthority(), operations);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The provider's type codes: 0 internal, 1 liaison, 2 temporary. */
    private static int typeCode(BaichuanContact.ContactType type) {
        if (type == BaichuanContact.ContactType.Liaison) {
            return 1;
        }
        return type == BaichuanContact.ContactType.Temporary ? 2 : 0;
    }
}
