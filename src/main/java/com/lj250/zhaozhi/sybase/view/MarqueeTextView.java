/*
 * A single-line text view that scrolls its text as an endlessly repeating marquee without needing
 * real focus.
 */
package com.lj250.zhaozhi.sybase.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

//使用TextView 获得焦点即可
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
        initMarquee(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMarquee(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMarquee(context);
    }

    private void initMarquee(Context context) {
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setSingleLine(true);
        // -1 repeats the marquee indefinitely.
        setMarqueeRepeatLimit(-1);
    }

    /**
     * TextView runs its marquee only while it is focused or selected, so always reporting focus
     * keeps the text scrolling while another view holds focus.
     */
    @Override
    public boolean isFocused()
    {
        return true;
    }
}
