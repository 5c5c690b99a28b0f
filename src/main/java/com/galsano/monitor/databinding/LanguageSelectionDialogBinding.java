/*
 * Wraps the language_selection_dialog layout: a RelativeLayout root holding a spinner, a
 * LinearLayout, a button and a text view, kept as final fields. Both inflate methods end in bind,
 * which checks the four IDs in a fixed order. On the first ID not found, bind throws a
 * NullPointerException carrying that view's resource name, so no instance is built with a view
 * missing.
 */
package com.galsano.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galsano.monitor.R;

public final class LanguageSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner LanguageSpinner;

  @NonNull
  public final LinearLayout content1;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView dobTv;

  /**
   * Private; bind is its only caller and passes only views it found.
   */
  private LanguageSelectionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner LanguageSpinner, @NonNull LinearLayout content1,
      @NonNull Button continueBtn, @NonNull TextView dobTv) {
    this.rootView = rootView;
    this.LanguageSpinner = LanguageSpinner;
    this.content1 = content1;
    this.continueBtn = continueBtn;
    this.dobTv = dobTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means root-level layout_ attributes are not resolved, and the caller must add the
    // root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.language_selection_dialog, parent, false);
    // Only reached when attachToParent is true, which therefore needs a non-null parent; otherwise
    // addView fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageSelectionDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Checked first, so a layout missing both the spinner and the button reports
      // Language_spinner.
      id = R.id.Language_spinner;
      Spinner LanguageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (LanguageSpinner == null) {
        break missingId;
      }

      id = R.id.content1;
      LinearLayout content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.dob_tv;
      TextView dobTv = ViewBindings.findChildViewById(rootView, id);
      if (dobTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new LanguageSelectionDialogBinding((RelativeLayout) rootView, LanguageSpinner,
          content1, continueBtn, dobTv);
    }
    // Example: with continue_btn absent and the two earlier views present, the message ends in
    // id/continue_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
