/*
 * Gives typed access to the views of the fragment_notifications layout, using the same eleven view
 * ids and field names as FragmentAppLaunchesBinding but a different layout resource. Callers reach
 * bind either directly with an inflated root or through an inflate overload. bind finds each view
 * in a fixed order and constructs the object only if all are present; the first absent id ends the
 * lookup and is reported in the exception. Fields are final, so the views found at bind time stay
 * fixed.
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

public final class FragmentNotificationsBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot; bind casts it to RelativeLayout before storing.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind null-checks each public field before construction, so callers can use any of them without
   * a null check.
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
   * Only bind calls this, after every lookup has succeeded.
   */
  private FragmentNotificationsBinding(@NonNull RelativeLayout rootView,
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
   * Delegates with a null parent and no attach, so the root gets no container layout params.
   */
  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach false, leaving the parent to supply layout params
   * only; attaching is done by addView, and true with a null parent throws NullPointerException
   * there.
   */
  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // Because id is assigned before each lookup, a break leaves it holding the failed id; reaching
    // the return inside the block means all eleven views were found.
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

      // Example: if tab_layout_st is missing, the nine earlier lookups succeed, id becomes
      // R.id.tab_layout_st, and the break skips only total_usage_data_tv_st.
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

      // If bind receives a root that is not a RelativeLayout, this cast throws ClassCastException.
      return new FragmentNotificationsBinding((RelativeLayout) rootView, appbarBottomSt,
          barChartSt, dateChangeAndChartLlSt, datetextSt, mostUsedTvSt, nextdatebtnSt,
          noList, previousdatebtnSt, screentimerecyclerviewSt, tabLayoutSt,
          totalUsageDataTvSt);
    }
    // The id is turned into its package:id/entry name so the message says which view is absent,
    // e.g. ending in id/tab_layout_st.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
