/*
 * Wraps the three_is_to_one_widget layout: a RelativeLayout root holding a LinearLayout, three
 * text views and a ListView. Both inflate methods end in bind, which resolves the children in a
 * fixed order and throws a NullPointerException naming the first ID not found. One field,
 * threeIsToOneWidget, is the root itself rather than a child. It is taken from the passed view
 * without a lookup, so it can never be the missing view.
 */
package com.galsano.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galsano.monitor.R;

public final class ThreeIsToOneWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content1;

  @NonNull
  public final TextView currentDate;

  @NonNull
  public final TextView currentMonth;

  @NonNull
  public final TextView emptyView;

  /**
   * Same object as rootView: bind takes it from the root, because findChildViewById searches only
   * the root's descendants and would not match the root.
   */
  @NonNull
  public final RelativeLayout threeIsToOneWidget;

  @NonNull
  public final ListView widgetListView;

  /**
   * Private; bind is its only caller and passes rootView twice, once for each of the two root
   * fields.
   */
  private ThreeIsToOneWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout content1, @NonNull TextView currentDate,
      @NonNull TextView currentMonth, @NonNull TextView emptyView,
      @NonNull RelativeLayout threeIsToOneWidget, @NonNull ListView widgetListView) {
    this.rootView = rootView;
    this.content1 = content1;
    this.currentDate = currentDate;
    this.currentMonth = currentMonth;
    this.emptyView = emptyView;
    this.threeIsToOneWidget = threeIsToOneWidget;
    this.widgetListView = widgetListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeIsToOneWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeIsToOneWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; adding is done by hand next, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.three_is_to_one_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeIsToOneWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.content1;
      LinearLayout content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      // With both current_date and widget_listView absent, the exception names current_date, since
      // it is checked earlier.
      id = R.id.current_date;
      TextView currentDate = ViewBindings.findChildViewById(rootView, id);
      if (currentDate == null) {
        break missingId;
      }

      id = R.id.current_month;
      TextView currentMonth = ViewBindings.findChildViewById(rootView, id);
      if (currentMonth == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // No null check is needed because the root is always present; id still holds empty_view
      // here, and the next lookup overwrites it before any break.
      RelativeLayout threeIsToOneWidget = (RelativeLayout) rootView;

      id = R.id.widget_listView;
      ListView widgetListView = ViewBindings.findChildViewById(rootView, id);
      if (widgetListView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ThreeIsToOneWidgetBinding((RelativeLayout) rootView, content1, currentDate,
          currentMonth, emptyView, threeIsToOneWidget, widgetListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
