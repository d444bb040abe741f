package com.mibetra.baichuan.netdisk;

import android.view.View;

import com.mibetra.baichuan.network.beans.FileInfo;
import com.mibetra.baichuan.office.FsUtils;

/**
 * Tapping a file row downloads and opens the file. The name passed is FileName + "." +
 * FileExtension; for example, "plan" and "pdf" give "plan.pdf".
 */
class NetDiskFileFragment$NetDiskAdapter$1 implements View.OnClickListener {
    final NetDiskFileFragment$NetDiskAdapter adapter;
    final FileInfo info;

    NetDiskFileFragment$NetDiskAdapter$1(NetDiskFileFragment$NetDiskAdapter adapter, FileInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        FsUtils.downloadAndOpenNetDiskFile(adapter.context, info.FileID, info.FileName + "." + info.FileExtension);
    }
}
