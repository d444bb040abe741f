package com.mibetra.baichuan.fw.account;

import android.view.View;
import android.widget.TextView;

/**
 * Caches a row's views in its tag, so findViewById runs only when a row is first inflated.
 */
class PartnerSelectionActivity$ViewHolder
{
    View dividerView;
    public TextView headerView;
    public TextView nameView;
    public TextView subtitleView;
}
