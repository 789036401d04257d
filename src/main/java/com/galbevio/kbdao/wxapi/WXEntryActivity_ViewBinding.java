/*
 * Fills three WXEntryActivity fields from its layout (an image, a label and an edit field) and
 * attaches no listeners.
 */
package com.galbevio.kbdao.wxapi;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WXEntryActivity_ViewBinding implements Unbinder {
  /**
   * A missing id or a view of the wrong type throws, so the layout must provide all three.
   */
  @UiThread
  public WXEntryActivity_ViewBinding(WXEntryActivity target, View source) {
    target.img_agree = Utils.findRequiredViewAsType(source, 2131296700, "field 'img_agree'", ImageView.class);
    target.login_text = Utils.findRequiredViewAsType(source, 2131296891, "field 'login_text'", TextView.class);
    target.yy = Utils.findRequiredViewAsType(source, 2131297708, "field 'yy'", EditText.class);
  }

  @Override
  public void unbind() {
  }
}
