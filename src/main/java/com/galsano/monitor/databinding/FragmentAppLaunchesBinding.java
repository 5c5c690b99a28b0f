/*
 * Gives typed access to the views of the fragment_app_launches layout so callers avoid repeated
 * lookups. Callers either use an inflate overload, which hands the new root to bind, or pass an
 * already inflated root straight to bind. bind resolves eleven child views in a fixed order and
 * constructs the object only when every one is found; otherwise it throws, so a returned instance
 * never holds a null field. All fields are final and hold no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galsano.monitor.R;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;

public final class FragmentAppLaunchesBinding implements ViewBinding {
  /**
   * Top of the bound view tree, exposed only through getRoot; its RelativeLayout type comes from
   * the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and was checked non-null by bind, so callers can use it
   * without null checks.
   */
  @NonNull
  public final RelativeLayout appbarBottomSt;

  @NonNull
  public final BarChart barChartSt;

  @NonNull
  public final LinearLayout dateChangeAndChartLlSt;

  @NonNull
  public final TextView datetextSt;

  @NonNull
  public final TextView mostUsedTvSt;

  @NonNull
  public final ImageButton nextdatebtnSt;

  @NonNull
  public final TextView noList;

  @NonNull
  public final ImageButton previousdatebtnSt;

  @NonNull
  public final RecyclerView screentimerecyclerviewSt;

  @NonNull
  public final TabLayout tabLayoutSt;

  @NonNull
  public final TextView totalUsageDataTvSt;

  /**
   * Private so instances come only from bind, which has already checked each argument.
   */
  private FragmentAppLaunchesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appbarBottomSt, @NonNull BarChart barChartSt,
      @NonNull LinearLayout dateChangeAndChartLlSt, @NonNull TextView datetextSt,
      @NonNull TextView mostUsedTvSt, @NonNull ImageButton nextdatebtnSt, @NonNull TextView noList,
      @NonNull ImageButton previousdatebtnSt, @NonNull RecyclerView screentimerecyclerviewSt,
      @NonNull TabLayout tabLayoutSt, @NonNull TextView totalUsageDataTvSt) {
    this.rootView = rootView;
    this.appbarBottomSt = appbarBottomSt;
    this.barChartSt = barChartSt;
    this.dateChangeAndChartLlSt = dateChangeAndChartLlSt;
    this.datetextSt = datetextSt;
    this.mostUsedTvSt = mostUsedTvSt;
    this.nextdatebtnSt = nextdatebtnSt;
    this.noList = noList;
    this.previousdatebtnSt = previousdatebtnSt;
    this.screentimerecyclerviewSt = screentimerecyclerviewSt;
    this.tabLayoutSt = tabLayoutSt;
    this.totalUsageDataTvSt = totalUsageDataTvSt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentAppLaunchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so a given parent only supplies layout params and
   * addView does the attaching; true with a null parent reaches parent.addView and throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentAppLaunchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_launches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the root is already in parent when
    // bind throws.
    return bind(root);
  }

  @NonNull
  public static FragmentAppLaunchesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // id is set before each lookup, so after a break it still holds the id whose lookup returned
    // null; the return inside the block runs only when all eleven lookups succeed.
    missingId: {
      id = R.id.appbar_bottom_st;
      RelativeLayout appbarBottomSt = ViewBindings.findChildViewById(rootView, id);
      if (appbarBottomSt == null) {
        break missingId;
      }

      id = R.id.bar_chart_st;
      BarChart barChartSt = ViewBindings.findChildViewById(rootView, id);
      if (barChartSt == null) {
        break missingId;
      }

      id = R.id.date_change_and_chart_ll_st;
      LinearLayout dateChangeAndChartLlSt = ViewBindings.findChildViewById(rootView, id);
      if (dateChangeAndChartLlSt == null) {
        break missingId;
      }

      id = R.id.datetext_st;
      TextView datetextSt = ViewBindings.findChildViewById(rootView, id);
      if (datetextSt == null) {
        break missingId;
      }

      id = R.id.most_used_tv_st;
      TextView mostUsedTvSt = ViewBindings.findChildViewById(rootView, id);
      if (mostUsedTvSt == null) {
        break missingId;
      }

      id = R.id.nextdatebtn_st;
      ImageButton nextdatebtnSt = ViewBindings.findChildViewById(rootView, id);
      if (nextdatebtnSt == null) {
        break missingId;
      }

      // Example: without no_list in the layout, the six earlier lookups succeed, id becomes
      // R.id.no_list, the check breaks, and the four later lookups never run.
      id = R.id.no_list;
      TextView noList = ViewBindings.findChildViewById(rootView, id);
      if (noList == null) {
        break missingId;
      }

      id = R.id.previousdatebtn_st;
      ImageButton previousdatebtnSt = ViewBindings.findChildViewById(rootView, id);
      if (previousdatebtnSt == null) {
        break missingId;
      }

      id = R.id.screentimerecyclerview_st;
      RecyclerView screentimerecyclerviewSt = ViewBindings.findChildViewById(rootView, id);
      if (screentimerecyclerviewSt == null) {
        break missingId;
      }

      id = R.id.tab_layout_st;
      TabLayout tabLayoutSt = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSt == null) {
        break missingId;
      }

      id = R.id.total_usage_data_tv_st;
      TextView totalUsageDataTvSt = ViewBindings.findChildViewById(rootView, id);
      if (totalUsageDataTvSt == null) {
        break missingId;
      }

      // The cast requires bind to receive a RelativeLayout root; any other root type throws
      // ClassCastException here, after all lookups pass.
      return new FragmentAppLaunchesBinding((RelativeLayout) rootView, appbarBottomSt,
          barChartSt, dateChangeAndChartLlSt, datetextSt, mostUsedTvSt, nextdatebtnSt,
          noList, previousdatebtnSt, screentimerecyclerviewSt, tabLayoutSt,
          totalUsageDataTvSt);
    }
    // Converts the numeric id into a name of the form package:id/entry, so the message for the
    // example above ends in id/no_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
