package com.galsano.monitor.service;

import android.content.Intent;
import android.widget.RemoteViewsService;

/** Placeholder until the widget's list is written. */
public class WidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return null;
    }
}
