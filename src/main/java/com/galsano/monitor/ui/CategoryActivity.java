/*
 * Shows the apps of one category with their usage over a time range. onCreate reads the category
 * and the start and end times from the launching Intent. It queries the usage table with them,
 * logs each row and titles the toolbar with the platform's category name or "Others", then fills
 * the list. Each call to loadAppListData runs the query again and first shows only the installed
 * apps among the top three rows. A tap on the show-all row sets isClicked, and the next load then
 * shows every app and clears the flag. Usage times become text through
 * convert_time_to_user_understandable_form.
 */
package com.galsano.monitor.ui;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsano.monitor.R;
import com.galsano.monitor.adapter.CategoryExtendedAdapter;
import com.galsano.monitor.models.AppModel;
import com.galsano.monitor.room.RoomDb;
import com.galsano.monitor.tables.UsageDataRoom;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CategoryActivity extends AppCompatActivity {

    AppBarLayout appBarLayout;
    MaterialToolbar materialToolbar;
    RecyclerView recyclerView;
    CategoryExtendedAdapter categoryExtendedAdapter;
    RelativeLayout show_rest_of_the_items;
    private TextView show_rest_text;
    /**
     * Set only by the show-all click and read by the next loadAppListData, which resets it after
     * showing the full list.
     */
    boolean isClicked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        show_rest_of_the_items = findViewById(R.id.show_rest_of_the_apps);
        show_rest_text = findViewById(R.id.show_rest_text);
        show_rest_of_the_items.setVisibility(View.GONE);//default hide it.

         recyclerView = findViewById(R.id.category_recyclerview_st);
         appBarLayout = findViewById(R.id.topAppBar);
         materialToolbar = findViewById(R.id.topToolBar);

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setHasFixedSize(true);  //Recyclerview size wont be changed
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        categoryExtendedAdapter = new CategoryExtendedAdapter(this);
        recyclerView.setAdapter(categoryExtendedAdapter);

        // Missing extras fall back to 0 for the category and both times.
        int category = getIntent().getIntExtra("category", 0);
        long starttime = getIntent().getLongExtra("starttime", 0);
        long endtime = getIntent().getLongExtra("endtime", 0);

        // This query feeds only the log lines below; loadAppListData repeats it to build the list.
        List<UsageDataRoom> usageDataRoomList = RoomDb.getRoomDb(this).usageDao().getusagelist_per_category(starttime, endtime, category);
        for (UsageDataRoom usageDataRoom : usageDataRoomList) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // getCategoryTitle exists from API 26 and returns null when a category has no
                // title, which is logged as Others.
                if (ApplicationInfo.getCategoryTitle(this, usageDataRoom.mAppCategory) != null)
                    Log.d("Per_Category", ApplicationInfo.getCategoryTitle(this, usageDataRoom.mAppCategory) + " ---- " + usageDataRoom.mAppName + " ---- " + convert_time_to_user_understandable_form(usageDataRoom.mUsageTime));
                else {
                    Log.d("Per_Category", "Others" + " ---- " + usageDataRoom.mAppName + " ---- " + convert_time_to_user_understandable_form(usageDataRoom.mUsageTime));
                }
            }
        }

        // Below API 26 no title is set here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            String application_category_name = (String) ApplicationInfo.getCategoryTitle(getApplicationContext(), category);

            if (application_category_name != null)
                materialToolbar.setTitle(application_category_name);
            else
                materialToolbar.setTitle("Others");
        }

        materialToolbar.setNavigationIcon(R.drawable.round_arrow_back_white_24);

        // Loads the short list first; isClicked is still false here.
        loadAppListData(category,starttime,endtime);

        materialToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        show_rest_of_the_items.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isClicked = true;
                // Reloads from the database rather than reusing the earlier lists, so the full
                // list reflects current data.
                loadAppListData(category,starttime,endtime);
            }
        });

    }

    /**
     * Builds two lists from one fresh query: every row whose package is installed, and those among
     * the first three query rows. For example, if row 2 of 5 has no installed app, the short list
     * holds rows 1 and 3 and the full list 4 apps. When the result is empty the adapter is left
     * unchanged.
     */
    private void loadAppListData(int category, long starttime, long endtime) {

        List<AppModel> appIconsBottom = new ArrayList<>();
        List<AppModel> appModels = new ArrayList<>();
        List<UsageDataRoom> usageDataRoomList = RoomDb.getRoomDb(getApplicationContext()).usageDao().getusagelist_per_category(starttime, endtime, category);

        int count = 0;
        for (UsageDataRoom usageDataRoom : usageDataRoomList) {
            // Counted before the icon check, so uninstalled packages still use up one of the first
            // three places.
            count++;
            Drawable drawable = getAppIcon(usageDataRoom.mPackageName);
            if(drawable!=null)
            {
                AppModel appModel = new AppModel();
                    appModel.setAppIcon(drawable);
                    appModel.setAppName( usageDataRoom.mAppName);
                    appModel.setUsageTime(convert_time_to_user_understandable_form(usageDataRoom.mUsageTime));
                    if(count<=3)
                        appIconsBottom.add(appModel);
                    appModels.add(appModel);
                }
            }

        // A lone app with exactly 0 usage formats as "No usage" and is cleared. The list then
        // falls through to the else branch, which hides the row without updating the adapter.
        if(appModels.size() == 1) {
            show_rest_of_the_items.setVisibility(View.GONE);
            if(appModels.get(0).usageTime.equals("No usage"))
                appModels.clear();
        }
        if (appModels.size() > 0) {

            // The show-all row appears only above three apps and states the total, e.g. 7 apps
            // gives "Show all 7 apps".
            if (appModels.size() > 3) {
                show_rest_of_the_items.setVisibility(View.VISIBLE);
                show_rest_text.setText("Show all " + appModels.size() + " apps");
            } else
                show_rest_of_the_items.setVisibility(View.GONE);
            // After a tap, the full list replaces the short one and the row is hidden. The flag is
            // reset, so a later call shows the short list again.
            if(isClicked)
            { categoryExtendedAdapter.updatedata(appModels); isClicked = false; show_rest_of_the_items.setVisibility(View.GONE); }
            else
                categoryExtendedAdapter.updatedata(appIconsBottom);
        }

    else { show_rest_of_the_items.setVisibility(View.GONE);
    }
    }

    /**
     * Returns null when the package is not installed, because the NameNotFoundException is
     * swallowed. loadAppListData relies on that null to skip the row.
     */
    Drawable getAppIcon(String packageName)
    {
        PackageManager pm = getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = pm.getApplicationInfo(packageName, 0 );
        } catch (PackageManager.NameNotFoundException e) {}

        Drawable drawable = null;
        if (applicationInfo != null)  drawable = pm.getApplicationIcon( applicationInfo );
        return drawable;
    }

    /**
     * Turns milliseconds into text. For example, 5,400,000 ms gives 1 hour with 30 minutes left,
     * i.e. "1h 30m"; 600,000 ms gives "10m"; 45,000 ms gives 0 hours and 0 minutes, i.e. "Less
     * than 1m".
     */
    public static String convert_time_to_user_understandable_form(long usageTime) {

        // Only exactly 0 yields "No usage", the string that loadAppListData compares against.
        if(usageTime == 0)
        {
            return "No usage";
        }
        long hours = TimeUnit.MILLISECONDS.toHours(usageTime);
        // Minutes come from what remains after whole hours and are truncated, so seconds never
        // round up.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(usageTime - TimeUnit.HOURS.toMillis(hours));
        String user_understandable_form;

        if (hours != 0) {
            user_understandable_form = String.format(Locale.getDefault(), "%dh %02dm", hours, minutes);
        }
        else if (minutes != 0) {
            user_understandable_form = String.format(Locale.getDefault(),"%dm", minutes);
        }
        else {
            user_understandable_form = String.format(Locale.getDefault(), "Less than %dm",1);
        }

        return user_understandable_form;

    }
}
