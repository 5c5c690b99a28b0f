/*
 * Wraps the three_is_to_one_widget_item_list layout: a LinearLayout root holding an image view and
 * a text view. Both inflate methods end in bind, which looks up the two children in order and
 * throws on the first one missing. widgetItemLayout is the root itself, so it is never looked up.
 */
package com.galsano.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galsano.monitor.R;

public final class ThreeIsToOneWidgetItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIcon;

  @NonNull
  public final TextView mUsage;

  /**
   * Same object as rootView; the root carries this ID, and findChildViewById searches only
   * descendants, so bind takes it from the root directly.
   */
  @NonNull
  public final LinearLayout widgetItemLayout;

  private ThreeIsToOneWidgetItemListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mIcon, @NonNull TextView mUsage,
      @NonNull LinearLayout widgetItemLayout) {
    this.rootView = rootView;
    this.mIcon = mIcon;
    this.mUsage = mUsage;
    this.widgetItemLayout = widgetItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeIsToOneWidgetItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeIsToOneWidgetItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching to parent happens by hand below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.three_is_to_one_widget_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeIsToOneWidgetItemListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Checked before mUsage, so with both absent the exception names mIcon.
      id = R.id.mIcon;
      ImageView mIcon = ViewBindings.findChildViewById(rootView, id);
      if (mIcon == null) {
        break missingId;
      }

      id = R.id.mUsage;
      TextView mUsage = ViewBindings.findChildViewById(rootView, id);
      if (mUsage == null) {
        break missingId;
      }

      // No lookup and no check: this step cannot break out, and it throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout widgetItemLayout = (LinearLayout) rootView;

      return new ThreeIsToOneWidgetItemListBinding((LinearLayout) rootView, mIcon, mUsage,
          widgetItemLayout);
    }
    // Reached only by a break; getResourceName gives the package:type/entry form, so a missing
    // mUsage ends the message in id/mUsage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
