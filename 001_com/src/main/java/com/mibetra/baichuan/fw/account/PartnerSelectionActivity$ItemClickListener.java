package com.mibetra.baichuan.fw.account;

import android.view.View;
import android.widget.AdapterView;

class PartnerSelectionActivity$ItemClickListener
        implements AdapterView.OnItemClickListener
{
    final PartnerSelectionActivity activity;

    PartnerSelectionActivity$ItemClickListener(PartnerSelectionActivity activity)
    {
        this.activity = activity;
    }

    /**
     * In login mode any row logs in. In switch mode row 0 is the current identity, so tapping it
     * does nothing. The activity's loginCallback removes dialog 1 once the request finishes.
     */
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id)
    {
        BaichuanIdentitySignedIn identity = activity.mPartnersListData.get(position);
        if (activity.mCurrentType == PartnerSelectionActivity.TYPE_LOGIN){
            this.activity.showDialog(1);
            LoginHolder.loginWithPartner(this.activity, identity.getUserInfo(), this.activity.loginCallback);
        } else if (position != 0 && activity.mCurrentType == PartnerSelectionActivity.TYPE_SWITCH) {
            this.activity.showDialog(1);
            LoginHolder.switchPartner(this.activity, identity.getUserInfo(), this.activity.loginCallback);
        }
    }
}
