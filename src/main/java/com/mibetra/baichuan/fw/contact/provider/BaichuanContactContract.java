/*
 * Constants that callers use to address the contact provider: the root content URI and, for the
 * employees table, its URI and its column list.
 */
package com.mibetra.baichuan.fw.contact.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public final class BaichuanContactContract {
    /**
     * 通讯录ContentProvider的根Uri
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.mibetra.baichuan.contact");

    public static final class Employees implements BaseColumns{
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BaichuanContactContract.CONTENT_URI, "employees");

        /**
         * Names and order follow the columns of the employees table; _ID is "_id".
         */
        public static final String[] PROJECTION = {
                _ID,
                "employee_id",
                "partner_signature",
                "name",
                "name_spell",
                "mobile",
                "email",
                "gender",
                "position",
                "department",
                "profile_image",
                "is_stop",
                "type"
        };
    }
}
