/*
 * Handles the history page's clear button by asking for confirmation in a dialog. Only the
 * positive button runs ClearConfirmListener; the negative button just closes the dialog.
 */
package com.talvinia.comicsd.controller.fragment;

import android.app.AlertDialog;
import android.view.View;

final class ClearButtonListener implements View.OnClickListener
{
    final HistoryFragment fragment;

    ClearButtonListener(HistoryFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        new AlertDialog.Builder(fragment.activity)
            .setTitle("提示")
            .setMessage("确定要清空吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定", ClearConfirmListener.create(fragment))
            .show();
    }
}
