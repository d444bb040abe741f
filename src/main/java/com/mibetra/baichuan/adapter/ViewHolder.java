/*
 * Holds a history row's TextView; SearchHistoryAdapter stores it as the row tag and reuses it on
 * recycled rows.
 */
package com.mibetra.baichuan.adapter;

import android.widget.TextView;

class ViewHolder {
    TextView textView;
}
