/*
 * Binds a GoodsCompileActivity's view fields to the views in its layout and sends clicks on five
 * of those views to the activity's handlers. The constructor finds each required view in source,
 * casts it and stores it on the target. For each clickable view it also keeps its own reference,
 * so unbind can later detach that view's listener. unbind is meant to run once: afterwards the
 * target's fields are null and the listeners are removed, and a second call throws.
 */
package com.nortetix.jinll.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortetix.jinll.R;

public class GoodsCompileActivity_ViewBinding<T extends GoodsCompileActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Each of these five fields holds a view that gets a click listener in the constructor, so that
   * unbind can clear it. view2131624111 and view2131624089 are the only references kept to the
   * add-item and save views, which have no field on the target.
   */
  private View view2131624101;

  private View view2131624107;

  private View view2131624090;

  private View view2131624111;

  private View view2131624089;

  @UiThread
  public GoodsCompileActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.notOrErrorIv = Utils.findRequiredViewAsType(source, R.id.not_or_error_iv, "field 'notOrErrorIv'", ImageView.class);
    target.notOrErrorTv = Utils.findRequiredViewAsType(source, R.id.not_or_error_tv, "field 'notOrErrorTv'", TextView.class);
    target.notOrErrorLayout = Utils.findRequiredViewAsType(source, R.id.not_or_error_layout, "field 'notOrErrorLayout'", LinearLayout.class);
    target.toolbarTv = Utils.findRequiredViewAsType(source, R.id.toolbar_tv, "field 'toolbarTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.m_goodsName, "field 'mGoodsName'", EditText.class);
    // A view that both fills a field and takes a click is looked up once and then cast separately.
    // The same View object therefore serves as the field value and as the listener host. The
    // quoted description names the field and the method involved.
    View view = Utils.findRequiredView(source, R.id.m_goodsType, "field 'mGoodsType' and method 'onGoodsTypeClick'");
    target.mGoodsType = Utils.castView(view, R.id.m_goodsType, "field 'mGoodsType'", TextView.class);
    view2131624101 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onGoodsTypeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsTypeClick(p0);
      }
    });
    target.mGoodsRemark = Utils.findRequiredViewAsType(source, R.id.m_goodsRemark, "field 'mGoodsRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_special, "field 'mSpecial' and method 'onSpecialClick'");
    target.mSpecial = Utils.castView(view, R.id.m_special, "field 'mSpecial'", TextView.class);
    view2131624107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpecialClick(p0);
      }
    });
    target.isHandpick = Utils.findRequiredViewAsType(source, R.id.is_Handpick, "field 'isHandpick'", RadioButton.class);
    target.notHandpick = Utils.findRequiredViewAsType(source, R.id.not_Handpick, "field 'notHandpick'", RadioButton.class);
    target.isHot = Utils.findRequiredViewAsType(source, R.id.is_hot, "field 'isHot'", RadioButton.class);
    target.notHot = Utils.findRequiredViewAsType(source, R.id.not_hot, "field 'notHot'", RadioButton.class);
    target.isFreePostage = Utils.findRequiredViewAsType(source, R.id.is_free_postage, "field 'isFreePostage'", RadioButton.class);
    target.notFreePostage = Utils.findRequiredViewAsType(source, R.id.not_free_postage, "field 'notFreePostage'", RadioButton.class);
    target.mPostage = Utils.findRequiredViewAsType(source, R.id.m_Postage, "field 'mPostage'", EditText.class);
    target.mTypeLayout = Utils.findRequiredViewAsType(source, R.id.m_type_layout, "field 'mTypeLayout'", LinearLayout.class);
    // contentView is taken as a plain View without a cast, so any view type at that id is
    // accepted.
    target.contentView = Utils.findRequiredView(source, R.id.m_content_view, "field 'contentView'");
    view = Utils.findRequiredView(source, R.id.m_delete, "field 'deleteBt' and method 'onDeleteClick'");
    target.deleteBt = Utils.castView(view, R.id.m_delete, "field 'deleteBt'", Button.class);
    view2131624090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick(p0);
      }
    });
    // The add-item and save views are bound only for their click handlers. Unlike the other
    // handlers, onAdditem is called without the clicked view.
    view = Utils.findRequiredView(source, R.id.m_add_item, "method 'onAdditem'");
    view2131624111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdditem();
      }
    });
    view = Utils.findRequiredView(source, R.id.m_save, "method 'onSaveClick'");
    view2131624089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind stops here, before it can reach the view fields below, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields lets the views be collected even if the activity object outlives
    // its layout. Any activity code that reads these fields after unbind gets null.
    target.notOrErrorIv = null;
    target.notOrErrorTv = null;
    target.notOrErrorLayout = null;
    target.toolbarTv = null;
    target.toolbar = null;
    target.mGoodsName = null;
    target.mGoodsType = null;
    target.mGoodsRemark = null;
    target.mSpecial = null;
    target.isHandpick = null;
    target.notHandpick = null;
    target.isHot = null;
    target.notHot = null;
    target.isFreePostage = null;
    target.notFreePostage = null;
    target.mPostage = null;
    target.mTypeLayout = null;
    target.contentView = null;
    target.deleteBt = null;

    // Each listener is cleared before its view reference is dropped. Every anonymous listener
    // holds target, so a listener left in place would keep the activity reachable through its
    // view.
    view2131624101.setOnClickListener(null);
    view2131624101 = null;
    view2131624107.setOnClickListener(null);
    view2131624107 = null;
    view2131624090.setOnClickListener(null);
    view2131624090 = null;
    view2131624111.setOnClickListener(null);
    view2131624111 = null;
    view2131624089.setOnClickListener(null);
    view2131624089 = null;

    // Clearing target last marks the binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
