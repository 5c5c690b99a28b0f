/*
 * Shows, for one app package, the screen-time records stored between two timestamps as a vertical
 * list. The package name and time range come from Intent extras. The toolbar title is that
 * package's name as parsed by AppUtil. The records are read from the Room DAO in onCreate and
 * passed to a TimeLineAdapter in a single call; the list is never refreshed afterwards.
 */
package com.galsano.monitor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsano.monitor.R;
import com.galsano.monitor.adapter.TimeLineAdapter;
import com.galsano.monitor.room.RoomDb;
import com.galsano.monitor.tables.UsageDataRoom;
import com.galsano.monitor.util.AppUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.List;

public class ScreenTimeLine extends AppCompatActivity {

    RecyclerView recyclerView;
    TimeLineAdapter timeLineAdapter;
    List<UsageDataRoom> listfromdb = new ArrayList<>();
    AppBarLayout appBarLayout;
    MaterialToolbar materialToolbar;
    String packageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_time_line);
        recyclerView = findViewById(R.id.timeline_recyclerview);

        appBarLayout = findViewById(R.id.topAppBar);
        materialToolbar = findViewById(R.id.topToolBar);

        Intent intent = getIntent();
        packageName = intent.getStringExtra("packagename");

        // A missing extra defaults to 0, so a missing starttime queries from the epoch, and a
        // missing endtime gives an end bound of 0.
        long starttime = intent.getLongExtra("starttime", 0);
        long endtime = intent.getLongExtra("endtime", 0);
        materialToolbar.setTitle(AppUtil.parsePackageName(getPackageManager(), packageName));


        materialToolbar.setNavigationIcon(R.drawable.round_arrow_back_white_24);
        // The toolbar arrow behaves like the system back button.
        materialToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        RoomDb roomDb = RoomDb.getRoomDb(this);
        // The query runs on the calling thread inside onCreate and returns a plain List, so the
        // rows are complete before the adapter is created.
        listfromdb = roomDb.usageDao().gettimeline_screentime(starttime, endtime, packageName);

        Log.d("TIMELINE<><>", "" + listfromdb.size());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Marks the RecyclerView's own size as not depending on how many rows the adapter holds.
        recyclerView.setHasFixedSize(true);

        timeLineAdapter = new TimeLineAdapter(this);
        recyclerView.setAdapter(timeLineAdapter);
        // The adapter receives the list only after it is attached to the RecyclerView; an empty
        // result leaves the list blank.
        timeLineAdapter.updatedata(listfromdb);
    }
}
