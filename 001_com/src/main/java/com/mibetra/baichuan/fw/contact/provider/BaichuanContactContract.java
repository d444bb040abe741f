package com.mibetra.baichuan.fw.contact.provider;

import android.net.Uri;

/**
 * Authority must equal the one BaichuanContactProvider registers, or every URI fails matching.
 */
public final class BaichuanContactContract {
    /**
     * 通讯录ContentProvider的根Uri
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.mibetra.baichuan.contact");
}
