/*
 * Stand-in for the barcode scanner activity (com.google.zxing.client.android.CaptureActivity),
 * which the app starts to scan a QR code. The camera is a device, so this stand-in only says that
 * no camera is available; closing it returns RESULT_CANCELED (the result of an activity that
 * sets none) and nothing is scanned.
 */
package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Scanner screen without a camera. */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("No camera is available.");
        setContentView(text);
    }
}
