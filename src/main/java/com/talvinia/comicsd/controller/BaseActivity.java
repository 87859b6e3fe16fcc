/*
 * Adds to Activity a single public popup field, null until something assigns it.
 */
package com.talvinia.comicsd.controller;

import android.app.Activity;

import com.talvinia.comicsd.widget.MessagePopup;

/**
 * Activity whose fragments share one loading popup, made on first use by LoadingDialog.
 */
public class BaseActivity extends Activity {
    public MessagePopup popup;
}
