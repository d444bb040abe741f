package com.mibetra.baichuan.netdisk;

import android.content.Intent;
import android.view.View;

/**
 * Search button handler; opens NetDiskSearchActivity from the fragment's activity.
 */
class NetDiskFileFragment$1 implements View.OnClickListener {
    final NetDiskFileFragment fragment;

    NetDiskFileFragment$1(NetDiskFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), NetDiskSearchActivity.class);
        fragment.startActivity(intent);
    }
}
