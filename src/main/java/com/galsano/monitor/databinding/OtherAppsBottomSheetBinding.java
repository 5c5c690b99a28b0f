/*
 * Wraps the other_apps_bottom_sheet layout: a RelativeLayout root holding two LinearLayouts, a
 * nested RelativeLayout and a text view, all kept as final fields. inflate inflates the layout
 * without attaching it, adds it to the parent only on request, then calls bind. bind resolves the
 * four IDs in a fixed order and throws a NullPointerException naming the first one absent, so a
 * built instance never holds a missing view.
 */
package com.galsano.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galsano.monitor.R;

public final class OtherAppsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout copyScreenLinearlayout;

  @NonNull
  public final LinearLayout dataUsageLinearlayout;

  @NonNull
  public final RelativeLayout dummyView;

  @NonNull
  public final TextView mTitle;

  /**
   * Private; bind is the only caller and passes only views it found.
   */
  private OtherAppsBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout copyScreenLinearlayout, @NonNull LinearLayout dataUsageLinearlayout,
      @NonNull RelativeLayout dummyView, @NonNull TextView mTitle) {
    this.rootView = rootView;
    this.copyScreenLinearlayout = copyScreenLinearlayout;
    this.dataUsageLinearlayout = dataUsageLinearlayout;
    this.dummyView = dummyView;
    this.mTitle = mTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Always the view passed to bind, typed RelativeLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static OtherAppsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherAppsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; adding to it is done by hand next, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.other_apps_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherAppsBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Order decides the report: with copy_screen_linearlayout and mTitle both absent, the
      // exception names copy_screen_linearlayout.
      id = R.id.copy_screen_linearlayout;
      LinearLayout copyScreenLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (copyScreenLinearlayout == null) {
        break missingId;
      }

      id = R.id.dataUsage_linearlayout;
      LinearLayout dataUsageLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (dataUsageLinearlayout == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      RelativeLayout dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new OtherAppsBottomSheetBinding((RelativeLayout) rootView, copyScreenLinearlayout,
          dataUsageLinearlayout, dummyView, mTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing dummy_view ends the message
    // in id/dummy_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
