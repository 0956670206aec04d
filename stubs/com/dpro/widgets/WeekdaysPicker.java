// Stand-in for the WeekdaysPicker widget (com.dpro.widgets): no reachable registry serves that
// library, so this small replacement, written from the app's calls, holds only what the app uses.
package com.dpro.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** A row of seven day toggles, Monday first. Days are java.util.Calendar numbers (SUNDAY = 1). */
public class WeekdaysPicker extends LinearLayout {

    private static final int[] DAYS = {Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY,
            Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY};
    /** English names by Calendar number - 1, the same strings as the app's DaysOfWeek values. */
    private static final String[] NAMES = {"Sunday", "Monday", "Tuesday", "Wednesday",
            "Thursday", "Friday", "Saturday"};

    /** Indexed by Calendar number. */
    private final boolean[] selected = new boolean[8];
    private final int highlightColor;
    private ColorStateList textColors;
    private OnWeekdaysChangeListener listener;

    public WeekdaysPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedValue accent = new TypedValue();
        highlightColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                ? accent.data : Color.GRAY;
        String[] shortNames = new DateFormatSymbols().getShortWeekdays();
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (int day : DAYS) {
            TextView toggle = new TextView(context);
            toggle.setText(shortNames[day]);
            toggle.setGravity(Gravity.CENTER);
            toggle.setPadding(0, padding, 0, padding);
            textColors = toggle.getTextColors();
            toggle.setOnClickListener(v -> toggle(day));
            addView(toggle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        refresh();
    }

    /** Shows exactly these days as selected; does not call the listener. */
    public void setSelectedDays(List<Integer> days) {
        Arrays.fill(selected, false);
        for (int day : days) {
            if (day >= Calendar.SUNDAY && day <= Calendar.SATURDAY) {
                selected[day] = true;
            }
        }
        refresh();
    }

    /** The selected days' English names ("Monday" ... "Sunday"), Monday first. */
    public List<String> getSelectedDaysText() {
        List<String> names = new ArrayList<>();
        for (int day : DAYS) {
            if (selected[day]) {
                names.add(NAMES[day - 1]);
            }
        }
        return names;
    }

    public void setOnWeekdaysChangeListener(OnWeekdaysChangeListener listener) {
        this.listener = listener;
    }

    private void toggle(int day) {
        selected[day] = !selected[day];
        refresh();
        if (listener != null) {
            List<Integer> days = new ArrayList<>();
            for (int d : DAYS) {
                if (selected[d]) {
                    days.add(d);
                }
            }
            listener.onChange(this, day, days);
        }
    }

    private void refresh() {
        for (int i = 0; i < DAYS.length; i++) {
            TextView toggle = (TextView) getChildAt(i);
            boolean on = selected[DAYS[i]];
            toggle.setSelected(on);
            toggle.setBackgroundColor(on ? highlightColor : Color.TRANSPARENT);
            toggle.setTextColor(on ? ColorStateList.valueOf(Color.WHITE) : textColors);
            toggle.setTypeface(null, on ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
