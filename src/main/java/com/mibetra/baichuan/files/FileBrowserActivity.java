/*
 * Screen for browsing the device file system from a starting directory and picking files. onCreate
 * loads any earlier selection into a map keyed by path, wires up the list and buttons, lists the
 * start path and updates the selection summary. Tapping a folder opens it, and tapping a file
 * toggles it in the map after size, count and availability checks. Back and the include button
 * climb one level until the start directory, then hand the selection back with result code 49. The
 * OK button instead starts the source activity with the selection.
 */
package com.mibetra.baichuan.files;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.utils.ToastUtils;

import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FileBrowserActivity extends BaseActivity implements View.OnClickListener {
    public static String FILETITLE = "file_title";
    public static String FILEPAHT = "file_path";
    public static String FILEINFOKEY = "fileinfo_key";
    /**
     * This is the same list instance the adapter holds; viewFiles refills it in place.
     */
    List<FileInfo> _files = new ArrayList<FileInfo>();
    /**
     * Both paths are replaced in initView from the path extra; back navigation stops climbing at
     * the root.
     */
    private String _rootPath = "/";
    private String _currentPath = _rootPath;
    private TextView _filePath;
    private ListView mListView;
    private TextView textView_selectrange_show;
    private Button button_ok;
    FileAdapter adapter = null;
    /**
     * Selected files keyed by path; the adapter reads this same map to draw the checkboxes.
     */
    HashMap<String, FileInfo> mHashMap = new HashMap<String, FileInfo>();
    private DecimalFormat df = new DecimalFormat("##0.00");
    protected Class<?> actClass = null;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.file_main);
        // initData must run before initView, because the adapter is given mHashMap and showSelect
        // needs the views that initView finds.
        initData();
        initView();
        showSelect();
    }

    private void initData() {
        @SuppressWarnings("unchecked")
        List<FileInfo> tmp = (List<FileInfo>) getIntent().getSerializableExtra(FILEINFOKEY);

        if (tmp != null && tmp.size() > 0) {
            for (int i = 0; i < tmp.size(); i++) {
                mHashMap.put(tmp.get(i).Path, tmp.get(i));
            }
        }

        Intent intent = getIntent();
        if (intent != null) {
            actClass = (Class<?>) intent.getSerializableExtra("source_activity_key");
        }
    }

    private void initView() {
        _filePath = (TextView) findViewById(R.id.filePath);
        mListView = (ListView) findViewById(R.id.fileListView);

        findViewById(R.id.btn_include).setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.sc_head_title);
        title.setText("文件管理");

        textView_selectrange_show = (TextView) findViewById(R.id.textView_selectrange_show);
        button_ok = (Button) findViewById(R.id.button_ok);
        button_ok.setOnClickListener(this);

        adapter = new FileAdapter(mContext, _files);
        adapter.setSelectedFiles(mHashMap);
        mListView.setAdapter(adapter);

        // Current and root paths come from the same extra, so browsing starts at the root.
        if (getIntent() != null) {
            _currentPath = getIntent().getStringExtra(FILEPAHT);
            _rootPath = getIntent().getStringExtra(FILEPAHT);
            String titleContent = getIntent().getStringExtra(FILETITLE);
            if (titleContent != null && titleContent.length() > 0) {
                ((TextView) findViewById(R.id.sc_head_title)).setText(titleContent);
            }
        }

        viewFiles(_currentPath);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                FileInfo fileInfo = _files.get(position);
                if (fileInfo.IsDirectory) {
                    viewFiles(fileInfo.Path);
                }
                else {
                    // Unselecting needs no checks. Selecting is refused, in this order, for files
                    // larger than FileMainActivity.fileSize, when the map already holds fileCount
                    // entries, and for empty or missing files; only a file that passes all three
                    // is added.
                    if (fileInfo.isSelect) {
                        fileInfo.isSelect = false;
                        mHashMap.remove(fileInfo.Path);
                    }
                    else {
                        if (fileInfo.Size > FileMainActivity.fileSize) {
                            ToastUtils.showFileTooLarge();
                        }
                        else if (mHashMap.size() == FileMainActivity.fileCount) {
                            ToastUtils.showFileCountReached();
                        }
                        else if (fileInfo.Size == 0 || !FileUtil.fileExists(fileInfo.Path)) {
                            ToastUtils.showFileUnavailable();
                        }
                        else {
                            fileInfo.isSelect = true;
                            mHashMap.put(fileInfo.Path, fileInfo);
                        }
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    showSelect();
                }
            }
        });
    }

    /**
     * Adds up Size over the selected files; for example, files of 1024 and 2048 bytes give 3072.
     */
    private int getAllSize() {
        int result = 0;
        if (mHashMap != null && mHashMap.size() > 0) {
            for (String p : mHashMap.keySet()) {
                FileInfo fileInfo = mHashMap.get(p);
                result += fileInfo.Size;
            }
        }
        return result;
    }

    /**
     * With a selection, the OK label shows the count, for example 确定(2), and the range text shows
     * the formatted total size; with none, both show zero.
     */
    final void showSelect() {
        if (mHashMap != null && mHashMap.size() > 0) {
            button_ok.setText("确定" + "(" + mHashMap.size() + ")");
            textView_selectrange_show.setText("共" + FileUtil.formatSize((long) this.getAllSize()));
        }
        else {
            button_ok.setText("确定");
            textView_selectrange_show.setText("共0.00K");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isBackIntercepted = true;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back climbs to the parent until the path equals the root or has no parent, then
            // returns the selection through backClose; either way the key is reported as handled.
            String parent = new File(_currentPath).getParent();
            if (parent != null && !_currentPath.equals(_rootPath)) {
                viewFiles(parent);
            }
            else {
                backClose();
            }
        }
        else {
            isBackIntercepted = super.onKeyDown(keyCode, event);
        }

        return isBackIntercepted;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            Bundle bunde = data.getExtras();
            if (bunde != null) {
                if (bunde.containsKey("CURRENTPATH")) {
                    viewFiles(bunde.getString("CURRENTPATH"));
                }
            }
        }
    }

    /**
     * Copies the listing into the adapter's own list instance, so the adapter and the click
     * handler index the same entries, then records filePath as the current path.
     */
    final void viewFiles(String filePath)
    {
        ArrayList<FileInfo> fileList = FileActivityHelper.listFiles2(mContext, filePath);
        _files.clear();
        _files.addAll(fileList);
        fileList.clear();

        _currentPath = filePath;
        _filePath.setText(filePath);

        adapter.setFiles(_files);
    }

    /**
     * Collects the selected values into one list so they can go into an Intent as a single
     * Serializable extra.
     */
    private List<FileInfo> getSendData() {
        List<FileInfo> folders = new ArrayList<FileInfo>();
        if (mHashMap != null && mHashMap.size() > 0) {
            for (String p : mHashMap.keySet()) {
                folders.add(mHashMap.get(p));
            }

        }
        return folders;
    }

    @Override
    protected void close() {
        // Brings the source activity back with the selection and the FILEINFOTYPE marker, then
        // closes this screen.
        Intent intent = new Intent(mContext, actClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(FILEINFOKEY, (Serializable) getSendData());
        intent.putExtra(FileMainActivity.FILEINFOTYPE, FileMainActivity.FILEINFOTYPE_KEY);
        startActivity(intent);
        super.close();
    }

    /**
     * 返回上个页面
     */
    private void backClose() {
        // Reuses the launching Intent to carry the selection back, with result code 49 for the
        // caller to match.
        Intent intent = getIntent();
        intent.putExtra(FILEINFOKEY, (Serializable) getSendData());
        intent.putExtra(FileMainActivity.FILEINFOTYPE, FileMainActivity.FILEINFOTYPE_KEY);
        setResult(49, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_include: {
                // Same rule as the back key: climb one level, or return the selection at the root.
                String parent = new File(_currentPath).getParent();
                if (parent != null && !_currentPath.equals(_rootPath)) {
                    viewFiles(parent);
                }
                else {
                    backClose();
                }
                break;
            }
            case R.id.button_ok: {
                close();
                break;
            }
            default:
                break;
        }
    }

}
