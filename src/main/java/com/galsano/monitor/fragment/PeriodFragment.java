package com.galsano.monitor.fragment;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galsano.monitor.MarkerView.CustomMarkerViews;
import com.galsano.monitor.R;
import com.galsano.monitor.models.AppModel;
import com.galsano.monitor.tables.totalusage;
import com.galsano.monitor.ui.NewHome;
import com.galsano.monitor.util.AppUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * What the four tabs of NewHome share: the Day / Week tabs, previous / next, the period's name and
 * bounds, and the chart by hour or by day. A subclass supplies its first stored data and loads its
 * views for the period in loadData.
 */
public abstract class PeriodFragment extends Fragment {

    static final int DAY = 0;
    static final int WEEK = 1;

    int mode = DAY;
    Calendar day;      // midnight of the chosen day; a week is the seven days ending on it
    long starttime;
    long endtime;

    private ImageButton previous;
    private ImageButton next;
    private TextView datetext;

    /** The time of the first stored row between starttime and endtime, 0 when there is none. */
    abstract long firstData(long starttime, long endtime);

    abstract void loadData(long starttime, long endtime);

    /** Called from onViewCreated: starts on today, by day. */
    void setupPeriod(TabLayout tabLayout, ImageButton previousbtn, ImageButton nextbtn, TextView datetextview) {
        previous = previousbtn;
        next = nextbtn;
        datetext = datetextview;
        mode = DAY;
        day = AppUtil.today();

        tabLayout.addTab(tabLayout.newTab().setText(R.string.day));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.week));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mode = tab.getPosition();
                changePeriod(0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changePeriod(-1);
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changePeriod(1);
            }
        });

        changePeriod(0);
    }

    /** Moves the chosen day by steps of a day (a week on Week), never past today, and reloads. */
    void changePeriod(int steps) {
        day.add(Calendar.DATE, mode == WEEK ? 7 * steps : steps);
        Calendar today = AppUtil.today();
        if (day.after(today))
            day = today;

        Calendar start = (Calendar) day.clone();
        if (mode == WEEK)
            start.add(Calendar.DATE, -6);
        Calendar end = (Calendar) day.clone();
        end.add(Calendar.DATE, 1);
        starttime = start.getTimeInMillis();
        endtime = end.getTimeInMillis() - 1;

        if (mode == WEEK)
            datetext.setText(NewHome.getDate(starttime, "dd MMM yyyy") + " - " + NewHome.getDate(endtime, "dd MMM yyyy"));
        else if (day.equals(today))
            datetext.setText(R.string.today);
        else {
            today.add(Calendar.DATE, -1);
            if (day.equals(today))
                datetext.setText(R.string.yesterday);
            else
                datetext.setText(NewHome.getDate(starttime, "dd MMM yyyy"));
        }

        // Back only while older data is stored; forward only up to today.
        previous.setVisibility(firstData(0, starttime - 1) != 0 ? View.VISIBLE : View.INVISIBLE);
        next.setVisibility(day.before(AppUtil.today()) ? View.VISIBLE : View.INVISIBLE);

        loadData(starttime, endtime);
    }

    /**
     * One bar per hour of the day (Day) or per day of the week (Week). rows are the hour query's
     * ("00".."23") or the day query's ("dd-mm-YYYY", every stored day); each value is divided by
     * unit (60000 gives minutes).
     */
    void showChart(BarChart chart, List<totalusage> rows, float unit, String type) {
        List<BarEntry> entries = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        SimpleDateFormat dayKey = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(starttime);
        int bars = mode == WEEK ? 7 : 24;
        for (int i = 0; i < bars; i++) {
            String key;
            if (mode == WEEK) {
                key = dayKey.format(calendar.getTime());
                labels.add(NewHome.getDate(calendar.getTimeInMillis(), "EEE"));
                calendar.add(Calendar.DATE, 1);
            } else {
                key = String.format(Locale.US, "%02d", i);
                labels.add(key + ":00");
            }
            float value = 0;
            for (totalusage row : rows) {
                if (key.equals(row.mFormatedDate))
                    value = row.mUsageTime / unit;
            }
            entries.add(new BarEntry(i, value));
        }
        chart.setData(new BarData(new BarDataSet(entries, type)));
        chart.setMarker(new CustomMarkerViews(getContext(), R.layout.marker_view, labels, type));
        chart.invalidate();
    }

    /**
     * A list row for an installed app; null when the package is not installed, or for the rows
     * without a package that fill days without usage.
     */
    AppModel appModel(String packageName, String appName, String usageText) {
        if (packageName == null)
            return null;
        PackageManager pm = requireContext().getPackageManager();
        Drawable drawable;
        try {
            drawable = pm.getApplicationIcon(pm.getApplicationInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        AppModel appModel = new AppModel();
        appModel.setAppIcon(drawable);
        appModel.setAppName(appName);
        appModel.setUsageTime(usageText);
        appModel.setPackageName(packageName);
        return appModel;
    }
}
