package com.galsano.monitor.service;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.galsano.monitor.R;
import com.galsano.monitor.room.RoomDb;
import com.galsano.monitor.tables.UsageDataRoom;
import com.galsano.monitor.util.AppUtil;
import com.galsano.monitor.ui.CategoryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds the widget's list (WidgetProvider binds widget_listView to it): today's most used apps,
 * most used first, each row showing the app's icon and its usage.
 */
public class WidgetService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new WidgetItemFactory(getApplicationContext());
    }

    static class WidgetItemFactory implements RemoteViewsFactory {

        private final Context context;
        private List<UsageDataRoom> usageDataRoomList = new ArrayList<>();

        WidgetItemFactory(Context context) {
            this.context = context;
        }

        @Override
        public void onCreate() {
        }

        /**
         * Runs on a binder thread whenever the widget asks for fresh data (notifyAppWidgetViewDataChanged).
         */
        @Override
        public void onDataSetChanged() {
            usageDataRoomList = RoomDb.getRoomDb(context).usageDao().get_most_used_app(AppUtil.today().getTimeInMillis(), System.currentTimeMillis());
        }

        @Override
        public void onDestroy() {
            usageDataRoomList.clear();
        }

        @Override
        public int getCount() {
            return usageDataRoomList.size();
        }

        @Override
        public RemoteViews getViewAt(int position) {
            UsageDataRoom usageDataRoom = usageDataRoomList.get(position);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.three_is_to_one_widget_item_list);
            // An app that is no longer installed has no icon; its row shows the usage alone.
            Drawable drawable = getAppIcon(usageDataRoom.mPackageName);
            if (drawable != null)
                views.setImageViewBitmap(R.id.mIcon, toBitmap(drawable));
            views.setTextViewText(R.id.mUsage, CategoryActivity.convert_time_to_user_understandable_form(usageDataRoom.mUsageTime));
            // Merged into WidgetProvider's pending intent template, so a row tap reaches
            // WidgetProvider.onReceive with ACTION_WIDGET_ITEM_CLICKED.
            views.setOnClickFillInIntent(R.id.widget_item_layout, new Intent());
            return views;
        }

        @Override
        public RemoteViews getLoadingView() {
            return null;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        /**
         * Returns null when the package is not installed.
         */
        Drawable getAppIcon(String packageName) {
            PackageManager pm = context.getPackageManager();
            try {
                return pm.getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }

        /**
         * RemoteViews carry bitmaps, not drawables. Drawables without an intrinsic size (colours)
         * are drawn at 1x1.
         */
        Bitmap toBitmap(Drawable drawable) {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1),
                    Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
    }
}
