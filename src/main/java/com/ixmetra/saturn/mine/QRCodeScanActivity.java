/*
 * QR scan screen built on the zxing CaptureActivity, with a back button and a top-right button for
 * typing a licence plate by hand. That button opens a GetText input screen. When a result comes
 * back with RESULT_OK and request code 9339, the typed text is returned to this screen's caller
 * under SCAN_RESULT, the same key a scan result would use, and the screen closes.
 */
package com.ixmetra.saturn.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.GetText;
import com.king.zxing.CaptureActivity;

public class QRCodeScanActivity extends CaptureActivity implements View.OnClickListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both ids must exist in activity_qr_code_scan, otherwise findViewById returns null and
        // setting the listener throws.
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.tv_top_right).setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr_code_scan;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_top_right:
                GetText.Builder()
                        .setTitle("车牌号")
                        .setEditTextHint("请输入车牌号")
                        .setEditTextLines(1)
                        .startActivity(QRCodeScanActivity.this);
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results stop here, before data, which may be null, is read.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 9339) {
            String result = data.getStringExtra(GetText.EDITTEXT_CONTENT);
            Intent intent = new Intent();
            intent.putExtra("SCAN_RESULT", result);
            setResult(RESULT_OK, intent);
            finish();
        }

    }
}
