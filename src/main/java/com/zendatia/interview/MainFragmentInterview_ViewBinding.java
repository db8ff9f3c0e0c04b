/*
 * Connects MainFragmentInterview's annotated fields and click handlers to views in the inflated
 * layout, and disconnects them in unbind. The constructor finds each view by id and throws if one
 * is missing or has the wrong type. The two buttons get debouncing listeners that call onToSearch
 * and onMessage. The button views are kept in fields so unbind can remove their listeners. unbind
 * also clears the target, so a second call throws.
 */
package com.zendatia.interview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.zendatia.hxsdlibrary.Widget.CustomViewPager;

public class MainFragmentInterview_ViewBinding implements Unbinder {
  private MainFragmentInterview target;

  /**
   * Kept only so unbind can detach the search button's listener.
   */
  private View view2131492924;

  /**
   * Kept only so unbind can detach the message button's listener.
   */
  private View view2131492916;

  @UiThread
  public MainFragmentInterview_ViewBinding(final MainFragmentInterview target, View source) {
    this.target = target;

    View view;
    // Each lookup puts the quoted field or method name in its exception message when the id is
    // absent or the view has a different type.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.main_tab_tabBar, "field 'mTabBar'", CommonTabLayout.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.main_tb_toolbar, "field 'mainToolbar'", Toolbar.class);
    target.vpCustomer = Utils.findRequiredViewAsType(source, R.id.main_customer_viewpager, "field 'vpCustomer'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_to_search, "method 'onToSearch'");
    view2131492924 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToSearch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_message, "method 'onMessage'");
    view2131492916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessage(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentInterview target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views are released, so the null check above rejects any
    // later unbind call.
    this.target = null;

    target.appBarLayout = null;
    target.mTabBar = null;
    target.mainToolbar = null;
    target.vpCustomer = null;

    // Removes the listeners so the button views no longer keep the fragment reachable through the
    // anonymous classes.
    view2131492924.setOnClickListener(null);
    view2131492924 = null;
    view2131492916.setOnClickListener(null);
    view2131492916 = null;
  }
}
