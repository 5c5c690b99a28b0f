/*
 * Gives typed access to the ten child views of the fragment_device_lock layout, including a
 * BarChart and a HorizontalBarChart. Both inflate overloads end in bind, which callers can also
 * call on a root they inflated themselves. bind looks the views up one by one and either builds
 * the object with all of them or throws naming the first absent id. Fields are final, so what bind
 * found is fixed for the object's lifetime.
 */
package com.galsano.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galsano.monitor.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.google.android.material.tabs.TabLayout;

public final class FragmentDeviceLockBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; typed RelativeLayout because bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind passes each public field in only after a null check, so none is ever null.
   */
  @NonNull
  public final RelativeLayout appbarBottomDl;

  @NonNull
  public final BarChart barChartDl;

  @NonNull
  public final LinearLayout dateChangeAndChartLlDl;

  @NonNull
  public final TextView datetextDl;

  @NonNull
  public final HorizontalBarChart horizontalBarChartDl;

  @NonNull
  public final TextView mostUsedTvDl;

  @NonNull
  public final ImageButton nextdatebtnDl;

  @NonNull
  public final ImageButton previousdatebtnDl;

  @NonNull
  public final TabLayout tabLayoutDl;

  @NonNull
  public final TextView totalUsageDataTvDl;

  /**
   * Reached only from bind, after every view has been found.
   */
  private FragmentDeviceLockBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appbarBottomDl, @NonNull BarChart barChartDl,
      @NonNull LinearLayout dateChangeAndChartLlDl, @NonNull TextView datetextDl,
      @NonNull HorizontalBarChart horizontalBarChartDl, @NonNull TextView mostUsedTvDl,
      @NonNull ImageButton nextdatebtnDl, @NonNull ImageButton previousdatebtnDl,
      @NonNull TabLayout tabLayoutDl, @NonNull TextView totalUsageDataTvDl) {
    this.rootView = rootView;
    this.appbarBottomDl = appbarBottomDl;
    this.barChartDl = barChartDl;
    this.dateChangeAndChartLlDl = dateChangeAndChartLlDl;
    this.datetextDl = datetextDl;
    this.horizontalBarChartDl = horizontalBarChartDl;
    this.mostUsedTvDl = mostUsedTvDl;
    this.nextdatebtnDl = nextdatebtnDl;
    this.previousdatebtnDl = previousdatebtnDl;
    this.tabLayoutDl = tabLayoutDl;
    this.totalUsageDataTvDl = totalUsageDataTvDl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attach, so the root carries no container layout
   * params.
   */
  @NonNull
  public static FragmentDeviceLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is never passed to the inflater; the parent only provides layout params, and
   * attaching happens through addView, which throws NullPointerException if true comes with a null
   * parent.
   */
  @NonNull
  public static FragmentDeviceLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view makes bind throw after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceLockBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the failed lookup; falling
    // through to the code after the block happens only through a break.
    missingId: {
      id = R.id.appbar_bottom_dl;
      RelativeLayout appbarBottomDl = ViewBindings.findChildViewById(rootView, id);
      if (appbarBottomDl == null) {
        break missingId;
      }

      id = R.id.bar_chart_dl;
      BarChart barChartDl = ViewBindings.findChildViewById(rootView, id);
      if (barChartDl == null) {
        break missingId;
      }

      id = R.id.date_change_and_chart_ll_dl;
      LinearLayout dateChangeAndChartLlDl = ViewBindings.findChildViewById(rootView, id);
      if (dateChangeAndChartLlDl == null) {
        break missingId;
      }

      id = R.id.datetext_dl;
      TextView datetextDl = ViewBindings.findChildViewById(rootView, id);
      if (datetextDl == null) {
        break missingId;
      }

      // Example: if horizontal_bar_chart_dl is absent, the four lookups before it succeed, id
      // equals R.id.horizontal_bar_chart_dl, and the break skips the remaining five.
      id = R.id.horizontal_bar_chart_dl;
      HorizontalBarChart horizontalBarChartDl = ViewBindings.findChildViewById(rootView, id);
      if (horizontalBarChartDl == null) {
        break missingId;
      }

      id = R.id.most_used_tv_dl;
      TextView mostUsedTvDl = ViewBindings.findChildViewById(rootView, id);
      if (mostUsedTvDl == null) {
        break missingId;
      }

      id = R.id.nextdatebtn_dl;
      ImageButton nextdatebtnDl = ViewBindings.findChildViewById(rootView, id);
      if (nextdatebtnDl == null) {
        break missingId;
      }

      id = R.id.previousdatebtn_dl;
      ImageButton previousdatebtnDl = ViewBindings.findChildViewById(rootView, id);
      if (previousdatebtnDl == null) {
        break missingId;
      }

      id = R.id.tab_layout_dl;
      TabLayout tabLayoutDl = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutDl == null) {
        break missingId;
      }

      id = R.id.total_usage_data_tv_dl;
      TextView totalUsageDataTvDl = ViewBindings.findChildViewById(rootView, id);
      if (totalUsageDataTvDl == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a RelativeLayout, even though
      // all ten views were found.
      return new FragmentDeviceLockBinding((RelativeLayout) rootView, appbarBottomDl,
          barChartDl, dateChangeAndChartLlDl, datetextDl, horizontalBarChartDl,
          mostUsedTvDl, nextdatebtnDl, previousdatebtnDl, tabLayoutDl,
          totalUsageDataTvDl);
    }
    // getResourceName yields the package:id/entry form, so the message names the view, for
    // instance ending in id/horizontal_bar_chart_dl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
