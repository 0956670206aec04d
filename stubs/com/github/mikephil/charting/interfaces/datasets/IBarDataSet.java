// Stand-in for MPAndroidChart (com.github.mikephil.charting): no reachable registry serves that
// library, so this small replacement, written from the app's calls, holds only what the app uses.
package com.github.mikephil.charting.interfaces.datasets;

/** The element type of BarData's list; BarDataSet is its only implementation. */
public interface IBarDataSet {
}
