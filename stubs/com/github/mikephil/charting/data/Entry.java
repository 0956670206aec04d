// Stand-in for MPAndroidChart (com.github.mikephil.charting): no reachable registry serves that
// library, so this small replacement, written from the app's calls, holds only what the app uses.
package com.github.mikephil.charting.data;

/** One chart point. Plain fields, so Gson writes and reads it as {"x":..,"y":..}. */
public class Entry {

    private float x;
    private float y;

    /** For Gson. */
    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
