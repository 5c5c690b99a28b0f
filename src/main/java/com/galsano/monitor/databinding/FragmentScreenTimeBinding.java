/*
 * Inflates or wraps the screen-time fragment layout and holds its sixteen child views as final,
 * non-null fields under a RelativeLayout root. Both inflate methods end in bind, and callers can
 * also call bind on a view they inflated themselves. bind is the only caller of the private
 * constructor, so every instance has all its views resolved. The lookups run in a fixed order
 * inside a labeled block, and the first view not found stops the walk and becomes a
 * NullPointerException naming that ID.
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

public final class FragmentScreenTimeBinding implements ViewBinding {
  /**
   * Handed out only through getRoot; typed RelativeLayout because bind casts the passed view to
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appbarBottomSt;

  @NonNull
  public final BarChart barChartSt;

  @NonNull
  public final RecyclerView categoriesSt;

  @NonNull
  public final TextView categoriesTvSt;

  @NonNull
  public final LinearLayout dateChangeAndChartLlSt;

  @NonNull
  public final TextView datetextSt;

  @NonNull
  public final TextView mostUsedTvSt;

  @NonNull
  public final ImageButton nextdatebtnSt;

  @NonNull
  public final TextView noCategoriesList;

  @NonNull
  public final TextView noList;

  @NonNull
  public final ImageButton previousdatebtnSt;

  @NonNull
  public final RecyclerView screentimerecyclerviewSt;

  @NonNull
  public final RelativeLayout showRestOfTheApps;

  @NonNull
  public final TextView showRestText;

  @NonNull
  public final TabLayout tabLayoutSt;

  @NonNull
  public final TextView totalUsageDataTvSt;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * returned non-null; the constructor itself checks nothing.
   */
  private FragmentScreenTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appbarBottomSt, @NonNull BarChart barChartSt,
      @NonNull RecyclerView categoriesSt, @NonNull TextView categoriesTvSt,
      @NonNull LinearLayout dateChangeAndChartLlSt, @NonNull TextView datetextSt,
      @NonNull TextView mostUsedTvSt, @NonNull ImageButton nextdatebtnSt,
      @NonNull TextView noCategoriesList, @NonNull TextView noList,
      @NonNull ImageButton previousdatebtnSt,
      @NonNull RecyclerView screentimerecyclerviewSt, @NonNull RelativeLayout showRestOfTheApps,
      @NonNull TextView showRestText,
      @NonNull TabLayout tabLayoutSt, @NonNull TextView totalUsageDataTvSt) {
    this.rootView = rootView;
    this.appbarBottomSt = appbarBottomSt;
    this.barChartSt = barChartSt;
    this.categoriesSt = categoriesSt;
    this.categoriesTvSt = categoriesTvSt;
    this.dateChangeAndChartLlSt = dateChangeAndChartLlSt;
    this.datetextSt = datetextSt;
    this.mostUsedTvSt = mostUsedTvSt;
    this.nextdatebtnSt = nextdatebtnSt;
    this.noCategoriesList = noCategoriesList;
    this.noList = noList;
    this.previousdatebtnSt = previousdatebtnSt;
    this.screentimerecyclerviewSt = screentimerecyclerviewSt;
    this.showRestOfTheApps = showRestOfTheApps;
    this.showRestText = showRestText;
    this.tabLayoutSt = tabLayoutSt;
    this.totalUsageDataTvSt = totalUsageDataTvSt;
  }

  /**
   * Returns the same root object on every call, typed as RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes have nothing to resolve against,
   * and the caller must attach the root itself.
   */
  @NonNull
  public static FragmentScreenTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so parent only supplies layout params, then attaches
   * by hand when asked; attachToParent true therefore needs a non-null parent because addView is
   * called on it.
   */
  @NonNull
  public static FragmentScreenTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_screen_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The labeled block is the single failure exit: a failed lookup breaks out with id still set,
    // and only a full pass reaches the return inside.
    missingId: {
      // id is assigned before each lookup, so on a break it names the view that was missing, not
      // the last one found.
      id = R.id.appbar_bottom_st;
      RelativeLayout appbarBottomSt = ViewBindings.findChildViewById(rootView, id);
      if (appbarBottomSt == null) {
        break missingId;
      }

      id = R.id.bar_chart_st;
      // The target type is inferred from the assignment, so a view of another class under this ID
      // throws ClassCastException instead of producing null.
      BarChart barChartSt = ViewBindings.findChildViewById(rootView, id);
      if (barChartSt == null) {
        break missingId;
      }

      id = R.id.categories_st;
      RecyclerView categoriesSt = ViewBindings.findChildViewById(rootView, id);
      if (categoriesSt == null) {
        break missingId;
      }

      id = R.id.categories_tv_st;
      TextView categoriesTvSt = ViewBindings.findChildViewById(rootView, id);
      if (categoriesTvSt == null) {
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

      id = R.id.no_categories_list;
      TextView noCategoriesList = ViewBindings.findChildViewById(rootView, id);
      if (noCategoriesList == null) {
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

      id = R.id.show_rest_of_the_apps;
      RelativeLayout showRestOfTheApps = ViewBindings.findChildViewById(rootView, id);
      if (showRestOfTheApps == null) {
        break missingId;
      }

      id = R.id.show_rest_text;
      TextView showRestText = ViewBindings.findChildViewById(rootView, id);
      if (showRestText == null) {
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

      // The root cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new FragmentScreenTimeBinding((RelativeLayout) rootView, appbarBottomSt, barChartSt,
          categoriesSt, categoriesTvSt, dateChangeAndChartLlSt, datetextSt, mostUsedTvSt,
          nextdatebtnSt, noCategoriesList, noList, previousdatebtnSt, screentimerecyclerviewSt,
          showRestOfTheApps, showRestText, tabLayoutSt, totalUsageDataTvSt);
    }
    // getResourceName gives the package:type/entry form; if bar_chart_st is absent but
    // appbar_bottom_st exists, the message ends in id/bar_chart_st. When several views are
    // missing, only the earliest in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
