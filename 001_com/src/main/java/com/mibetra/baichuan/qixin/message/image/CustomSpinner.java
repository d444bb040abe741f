package com.mibetra.baichuan.qixin.message.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.Button;

import com.mibetra.baichuan.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Button that opens a popup list of albums. entries holds albums sorted by name, with the
 * all-photos album at index 0.
 */
public class CustomSpinner extends Button {
	Context context = null;
	AdapterView.OnItemSelectedListener itemSelectedListener = null;
	private HashMap<String, List<ImageBean>> data = null;
	CustomSpinner$SpinnerDropDownPopupWindow dropDownWindow = null;
	ArrayList<Map.Entry<String, List<ImageBean>>> entries = null;
	/**
	 * Index into entries, counting the all-photos entry at 0.
	 */
	int currentIndex = 0;

	public CustomSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
        init(context);
	}

	public CustomSpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        init(context);
	}

	public CustomSpinner(Context context) {
		this(context, null);
	}

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }
    
	private void init(Context context) {
		this.context = context;
		// entries stays null until setData, so the dropdown shows no rows before then.
		this.data = new HashMap<String, List<ImageBean>>();

		setOnClickListener(new CustomSpinner$SpinnerButtonOnClickListener(this));
	}

	public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener l) {
		itemSelectedListener = l;
	}

	/**
	 * Sorts albums case-insensitively, then prepends the all-photos album so it stays first
	 * whatever its name. currentIndex is not adjusted.
	 */
	public void setData(HashMap<String, List<ImageBean>> data) {
		this.data = data;
		entries = new ArrayList<Map.Entry<String, List<ImageBean>>>(data.entrySet());
		Collections.sort(entries,
				new Comparator<Map.Entry<String, List<ImageBean>>>() {
                    public int compare(Map.Entry<String, List<ImageBean>> lhs, Map.Entry<String, List<ImageBean>> rhs) {
                        return lhs.getKey().compareToIgnoreCase(rhs.getKey());
                    }
        });

        // One-entry map used only to obtain a Map.Entry that can be inserted into entries.
        final HashMap<String, List<ImageBean>> totalImagesMap = new HashMap<String, List<ImageBean>>();
        List<ImageBean> list = ImageUtils.getInstance().getImagesInAlbum(context, context.getString(R.string.all_images));
        totalImagesMap.put(context.getString(R.string.all_images), list);
        entries.addAll(0, totalImagesMap.entrySet());
	}

    /**
     * 设置当前选中相册
     */
    public void setCurrentItem(String item){
        // Case-insensitive; the first match wins. An unknown name, or a call before setData,
        // leaves currentIndex unchanged.
        if(entries != null){
            for (int i = 0, size = entries.size(); i < size; i++) {
                if (entries.get(i).getKey().equalsIgnoreCase(item)){
                    currentIndex = i;
                    break;
                }
            }
        }
    }
}
