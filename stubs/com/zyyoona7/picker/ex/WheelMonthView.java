// Stand-in for the zyyoona7 WheelMonthView (com.zyyoona7.picker.ex), not served by the registry: months 1 to 12.
package com.zyyoona7.picker.ex;

import android.content.Context;
import android.util.AttributeSet;

import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelMonthView extends WheelView<Integer> {

    public WheelMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<Integer> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            months.add(m);
        }
        setData(months);
        setSelectedMonth(Calendar.getInstance().get(Calendar.MONTH) + 1, false);
    }

    public void setSelectedMonth(int month, boolean isSmoothScroll) {
        setSelectedItemPosition(month - 1, isSmoothScroll);
    }
}
