/*
 * Turns a view click into a call on a Listener, passing along the integer source id fixed at
 * construction so one listener can tell the sources apart.
 */
package com.tallaza.breathholdbe.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        // The clicked view is forwarded as received.
        this.mListener._internalCallbackOnClick(this.mSourceId, callbackArg_0);
    }
}
