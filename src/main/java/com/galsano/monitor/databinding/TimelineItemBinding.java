/*
 * Binds the timeline_item layout to typed fields: inflate builds the view tree and passes its root
 * to bind, which looks up four child views by id and wraps them together with the root. If any
 * child is missing, construction stops with an exception naming that id, so a binding object
 * exists only when all four views were found.
 */
package com.galsano.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galsano.monitor.R;

public final class TimelineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView datetvTl;

  @NonNull
  public final LinearLayout dotlinellTl;

  @NonNull
  public final TextView timetvTl;

  @NonNull
  public final TextView usagetvTl;

  private TimelineItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView datetvTl,
      @NonNull LinearLayout dotlinellTl, @NonNull TextView timetvTl,
      @NonNull TextView usagetvTl) {
    this.rootView = rootView;
    this.datetvTl = datetvTl;
    this.dotlinellTl = dotlinellTl;
    this.timetvTl = timetvTl;
    this.usagetvTl = usagetvTl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so layout params still come from parent while
    // adding the view depends only on attachToParent. Passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.timeline_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.datetv_tl;
      TextView datetvTl = ViewBindings.findChildViewById(rootView, id);
      if (datetvTl == null) {
        break missingId;
      }

      id = R.id.dotlinell_tl;
      LinearLayout dotlinellTl = ViewBindings.findChildViewById(rootView, id);
      if (dotlinellTl == null) {
        break missingId;
      }

      id = R.id.timetv_tl;
      TextView timetvTl = ViewBindings.findChildViewById(rootView, id);
      if (timetvTl == null) {
        break missingId;
      }

      id = R.id.usagetv_tl;
      TextView usagetvTl = ViewBindings.findChildViewById(rootView, id);
      if (usagetvTl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new TimelineItemBinding((ConstraintLayout) rootView, datetvTl, dotlinellTl, timetvTl,
          usagetvTl);
    }
    // Reached only through a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
