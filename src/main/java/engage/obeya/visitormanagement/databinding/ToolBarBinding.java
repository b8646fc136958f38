/*
 * Describes the tool_bar layout as a binding holding the root Toolbar and its left image view,
 * plus an untyped toolbar variable. The inflate and bind factories resolve R.layout.tool_bar
 * through ViewDataBinding. The overloads without a component use DataBindingUtil's default one.
 */
package engage.obeya.visitormanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import engage.obeya.visitormanagement.R;

/**
 * Holds the views of tool_bar: the toolbar itself, which is the root that HomeActivity.replaceToolBar
 * adds to its container, and its left (back) image.
 */
public abstract class ToolBarBinding extends ViewDataBinding {
  /**
   * The layout's root; it is also what getRoot returns.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarLeftImageView;

  /**
   * Typed as Object, so setVariable accepts any value for it.
   */
  @Bindable
  protected Object mToolbar;

  /**
   * The views arrive already found by the subclass; _localFieldCount is passed to ViewDataBinding
   * unchanged.
   */
  protected ToolBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, ImageView toolbarLeftImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarLeftImageView = toolbarLeftImageView;
  }

  /**
   * No caller sets it and nothing in the layout reads it.
   */
  public abstract void setToolbar(@Nullable Object toolbar);

  /**
   * Returns null unless setToolbar has stored a value.
   */
  @Nullable
  public Object getToolbar() {
    return mToolbar;
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the toolbar is added to root; with false, root only supplies its
    // layout parameters.
    return ViewDataBinding.<ToolBarBinding>inflateInternal(inflater, R.layout.tool_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a toolbar with no parent, so the caller must add it to a container.
    return ViewDataBinding.<ToolBarBinding>inflateInternal(inflater, R.layout.tool_bar, null, false, component);
  }

  public static ToolBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated tool_bar.
    return (ToolBarBinding)bind(component, view, R.layout.tool_bar);
  }
}
