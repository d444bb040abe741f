package com.mibetra.baichuan.widget;

import android.view.View;

public interface FsIrregularLabelViewGroup$onItemClickListener
{
	  /**
	   * labId is the tapped view's id, assigned in creation order from 0.
	   */
	  void onItemClick(View v, int labId);
}
