// Stand-in for the WeekdaysPicker widget (com.dpro.widgets): no reachable registry serves that
// library, so this small replacement, written from the app's calls, holds only what the app uses.
package com.dpro.widgets;

import android.view.View;

import java.util.List;

/** Told when the user toggles a day; days are java.util.Calendar numbers (SUNDAY = 1). */
public interface OnWeekdaysChangeListener {

    void onChange(View view, int clickedDayOfWeek, List<Integer> selectedDays);
}
