/*
 * Adapter that lists usage categories, each with its usage text and one fixed category icon.
 * Tapping a row opens CategoryActivity for that row's category, passing the time range most
 * recently given to updatedata. The caller must call updatedata to fill the list and set the range
 * that every row's click passes on.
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
import com.galsano.monitor.ui.CategoryActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    Activity context;
    PackageManager manager;
    private List<AppModel> mData = new ArrayList<>();
    /**
     * Time range sent with every row click; both values are zero until updatedata first runs.
     */
    long starttime;
    long endtime;

    public CategoryAdapter(Activity context) {
        this.context = context;
        this.manager = context.getPackageManager();
    }

    /**
     * Copies the given items into the adapter's own list and redraws everything; the Long
     * parameters are auto-unboxed, so a null range throws NullPointerException.
     */
    public void updatedata(List<AppModel> usageDataRooms, Long starttime, Long endtime) {
        mData.clear();
        mData.addAll(usageDataRooms);
        this.starttime = starttime;
        this.endtime = endtime;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list, parent, false);
        return new RecyclerViewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Declared final so the click listener created below can capture this row's item.
        final AppModel item = mData.get(position);

        RecyclerViewViewHolder recyclerViewViewHolder = (RecyclerViewViewHolder) holder;
        recyclerViewViewHolder.mName.setText(item.appName);

        // Every row loads the same drawable, and it is also the error fallback, so a failed load
        // still shows the category icon.
        Glide.with(context).load(R.drawable.outline_category_black_24).diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(new DrawableTransitionOptions().crossFade())
                .error(R.drawable.outline_category_black_24)
                .into(recyclerViewViewHolder.mIcon);


        recyclerViewViewHolder.mUsage.setText(item.usageTime);

        // The listener reads starttime and endtime when the row is tapped, not when it is bound,
        // so a later updatedata changes the range sent.
        recyclerViewViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CategoryActivity.class);
                // The keys "category", "starttime" and "endtime" must match the ones the receiving
                // activity reads.
                intent.putExtra("category", item.getCategory());
                intent.putExtra("starttime", starttime);
                intent.putExtra("endtime", endtime);
                context.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Caches the three view lookups so binding does not search the row layout again.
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
