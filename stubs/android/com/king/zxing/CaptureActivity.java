// Stand-in for ZXingLite's scanner screen: shows the layout the subclass names in getLayoutId().
// There is no camera here, so nothing is ever scanned or decoded.
package com.king.zxing;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class CaptureActivity extends AppCompatActivity {
    /** The screen's layout. */
    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }
}
