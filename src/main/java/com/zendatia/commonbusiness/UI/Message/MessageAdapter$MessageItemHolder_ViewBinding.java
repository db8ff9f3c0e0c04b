/*
 * Fills the title, time and content TextViews of one row holder from its item view and throws if
 * any of the three ids is missing. The holder's constructor reaches this class through
 * ButterKnife.bind. unbind nulls the three fields and can run only once.
 */
package com.zendatia.commonbusiness.UI.Message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.commonbusiness.R;

/**
 * Binds the three TextViews of one message row.
 */
public class MessageAdapter$MessageItemHolder_ViewBinding implements Unbinder {
  private MessageAdapter.MessageItemHolder target;

  @UiThread
  public MessageAdapter$MessageItemHolder_ViewBinding(MessageAdapter.MessageItemHolder target,
      View source) {
    this.target = target;

    target.txtMessageTitle = Utils.findRequiredViewAsType(source, R.id.txt_message_title, "field 'txtMessageTitle'", TextView.class);
    target.txtMessageTime = Utils.findRequiredViewAsType(source, R.id.txt_message_time, "field 'txtMessageTime'", TextView.class);
    target.txtMessageContent = Utils.findRequiredViewAsType(source, R.id.txt_message_content, "field 'txtMessageContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before its fields, so a second unbind hits the null check.
    MessageAdapter.MessageItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMessageTitle = null;
    target.txtMessageTime = null;
    target.txtMessageContent = null;
  }
}
