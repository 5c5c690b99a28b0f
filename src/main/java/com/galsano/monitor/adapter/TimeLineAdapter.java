/*
 * Adapter that draws a timeline of usage sessions, one row per UsageDataRoom, showing the time
 * used and the session's start and end clock times. A date label and dot are shown on the first
 * row and wherever the calendar day differs from the row above, so consecutive sessions of one day
 * form a group. getDate formats millisecond timestamps for both the grouping check and the labels,
 * and convert_time_to_user_understandable_form turns durations into hours, minutes and seconds.
 */
package com.galsano.monitor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsano.monitor.R;
import com.galsano.monitor.tables.UsageDataRoom;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimeLineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    private List<UsageDataRoom> mData = new ArrayList<>();

    public TimeLineAdapter(Context context) {
        this.context = context;
    }

    public void updatedata(List<UsageDataRoom> usageDataRooms) {
        mData.clear();
        mData.addAll(usageDataRooms);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.timeline_item, parent, false);
        return new RecyclerViewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UsageDataRoom room = mData.get(position);


        RecyclerViewViewHolder recyclerViewViewHolder = (RecyclerViewViewHolder) holder;

        // Only the previous row is compared, so same-day sessions group only if they sit next to
        // each other; 09:00 and 14:00 on one day give one header, on the first row.
        if (position == 0) {
            recyclerViewViewHolder.mDate.setText(getDate(room.mStartTime, "d\nEEE"));
            recyclerViewViewHolder.mCircleDot.setVisibility(View.VISIBLE);
            recyclerViewViewHolder.mDate.setVisibility(View.VISIBLE);
        } else if (getDate(room.mStartTime, "MM/dd/yyyy").equals(getDate(mData.get(position - 1).mStartTime, "MM/dd/yyyy"))) {
            recyclerViewViewHolder.mCircleDot.setVisibility(View.GONE);
            recyclerViewViewHolder.mDate.setVisibility(View.GONE);
        } else {
            recyclerViewViewHolder.mDate.setText(getDate(room.mStartTime, "d\nEEE"));
            recyclerViewViewHolder.mCircleDot.setVisibility(View.VISIBLE);
            recyclerViewViewHolder.mDate.setVisibility(View.VISIBLE);
        }

        // A duration under one second gives an empty string, so the usage text is blank.
        recyclerViewViewHolder.mUsage.setText(convert_time_to_user_understandable_form(room.mUsageTime));

        // The end time is start plus usage, for example 13:05:00 plus 90000 ms shows "01:05:00 PM
        // - 01:06:30 PM" in the 12-hour "hh" format.
        recyclerViewViewHolder.mTime.setText(getDate(room.getmStartTime(), "hh:mm:ss a") + " - " + getDate((room.getmStartTime() + room.mUsageTime), "hh:mm:ss a"));


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Splits milliseconds into units and folds whole days back into hours, so 90061000 ms gives
     * days 1, hours 1, mins 1, secs 1, then hours 25, and returns "25 hr 1 mins 1 sec " with a
     * trailing space; zero units are left out.
     */
    String convert_time_to_user_understandable_form(long time) {
        int days = (int) (time / (1000 * 60 * 60 * 24));
        int secs = (int) (time / 1000) % 60;
        int mins = (int) ((time / (1000 * 60)) % 60);
        int hours = (int) ((time / (1000 * 60 * 60)) % 24);
        String mUsage = "";
        if (days == 0 && secs == 0 && mins == 0 && hours == 0) {
            return mUsage;
        }
        // Adds 24 hours for each whole day, the same as hours += days * 24.
        for (int i = 0; i < days; i++) {
            hours += 24;
        }

        if (hours > 0) mUsage = hours + " hr ";
        if (mins > 0) mUsage += mins + " mins ";
        if (secs > 0) mUsage += secs + " sec ";

        return mUsage;
    }

    public static String getDate(long milliSeconds, String dateFormat) {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }


    /**
     * Each position becomes its own view type, so RecyclerView never reuses a holder from one
     * position at another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Static, so it keeps no reference to the adapter; it only caches the four row views.
     */
    static class RecyclerViewViewHolder extends RecyclerView.ViewHolder {

        private TextView mDate;
        private LinearLayout mCircleDot;
        private TextView mUsage;
        private TextView mTime;

        public RecyclerViewViewHolder(View itemView) {
            super(itemView);
            mDate = itemView.findViewById(R.id.datetv_tl);
            mCircleDot = itemView.findViewById(R.id.dotlinell_tl);
            mUsage = itemView.findViewById(R.id.usagetv_tl);
            mTime = itemView.findViewById(R.id.timetv_tl);
        }
    }


}
