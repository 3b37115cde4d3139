/*
 * Wraps a dialog from DialogFactory that is built on the first show and reused afterwards. A
 * cancel, allowed by the cancelable flag, calls the listener's onCancelProgress.
 */
package com.norrerel.medicalassistant.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.norrerel.medicalassistant.http.ProgressCancelListener;
import com.norrerel.medicalassistant.utils.DialogFactory;

/**
 * The loading dialog shown while a request runs; cancelling it cancels the request.
 */
public class SimpleLoadDialog {
    private final Context context;
    private final ProgressCancelListener listener;
    private final boolean cancelable;
    private Dialog dialog;

    public SimpleLoadDialog(Context context, ProgressCancelListener listener, boolean cancelable) {
        this.context = context;
        this.listener = listener;
        this.cancelable = cancelable;
    }

    public void show() {
        // The cancel listener is attached once, along with the dialog, so repeated show calls do
        // not stack listeners.
        if (dialog == null) {
            dialog = DialogFactory.customDialog(context, "加载中...");
            dialog.setCancelable(cancelable);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    listener.onCancelProgress();
                }
            });
        }
        dialog.show();
    }

    public void dismiss() {
        // Does nothing if show was never called or the dialog is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
