package com.mibetra.baichuan.netdisk;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mibetra.baichuan.network.beans.FileInfo;
import com.mibetra.baichuan.network.beans.FolderInfo;

/**
 * Only folder rows act here. They open NetDiskFilePreViewActivity with the folder id and name as
 * "file_id" and "file_name". File rows open through the listener set in
 * NetDiskFileFragment$NetDiskAdapter.getView.
 */
class NetDiskFileFragment$2 implements AdapterView.OnItemClickListener {
    final NetDiskFileFragment fragment;

    NetDiskFileFragment$2(NetDiskFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object obj = parent.getItemAtPosition(position);
        if (obj instanceof FolderInfo) {
            FolderInfo folderInfo = ((FolderInfo)obj);
            String folderId = ((FolderInfo) obj).FolderID;
            Intent intent = new Intent(fragment.getActivity(), NetDiskFilePreViewActivity.class);
            intent.putExtra("file_id", folderId);
            intent.putExtra("file_name", folderInfo.FolderName);
            fragment.startActivity(intent);
        } else {
            String fileId = ((FileInfo)obj).FileID;
        }
    }
}
