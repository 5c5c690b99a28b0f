/*
 * Adapter that shows apps in the shared item_list row layout, with each row's own app icon loaded
 * by Glide. Rows have no click handling and the adapter keeps no time range. updatedata replaces
 * the whole list and redraws every row.
 */
package com.galsano.monitor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsano.monitor.R;
import com.galsano.monitor.models.AppModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;

public class CategoryExtendedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    Activity context;
    private List<AppModel> mData = new ArrayList<>();

    public CategoryExtendedAdapter(Activity context) {
        this.context = context;
    }

    /**
     * The list is cleared and refilled from the argument, so an empty list empties the view and
     * later changes to the caller's list do not show.
     */
    public void updatedata(List<AppModel> usageDataRooms) {
        mData.clear();
        mData.addAll(usageDataRooms);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list, parent, false);
        return new RecyclerViewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AppModel item = mData.get(position);

        RecyclerViewViewHolder recyclerViewViewHolder = (RecyclerViewViewHolder) holder;
        recyclerViewViewHolder.mName.setText(item.appName);

        // No error drawable is set, so a failed icon load leaves no fallback image in the row.
        Glide.with(context)
                .load(item.getAppIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(new DrawableTransitionOptions().crossFade())
                .into(recyclerViewViewHolder.mIcon);

        // usageTime is shown exactly as stored in the model, with no formatting done here.
        recyclerViewViewHolder.mUsage.setText(item.usageTime);

    }


    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Holds the name, usage and icon views found once when the row is created.
     */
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
