/*
 * Lists the files chosen so far, lets the user remove entries, and sends the remaining list back
 * to the activity named in the intent. The FILEINFOKEY list is handed to FileSelectedAdapter
 * directly, so removals in the adapter also change listdatas. The adapter's callback then calls
 * showSelect to refresh the count and total size. "More files" opens FileMainActivity for a result
 * and replaces the list with what comes back. OK confirms through close with the list attached,
 * while both back paths return without it.
 */
package com.mibetra.baichuan.files;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FileSelectedActivity extends BaseActivity implements View.OnClickListener {

  public static String FILEINFOKEY = "fileinfo_key";
  public static String FILETYPE = "file_type";
  private TextView _filePath;
  private List<FileInfo> _files = new ArrayList<FileInfo>();
  private String _rootPath = "/";
  private String _currentPath = _rootPath;
  private TextView textView_selectrange_show;
  private Button button_ok;
  private View LinearLayout_no_data;

  private ListView mListView;
  private FileSelectedAdapter adapter = null;
  private int showtype = 0;
  
  private List<FileInfo> listdatas;
  
  protected Class<?> actClass = null;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.file_selectedfile);
    initData();
    initView();
    showSelect();
    

  }
  
  
  @SuppressWarnings("unchecked")
  private void initData(){
    // Unchecked cast. The value is null when the extra is absent, and the adapter then reports
    // zero rows.
    listdatas = (List<FileInfo>) this.getIntent().getSerializableExtra(FILEINFOKEY);
	Intent intent = getIntent();
	if (intent != null) {
		actClass = (Class<?>) intent.getSerializableExtra("source_activity_key");
	}
  }
  

  private void initView() {
    View backView = findViewById(R.id.left_arrow);
    backView.setOnClickListener(this);
    backView.setVisibility(View.VISIBLE);
    findViewById(R.id.button_morefile).setOnClickListener(this);
    LinearLayout_no_data = findViewById(R.id.LinearLayout_no_data);

    mListView = (ListView)findViewById(R.id.filelistview_file_selectedfile);

    View backtxt = findViewById(R.id.back);
    backtxt.setOnClickListener(this);
    textView_selectrange_show = (TextView) findViewById(R.id.textView_selectrange_show);
    button_ok = (Button) findViewById(R.id.button_ok);
    button_ok.setOnClickListener(this);
    adapter = new FileSelectedAdapter(mContext, listdatas);
    mListView.setAdapter(adapter);
    // The callback is set after construction, and removeByPath calls it on every removal.
    adapter.setCallBack(new RemovalCallBack(this));
    TextView txtview = (TextView) findViewById(R.id.title_txt_center);
	txtview.setText("已选的文件");

  }
  
  /**
   * Adds up Size across listdatas into an int. A null or empty list gives 0.
   */
  private int getAllSize(){
	  int sum = 0;
	  if (listdatas!=null&&listdatas.size()>0) {
		for (int i = 0; i < listdatas.size(); i++) {
			FileInfo fileInfo = listdatas.get(i);
			sum+=fileInfo.Size;
		}	
		
	  }
	  return sum;
  }
  
  final void showSelect() {
	  // For example, with two files the button reads "确定(2)" and the text shows their formatted
	  // total. Otherwise it falls back to the zero text.
	  if (adapter.getDataList()!=null&&adapter.getDataList().size()>0) {
		button_ok.setText("确定(" + adapter.getDataList().size()+")");
		textView_selectrange_show.setText("共"+ FileUtil.formatSize(getAllSize()));
	}else {
		button_ok.setText("确定");
		textView_selectrange_show.setText("共"+ "0.00K");
	}
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean rtn = false;
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // The back key is always consumed here and returns without the list.
      backClose();
      rtn = true;
    } else {
      rtn = super.onKeyDown(keyCode, event);
    }
    return rtn;
  }

  private void viewFiles(int type) {
      ArrayList<FileInfo> temp = FileUtil.getFilesByType(type);
      if(temp != null){
        adapter.setDataList(temp);
      }
    if(adapter.getCount() == 0){
      LinearLayout_no_data.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void close() {
	// The confirm path reopens actClass with clear-top and single-top, carrying the current list,
	// and then runs the base close.
	Intent intent = new Intent(mContext,actClass);
	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	intent.putExtra(FILEINFOKEY, (Serializable)adapter.getDataList());
	startActivity(intent);
    super.close();
  }
  
  private void backClose() {
	// Same return as close but with no extras, so the caller gets no list back.
	Intent intent = new Intent(mContext,actClass);
	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	startActivity(intent);
	finish();
  }
  
  

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    case R.id.left_arrow:
    	backClose();
      break;
    case R.id.back:
    	backClose();
      break;
    case R.id.button_ok:
      close();
      break;
    case R.id.button_morefile:
        Intent intent = new Intent(mContext, FileMainActivity.class);
        intent.putExtra(FileBrowserActivity.FILEINFOKEY, (Serializable)adapter.getDataList());
		intent.putExtra("source_activity_key", actClass);
        // Request 201 forwards the current list and actClass to the file browser.
        startActivityForResult(intent, 201);
      
        break;
    default:
      break;
    }

  }
  
  @SuppressWarnings("unchecked")
  @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result that carries data replaces the list in place, whatever the request or result
		// code. A missing or empty list clears the selection.
		if (data!=null) {
			List<FileInfo> file2 = (List<FileInfo>) data.getSerializableExtra(FileBrowserActivity.FILEINFOKEY);
			listdatas.clear();
			if (file2!=null && file2.size()>0) {
				listdatas.addAll(file2);
			}
			adapter.setDataList(listdatas);
			showSelect();
		}
	}
  
  /**
   * Bridges adapter removals back to showSelect.
   */
  static class RemovalCallBack implements ContactCallBack {

    final FileSelectedActivity activity;

    RemovalCallBack(FileSelectedActivity selectedActivity) {
      activity = selectedActivity;
    }

    public void onCallback() {
      activity.showSelect();
    }
  }
}
