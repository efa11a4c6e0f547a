/*
 * Looks up the fragment's eight view fields in a source through Finder. It also attaches debounced
 * click listeners to the title, the right icon and the cancel link, and all three forward to the
 * fragment's single OnClick. unbind reverses this: it nulls the fragment's view fields, detaches
 * the three listeners and drops its own target, so a second unbind throws IllegalStateException.
 */
package com.melrovo.passenger.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrovo.passenger.R;

public class NearExpressServiceFragment_ViewBinding<T extends NearExpressServiceFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  protected T target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131558645;

  private View view2131558888;

  private View view2131558898;

  public NearExpressServiceFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each quoted string names the field or method being bound and is passed to Finder together
    // with the id and the expected type.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_main_express_service, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.express_swiperefreshlayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llExpressLoadMore = finder.findRequiredViewAsType(source, R.id.ll_express_load_more, "field 'llExpressLoadMore'", LinearLayout.class);
    target.llExpressTitleLayout = finder.findRequiredViewAsType(source, R.id.ll_express_title_layout, "field 'llExpressTitleLayout'", LinearLayout.class);
    target.llEXpressSearch = finder.findRequiredViewAsType(source, R.id.ll_express_search_layout, "field 'llEXpressSearch'", LinearLayout.class);
    target.mEditText = finder.findRequiredViewAsType(source, R.id.et_express_search, "field 'mEditText'", EditText.class);
    target.llExpressSearchInit = finder.findRequiredViewAsType(source, R.id.ll_express_search_init, "field 'llExpressSearchInit'", LinearLayout.class);
    target.llExpressSHowRc = finder.findRequiredViewAsType(source, R.id.ll_express_show_rc, "field 'llExpressSHowRc'", LinearLayout.class);
    view2131558645 = finder.findRequiredView(source, R.id.tv_title, "method 'OnClick'");
    // DebouncingOnClickListener routes clicks through doClick; the fragment's OnClick then
    // switches on the view id.
    view2131558645.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view2131558888 = finder.findRequiredView(source, R.id.right_iv, "method 'OnClick'");
    view2131558888.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view2131558898 = finder.findRequiredView(source, R.id.tv_express_cancel, "method 'OnClick'");
    view2131558898.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.llExpressLoadMore = null;
    target.llExpressTitleLayout = null;
    target.llEXpressSearch = null;
    target.mEditText = null;
    target.llExpressSearchInit = null;
    target.llExpressSHowRc = null;

    // Removing the listeners stops these views from keeping references to the fragment.
    view2131558645.setOnClickListener(null);
    view2131558645 = null;
    view2131558888.setOnClickListener(null);
    view2131558888 = null;
    view2131558898.setOnClickListener(null);
    view2131558898 = null;

    this.target = null;
  }
}
