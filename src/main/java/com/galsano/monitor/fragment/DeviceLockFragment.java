/*
 * Shows unlock counts for the selected period, plus a horizontal bar chart of session lengths.
 * loadData reads everything synchronously from UsageDao, with no view model or observers.
 * PeriodFragment calls loadData on every period change, so both charts are rebuilt from scratch
 * each time.
 */
package com.galsano.monitor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galsano.monitor.MarkerView.CustomMarkerViews;
import com.galsano.monitor.R;
import com.galsano.monitor.databinding.FragmentDeviceLockBinding;
import com.galsano.monitor.room.RoomDb;
import com.galsano.monitor.room.UsageDao;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Second tab of NewHome: unlocks of the chosen day or week, per hour or day, and how many sessions
 * (unlock to lock) fall in each length range.
 */
public class DeviceLockFragment extends PeriodFragment {

    // Session length ranges in ms; both ends are inclusive in the query, so each ends 1 ms before
    // the next one starts.
    static final long[] SESSION_FROM = {0, 60000, 300000, 900000, 1800000, 3600000};
    static final long[] SESSION_TO = {59999, 299999, 899999, 1799999, 3599999, Long.MAX_VALUE};
    /**
     * The three arrays are matched by index, and the loop runs over SESSION_LABELS.length, so all
     * three must keep equal lengths. For example, a 300000 ms session lands in index 2, "5-15
     * min", because 300000 ≤ it ≤ 899999.
     */
    static final String[] SESSION_LABELS = {"< 1 min", "1-5 min", "5-15 min", "15-30 min", "30-60 min", "> 1 h"};

    FragmentDeviceLockBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDeviceLockBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupPeriod(binding.tabLayoutDl, binding.previousdatebtnDl, binding.nextdatebtnDl, binding.datetextDl);
    }

    @Override
    long firstData(long starttime, long endtime) {
        // A nonzero result for the range before the shown period tells PeriodFragment that earlier
        // unlock rows exist, so the previous button stays visible.
        return RoomDb.getRoomDb(requireContext()).usageDao().getfirstdataupdated_unlockcount(starttime, endtime);
    }

    @Override
    void loadData(long starttime, long endtime) {
        UsageDao usageDao = RoomDb.getRoomDb(requireContext()).usageDao();
        binding.totalUsageDataTvDl.setText(String.valueOf(usageDao.gettotalusagefromto_unlockcount(starttime, endtime)));
        showChart(binding.barChartDl, mode == WEEK ? usageDao.getunlockforchartday_unlockcount()
                : usageDao.getunlockforcharthour_unlock(starttime, endtime), 1f, "unlock_count");

        List<BarEntry> entries = new ArrayList<>();
        // There is one count query per range. Each bar's x is its range index, so the marker can
        // name every bar from the same labels list.
        for (int i = 0; i < SESSION_LABELS.length; i++) {
            entries.add(new BarEntry(i, usageDao.getsessionlengthbreakdown_unlockcount(starttime, endtime, SESSION_FROM[i], SESSION_TO[i])));
        }
        binding.horizontalBarChartDl.setData(new BarData(new BarDataSet(entries, "session_length")));
        binding.horizontalBarChartDl.setMarker(new CustomMarkerViews(getContext(), R.layout.marker_view, Arrays.asList(SESSION_LABELS), "unlock_count"));
        // setData alone does not redraw the chart; invalidate makes the new bars appear.
        binding.horizontalBarChartDl.invalidate();
    }
}
