/*
 * Describes the item_id_cards row as a binding: it keeps the name text view and the image view
 * found in the inflated layout, plus an IdentityList variable whose setter the concrete subclass
 * implements. Each static factory inflates or binds R.layout.item_id_cards through
 * ViewDataBinding. The overloads without a component pass DataBindingUtil's default component.
 */
package engage.obeya.visitormanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.apimodel.components.idcards.IdentityList;

/**
 * Row binding for item_id_cards that exposes an IdentityList variable for the row's name view.
 */
public abstract class ItemIdCardsBinding extends ViewDataBinding {
  @NonNull
  public final TextView idCardName;

  @NonNull
  public final ImageView imageView6;

  /**
   * Null until setIdentitylist runs; it is protected so the subclass's setter can store into it,
   * and the getter below only reads it.
   */
  @Bindable
  protected IdentityList mIdentitylist;

  /**
   * The subclass passes the views it located in the layout; _localFieldCount is how many
   * observable fields it tracks.
   */
  protected ItemIdCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idCardName, ImageView imageView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idCardName = idCardName;
    this.imageView6 = imageView6;
  }

  public abstract void setIdentitylist(@Nullable IdentityList identitylist);

  @Nullable
  public IdentityList getIdentitylist() {
    return mIdentitylist;
  }

  @NonNull
  public static ItemIdCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIdCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies the layout
    // parameters.
    return ViewDataBinding.<ItemIdCardsBinding>inflateInternal(inflater, R.layout.item_id_cards, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIdCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIdCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view itself.
    return ViewDataBinding.<ItemIdCardsBinding>inflateInternal(inflater, R.layout.item_id_cards, null, false, component);
  }

  public static ItemIdCardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIdCardsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemIdCardsBinding)bind(component, view, R.layout.item_id_cards);
  }
}
