/*
 * Adapter that lists apps with their icon, name and usage text. A row tap opens ScreenTimeLine for
 * that app only when the adapter was built with the "screentime" type. updatedata replaces the
 * data and stores the time range that the click passes along. The type is fixed at construction,
 * while the range changes with each updatedata call.
 */
package com.galsano.monitor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsano.monitor.R;
import com.galsano.monitor.models.AppModel;
import com.galsano.monitor.ui.ScreenTimeLine;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;

public class ScreenTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity context;
    PackageManager manager;
    private List<AppModel> mData = new ArrayList<>();
    long starttime;
    long endtime;
    /**
     * The only type value for which rows react to taps; any other type makes every row ignore
     * clicks.
     */
    String TYPE_SCREENTIME="screentime";
    String currentType;

    /**
     * The type is only compared when a row is tapped, so a null type fails at the first click, not
     * here.
     */
    public ScreenTimeAdapter(Activity context,String type) {
        this.context = context;
        this.manager = context.getPackageManager();
        this.currentType=type;
    }

    /**
     * Clears and refills the list, then stores the range; the Long arguments are unboxed, so null
     * throws.
     */
    public void updatedata(List<AppModel> usageDataRooms, Long starttime, Long endtime) {
        mData.clear();
        mData.addAll(usageDataRooms);
        this.starttime = starttime;
        this.endtime = endtime;
        notifyDataSetChanged();
    }

    /**
     * Returns the concrete holder type, so onBindViewHolder's cast always succeeds for holders
     * made here.
     */
    @Override
    public RecyclerViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list, parent, false);
        return new RecyclerViewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AppModel item = mData.get(position);

        RecyclerViewViewHolder recyclerViewViewHolder = (RecyclerViewViewHolder) holder;
        recyclerViewViewHolder.mName.setText(item.appName);

        Glide.with(context)
                .load(item.getAppIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(new DrawableTransitionOptions().crossFade())
                .into(recyclerViewViewHolder.mIcon);

        recyclerViewViewHolder.mUsage.setText(item.usageTime);

        // The listener is replaced on every bind, so it always refers to the item at the row's
        // current position.
        recyclerViewViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentType.equals(TYPE_SCREENTIME)) {
                    Intent intent = new Intent(context, ScreenTimeLine.class);
                    // Passes the app's package name together with the adapter's range as read at
                    // tap time.
                    intent.putExtra("packagename", item.getPackageName());
                    intent.putExtra("starttime", starttime);
                    intent.putExtra("endtime", endtime);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    class RecyclerViewViewHolder extends RecyclerView.ViewHolder {
        private TextView mName;
        private TextView mUsage;
        private ImageView mIcon;

        public RecyclerViewViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.app_name);
            mUsage = itemView.findViewById(R.id.app_usage);
            mIcon = itemView.findViewById(R.id.app_image);
        }
    }
}
