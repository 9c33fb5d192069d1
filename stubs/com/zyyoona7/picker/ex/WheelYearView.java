// Stand-in for the zyyoona7 WheelYearView (com.zyyoona7.picker.ex), not served by the registry: a wheel of years.
package com.zyyoona7.picker.ex;

import android.content.Context;
import android.util.AttributeSet;

import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelYearView extends WheelView<Integer> {

    public WheelYearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        setYearRange(year - 100, year + 100);
        setSelectedYear(year, false);
    }

    /** Offers the years start to end, keeping the selected year when it is still offered. */
    public void setYearRange(int start, int end) {
        Integer selected = getSelectedItem();
        List<Integer> years = new ArrayList<>();
        for (int y = start; y <= end; y++) {
            years.add(y);
        }
        setData(years);
        if (selected != null) {
            setSelectedYear(selected, false);
        }
    }

    public void setRange(int start, int end) {
        setYearRange(start, end);
    }

    public void setSelectedYear(int year, boolean isSmoothScroll) {
        int position = data.indexOf(year);
        if (position >= 0) {
            setSelectedItemPosition(position, isSmoothScroll);
        }
    }
}
