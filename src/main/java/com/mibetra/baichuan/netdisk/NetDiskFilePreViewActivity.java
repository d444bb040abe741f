/*
 * Shows one net-disk folder in a container frame and lets child folders be stacked on top of it.
 * On first creation, onCreate builds the root fragment from the FILE_ID extra and places it
 * through loadNetDiskFragment; after recreation the fragment manager restores the fragments
 * instead. The FILE_NAME extra becomes the toolbar title. addFragmentToStack swaps in a child
 * folder and records the step on the back stack, so Back returns to the parent.
 */
package com.mibetra.baichuan.netdisk;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;

/**
 * 个人网盘文件文件夹预览
 */
public class NetDiskFilePreViewActivity extends BaseActivity {
    private FragmentManager mFragmentManager;
    /**
     * Counts pushed folders; it only grows and is used only to name breadcrumbs ("Frag1", "Frag2",
     * ...).
     */
    private int mStackLevel = 0;
    private Toolbar mToolbar;
    public static final String FILE_ID = "file_id";
    public static final String FILE_NAME = "file_name";
    private NetDiskFileFragment mNetDiskFileFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netdisk_file_preview);
        mFragmentManager = getSupportFragmentManager();
        // When recreated from saved state this branch is skipped, so mNetDiskFileFragment stays
        // null.
        if (savedInstanceState == null) {
            mNetDiskFileFragment = NetDiskFileFragment.newInstance(getIntent().getStringExtra(FILE_ID));
            loadNetDiskFragment();
        }
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra(FILE_NAME));

    }

    /**
     * 加载主文件夹fragment
     */
    public void loadNetDiskFragment() {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.replace(R.id.frame_netdisk_container, mNetDiskFileFragment);
        // Unlike commit, this does not throw if state was already saved, but the change may then
        // be lost on restore.
        ft.commitAllowingStateLoss();
    }

    /**
     * 添加子文件夹
     *
     * @param id
     */
    public void addFragmentToStack(String id) {
        mStackLevel++;
        NetDiskFileFragment newFragment = NetDiskFileFragment.newInstance(id);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setBreadCrumbTitle("Frag" + mStackLevel);
        ft.replace(R.id.frame_netdisk_container, newFragment);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Lets Back pop this replacement and show the previous folder again.
        ft.addToBackStack(null);
        ft.commit();
    }


    public void onEventMainThread(BackToDirEvent backToDirEvent) {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
