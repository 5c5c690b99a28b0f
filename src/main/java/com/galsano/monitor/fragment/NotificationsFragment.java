/*
 * Shows notification counts for the period chosen through PeriodFragment. The adapter and view
 * model are created before setupPeriod, because its first changePeriod(0) already runs firstData
 * and loadData. The total and the hourly or daily chart are read synchronously from UsageDao. The
 * per-app list comes from MainViewModel's LiveData and reaches the adapter inside the observer.
 */
package com.galsano.monitor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galsano.monitor.adapter.ScreenTimeAdapter;
import com.galsano.monitor.databinding.FragmentNotificationsBinding;
import com.galsano.monitor.models.AppModel;
import com.galsano.monitor.room.RoomDb;
import com.galsano.monitor.room.UsageDao;
import com.galsano.monitor.tables.NotificationUsageDataRoom;
import com.galsano.monitor.ui.MainViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Third tab of NewHome: notifications of the chosen day or week, per hour or day, and the apps by
 * their count.
 */
public class NotificationsFragment extends PeriodFragment {

    FragmentNotificationsBinding binding;
    ScreenTimeAdapter screenTimeAdapter;
    MainViewModel mainViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNotificationsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        screenTimeAdapter = new ScreenTimeAdapter(requireActivity(), "notificationcount");
        binding.screentimerecyclerviewSt.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.screentimerecyclerviewSt.setAdapter(screenTimeAdapter);
        setupPeriod(binding.tabLayoutSt, binding.previousdatebtnSt, binding.nextdatebtnSt, binding.datetextSt);
    }

    @Override
    long firstData(long starttime, long endtime) {
        // PeriodFragment queries this over 0 to starttime - 1. A nonzero time means older
        // notification rows exist, so the previous button stays visible.
        return RoomDb.getRoomDb(requireContext()).usageDao().getfirstdataupdated_notificationcount(starttime, endtime);
    }

    @Override
    void loadData(long starttime, long endtime) {
        UsageDao usageDao = RoomDb.getRoomDb(requireContext()).usageDao();
        binding.totalUsageDataTvSt.setText(String.valueOf(usageDao.gettotalusagefromto_notificationcount(starttime, endtime)));
        // Unit 1f leaves the counts unscaled. On Week the unbounded day query is passed, and
        // showChart picks out the period's seven days by their dd-MM-yyyy keys.
        showChart(binding.barChartSt, mode == WEEK ? usageDao.gettotalusageforchartday_notificationcount()
                : usageDao.gettotalusageforcharthour_notificationcount(starttime, endtime), 1f, "notification_count");

        // The old LiveData loses this view's observer before init swaps in the new period's
        // LiveData, so it cannot refill the list with stale rows. The null check covers the case
        // where no LiveData exists yet.
        if (mainViewModel.getAllNotificationUsageData() != null)
            mainViewModel.getAllNotificationUsageData().removeObservers(getViewLifecycleOwner());
        mainViewModel.init(starttime, endtime, "notificationcount");
        mainViewModel.getAllNotificationUsageData().observe(getViewLifecycleOwner(), new Observer<List<NotificationUsageDataRoom>>() {
            @Override
            public void onChanged(List<NotificationUsageDataRoom> notificationUsageDataRooms) {
                List<AppModel> appModels = new ArrayList<>();
                for (NotificationUsageDataRoom row : notificationUsageDataRooms) {
                    // Each row's mUsageTime is the notification count, passed as text. Rows whose
                    // package is missing or not installed give null and are left out.
                    AppModel appModel = appModel(row.mPackageName, row.mAppName, String.valueOf(row.mUsageTime));
                    if (appModel != null)
                        appModels.add(appModel);
                }
                // The empty-list message shows only when no row survived the filter.
                binding.noList.setVisibility(appModels.size() > 0 ? View.GONE : View.VISIBLE);
                screenTimeAdapter.updatedata(appModels, starttime, endtime);
            }
        });
    }
}
