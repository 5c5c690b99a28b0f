/*
 * Shows screen time for the period chosen through PeriodFragment: a formatted total, a chart in
 * minutes, a list of apps and a list of categories. onViewCreated sets up both adapters, the view
 * model and the show-all button before calling setupPeriod, whose first changePeriod(0) already
 * calls loadData. loadData reads the total, the chart and the categories synchronously from
 * UsageDao. The app list instead arrives through MainViewModel's LiveData into loadAppListData,
 * which keeps the full list in appModels and gives the adapter only the first three. The show-all
 * button later swaps in the full list.
 */
package com.galsano.monitor.fragment;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galsano.monitor.adapter.CategoryAdapter;
import com.galsano.monitor.adapter.ScreenTimeAdapter;
import com.galsano.monitor.databinding.FragmentScreenTimeBinding;
import com.galsano.monitor.models.AppModel;
import com.galsano.monitor.room.RoomDb;
import com.galsano.monitor.room.UsageDao;
import com.galsano.monitor.tables.UsageDataRoom;
import com.galsano.monitor.ui.MainViewModel;
import com.galsano.monitor.ui.CategoryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * First tab of NewHome: screen time of the chosen day or week, its chart in minutes, the most used
 * apps (first three, then "Show all N apps") and the time per category.
 */
public class ScreenTimeFragment extends PeriodFragment {

    FragmentScreenTimeBinding binding;
    ScreenTimeAdapter screenTimeAdapter;
    CategoryAdapter categoryAdapter;
    MainViewModel mainViewModel;
    /**
     * Holds the full app list from the latest LiveData update. It starts empty, so a click before
     * any data arrives shows an empty list.
     */
    List<AppModel> appModels = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentScreenTimeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);

        screenTimeAdapter = new ScreenTimeAdapter(requireActivity(), "screentime");
        binding.screentimerecyclerviewSt.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.screentimerecyclerviewSt.setAdapter(screenTimeAdapter);
        categoryAdapter = new CategoryAdapter(requireActivity());
        binding.categoriesSt.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.categoriesSt.setAdapter(categoryAdapter);

        binding.showRestOfTheApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces the three-app preview with every app of the current period. The button
                // stays hidden until loadAppListData decides its visibility again.
                screenTimeAdapter.updatedata(appModels, starttime, endtime);
                binding.showRestOfTheApps.setVisibility(View.GONE);
            }
        });

        setupPeriod(binding.tabLayoutSt, binding.previousdatebtnSt, binding.nextdatebtnSt, binding.datetextSt);
    }

    @Override
    long firstData(long starttime, long endtime) {
        // Returns nonzero when screen-time rows exist before the shown period, which keeps the
        // previous button visible.
        return RoomDb.getRoomDb(requireContext()).usageDao().getfirstdataupdated(starttime, endtime);
    }

    @Override
    void loadData(long starttime, long endtime) {
        UsageDao usageDao = RoomDb.getRoomDb(requireContext()).usageDao();
        binding.totalUsageDataTvSt.setText(CategoryActivity.convert_time_to_user_understandable_form(usageDao.gettotalusagefromto_screentime(starttime, endtime)));
        // The chart divides milliseconds by 60000, so 5400000 ms in one hour becomes a 90-minute
        // bar.
        showChart(binding.barChartSt, mode == WEEK ? usageDao.gettotalusageforchartday_screentime()
                : usageDao.gettotalusageforcharthour_screentime(starttime, endtime), 60000f, "screen_time");

        // The previous period's list stops feeding the adapter.
        if (mainViewModel.getAllUsageData() != null)
            mainViewModel.getAllUsageData().removeObservers(getViewLifecycleOwner());
        mainViewModel.init(starttime, endtime, "screentime");
        mainViewModel.getAllUsageData().observe(getViewLifecycleOwner(), new Observer<List<UsageDataRoom>>() {
            @Override
            public void onChanged(List<UsageDataRoom> usageDataRooms) {
                loadAppListData(usageDataRooms);
            }
        });

        // Categories are not observed. They are read once per period on the main thread, which
        // RoomDb permits.
        loadCategories(usageDao.getCategorylist(starttime, endtime));
    }

    /** The first three apps, and "Show all N apps" when there are more. */
    private void loadAppListData(List<UsageDataRoom> usageDataRoomList) {
        List<AppModel> appIconsBottom = new ArrayList<>();
        appModels = new ArrayList<>();
        for (UsageDataRoom usageDataRoom : usageDataRoomList) {
            AppModel appModel = appModel(usageDataRoom.mPackageName, usageDataRoom.mAppName, CategoryActivity.convert_time_to_user_understandable_form(usageDataRoom.mUsageTime));
            if (appModel != null) {
                // The size is checked before adding, so only the first three installed apps enter
                // the preview. With five apps, the preview holds three and the button reads "Show
                // all 5 apps".
                if (appModels.size() < 3)
                    appIconsBottom.add(appModel);
                appModels.add(appModel);
            }
        }

        // A single app with zero usage is treated as no data.
        if (appModels.size() == 1 && appModels.get(0).usageTime.equals("No usage")) {
            appModels.clear();
            appIconsBottom.clear();
        }

        if (appModels.size() > 3) {
            binding.showRestOfTheApps.setVisibility(View.VISIBLE);
            binding.showRestText.setText("Show all " + appModels.size() + " apps");
        } else
            binding.showRestOfTheApps.setVisibility(View.GONE);
        binding.noList.setVisibility(appModels.size() > 0 ? View.GONE : View.VISIBLE);
        // Only the preview goes to the adapter; the full list waits in appModels until the button
        // is clicked.
        screenTimeAdapter.updatedata(appIconsBottom, starttime, endtime);
    }

    private void loadCategories(List<UsageDataRoom> usageDataRoomList) {
        List<AppModel> categories = new ArrayList<>();
        for (UsageDataRoom usageDataRoom : usageDataRoomList) {
            // The rows that fill days without usage carry category 0 and no time: no category of
            // their own.
            if (usageDataRoom.mUsageTime == 0)
                continue;
            String application_category_name = null;
            // getCategoryTitle exists only from API 26 and returns null for a category with no
            // title. Both of those cases fall back to "Others".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ApplicationInfo.getCategoryTitle(getContext(), usageDataRoom.mAppCategory) != null)
                application_category_name = ApplicationInfo.getCategoryTitle(getContext(), usageDataRoom.mAppCategory).toString();
            AppModel appModel = new AppModel();
            appModel.setAppName(application_category_name != null ? application_category_name : "Others");
            appModel.setUsageTime(CategoryActivity.convert_time_to_user_understandable_form(usageDataRoom.mUsageTime));
            // The raw category number travels with the row to CategoryAdapter.
            appModel.setCategory(usageDataRoom.mAppCategory);
            categories.add(appModel);
        }

        binding.noCategoriesList.setVisibility(categories.size() > 0 ? View.GONE : View.VISIBLE);
        // starttime and endtime here are the fields PeriodFragment set for this period, the same
        // values loadData received.
        categoryAdapter.updatedata(categories, starttime, endtime);
    }
}
