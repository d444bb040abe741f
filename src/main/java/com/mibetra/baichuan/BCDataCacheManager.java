/*
 * Stores objects as JSON files in the JSON cache directory and reads them back by file name,
 * through JsonHelper. Writing happens only when external storage is mounted, and it overwrites any
 * file of the same name. Both methods close their stream in finally and log or print errors
 * instead of throwing.
 */
package com.mibetra.baichuan;

import android.util.Log;

import com.mibetra.baichuan.network.JsonHelper;
import com.mibetra.baichuan.utils.IOUtils;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BCDataCacheManager {

    public static void writeCacheFile(String fileName, Object object) {
        if (IOUtils.getInstance().isExternalStorageMounted()) {
            OutputStream out = null;
            try {
                File file = new File(IOUtils.getInstance().getJsonCacheDir(), fileName);
                out = new FileOutputStream(file);
                JsonHelper.writeJson(out, object);
            } catch (IOException e) {
                // A failed write is only logged, so a partly written file may remain.
                Log.e("", "WriteLoaclData.err:" + e.getMessage());
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The TypeReference keeps the generic type, such as a list type, for Jackson when decoding.
     */
    public static <T> T readCacheFile(String fileName, TypeReference<T> valueTypeRef) {
        InputStream in = null;
        T object = null;
        try {
            File file = new File(IOUtils.getInstance().getJsonCacheDir(), fileName);
            in = new FileInputStream(file);
            object = JsonHelper.readJsonStream(in, valueTypeRef);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Null on any failure, such as a missing file, unreadable storage or JSON that does not
        // match the type.
        return object;
    }

}
