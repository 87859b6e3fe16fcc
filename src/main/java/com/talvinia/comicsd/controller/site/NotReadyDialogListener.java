/*
 * Shared, stateless handler for the install button; clicking it only shows a toast saying the
 * feature is not finished.
 */
package com.talvinia.comicsd.controller.site;

import android.content.DialogInterface;

import com.talvinia.comicsd.util.LoadingDialog;

final class NotReadyDialogListener implements DialogInterface.OnClickListener {
    /**
     * A single instance serves every dialog because the listener holds no fields.
     */
    private static final NotReadyDialogListener INSTANCE = new NotReadyDialogListener();

    private NotReadyDialogListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LoadingDialog.showToast("此功能未完成...");
    }
}
