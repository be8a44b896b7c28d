package com.mirolio.strom.mobile.app.rriplaygo.WebView.payment;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the payment page whose URL comes in the Intent extra "url" in a WebView.
 */
public class ActivityWebViewPayment extends AppCompatActivity {
}
