// Stand-in for the zyyoona7 WheelDayView (com.zyyoona7.picker.ex), not served by the registry: the days of the
// current month.
package com.zyyoona7.picker.ex;

import android.content.Context;
import android.util.AttributeSet;

import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelDayView extends WheelView<Integer> {

    public WheelDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar now = Calendar.getInstance();
        List<Integer> days = new ArrayList<>();
        for (int d = 1; d <= now.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            days.add(d);
        }
        setData(days);
        setSelectedItemPosition(now.get(Calendar.DAY_OF_MONTH) - 1, false);
    }
}
