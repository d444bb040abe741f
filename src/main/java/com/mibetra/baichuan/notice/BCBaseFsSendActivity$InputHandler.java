/*
 * Handler that passes each message to changeLayout first. For what == 1, it sets the content
 * context menu height to 0 when arg1 is 1. Otherwise it hides that menu (8 is View.GONE) and
 * resets its icon to the normal drawable.
 */
package com.mibetra.baichuan.notice;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.mibetra.baichuan.R;

class BCBaseFsSendActivity$InputHandler extends Handler
{
  final BCBaseFsSendActivity activity;

  BCBaseFsSendActivity$InputHandler(BCBaseFsSendActivity activity)
  {
    super();
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message message)
  {
    this.activity.changeLayout(message);
    LinearLayout layout = (LinearLayout)this.activity.findViewById(R.id.content_cxt_menu);
    switch (message.what)
    {
    case 1:
      if (message.arg1 == 1)
      {
        this.activity.updateContentCxtMenuHeight(0);
        break;
      }
      layout.setVisibility(8);
      ImageView imageView = (ImageView)this.activity.findViewById(R.id.content_cxt_menu_icon);
      if (imageView != null)
        imageView.setImageResource(R.drawable.content_cxt_menu_icon_normal);
      break;
    default:
      break;
    }
    super.handleMessage(message);
  }
}
