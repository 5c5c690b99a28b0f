/*
 * Gives typed access to the seven views of the fragment_dialog layout: two TextView buttons, a
 * title, three LinearLayout containers and a RatingBar. The inflate overloads funnel into bind,
 * which finds each view in order and throws naming the first absent one, so a returned object has
 * every field set.
 */
package com.galsano.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galsano.monitor.R;

public final class FragmentDialogBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and was checked non-null in bind.
   */
  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonOk;

  @NonNull
  public final LinearLayout content1;

  @NonNull
  public final LinearLayout mButtons;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final LinearLayout mViews;

  @NonNull
  public final RatingBar ratingbar;

  private FragmentDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonCancel,
      @NonNull TextView buttonOk, @NonNull LinearLayout content1, @NonNull LinearLayout mButtons,
      @NonNull TextView mTitle, @NonNull LinearLayout mViews, @NonNull RatingBar ratingbar) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.content1 = content1;
    this.mButtons = mButtons;
    this.mTitle = mTitle;
    this.mViews = mViews;
    this.ratingbar = ratingbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, supplies layout params only; attaching is done by addView, which throws
   * NullPointerException when attachToParent is true and parent is null.
   */
  @NonNull
  public static FragmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // id always names the latest lookup, so a break leaves it on the missing view; the block
    // returns only when all seven are found.
    missingId: {
      id = R.id.button_cancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_ok;
      TextView buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.content1;
      LinearLayout content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.mButtons;
      LinearLayout mButtons = ViewBindings.findChildViewById(rootView, id);
      if (mButtons == null) {
        break missingId;
      }

      // Example: with no mTitle in the layout, the four lookups before it succeed, id becomes
      // R.id.mTitle, and ratingbar and mViews are never looked up.
      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.mViews;
      LinearLayout mViews = ViewBindings.findChildViewById(rootView, id);
      if (mViews == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      RatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new FragmentDialogBinding((RelativeLayout) rootView, buttonCancel, buttonOk,
          content1, mButtons, mTitle, mViews, ratingbar);
    }
    // The resource name, in package:id/entry form, makes the message name the missing view, for
    // example ending in id/mTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
