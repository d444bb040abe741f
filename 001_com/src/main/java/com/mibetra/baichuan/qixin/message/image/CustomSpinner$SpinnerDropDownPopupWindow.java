package com.mibetra.baichuan.qixin.message.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.mibetra.baichuan.R;

/**
 * Popup holding the album list; its height is taken once at construction.
 */
class CustomSpinner$SpinnerDropDownPopupWindow extends PopupWindow{
	
	final CustomSpinner spinner;
	LayoutInflater inflater = null;
    private ListView listView = null;
    private CustomSpinner$SpinnerDropDownPopupWindow$SpinnerDropdownAdapter adapter = null;
    
    public CustomSpinner$SpinnerDropDownPopupWindow(CustomSpinner spinner,Context context){
    	super(context);
    	this.spinner = spinner;
        inflater = LayoutInflater.from(context);
    	adapter = new CustomSpinner$SpinnerDropDownPopupWindow$SpinnerDropdownAdapter(this, context);
        View view = inflater.inflate(R.layout.message_images_selector_album_popup, null);
        listView = (ListView) view.findViewById(R.id.listview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CustomSpinner$SpinnerDropDownPopupWindow$SpinnerListOnItemClickListener(this));
        DisplayMetrics displayMetrics = new DisplayMetrics();  
        WindowManager windowManager = (WindowManager) context   
                 .getSystemService(Context.WINDOW_SERVICE);
        Rect frame = new Rect();
        ((Activity) spinner.getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);  
        // Screen height minus spinner height minus the top of the visible frame, e.g. 1920 - 144 -
        // 75 = 1701 pixels.
        int height = displayMetrics.heightPixels - spinner.getHeight() - frame.top;
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(height);
        // A transparent background is still set, since PopupWindow on older platform versions only
        // dismisses on an outside touch or back press when it has one.
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
    }
    
    public void showAsDropDown(View anchor){
    	// Placed at the window's bottom-left, not under the anchor. With BOTTOM gravity the y
    	// offset counts upward, so the popup's bottom edge sits one spinner height above the
    	// screen bottom.
    	this.showAtLocation(anchor, Gravity.BOTTOM | Gravity.LEFT, 0, spinner.getHeight());
        this.update();
    }
}
