/*
 * Orders totalusage records by ascending start time, for example 100 before 250, using
 * Long.compare rather than subtraction.
 */
package com.galsano.monitor.util;

import com.galsano.monitor.tables.totalusage;

import java.util.Comparator;

public class sort implements Comparator<totalusage> {
    @Override
    public int compare(totalusage totalusage, totalusage t1) {
        return Long.compare(totalusage.getmStartTime(), t1.getmStartTime());
    }
}
