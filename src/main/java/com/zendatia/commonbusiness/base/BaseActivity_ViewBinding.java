/*
 * Binds the title bar shared by BaseActivity screens, and subclass bindings such as the messages
 * screen's build on it. Both views are looked up without the required check, so a layout without
 * them leaves the fields null and sets no listener. unbind clears the fields, detaches the back
 * listener only if one was attached, and can run only once.
 */
package com.zendatia.commonbusiness.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.commonbusiness.R;

/**
 * Binds the optional title bar: the back button (with its click) and the title, when the layout has them.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  /**
   * Back button view kept for unbind; it is null when the layout has none.
   */
  private View view2131492908;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.btn_back);
    // castView passes null through, so a missing back button gives a null field, while a view of
    // the wrong type throws.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131492908 = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Debounced, so a quick double tap calls onBack only once.
          target.onBack(p0);
        }
      });
    }
    target.txtTitle = Utils.castView(source.findViewById(R.id.txt_title), R.id.txt_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;

    // Skips the detach when no back button was bound.
    if (view2131492908 != null) {
      view2131492908.setOnClickListener(null);
      view2131492908 = null;
    }
  }
}
