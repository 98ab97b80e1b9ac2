/*
 * Shows a popup of four drawing-shape buttons beside an anchor view and reports the chosen shape
 * code with its icon. onCreate places the window at the top right, level with the anchor plus a
 * small offset, wires the buttons and preselects path. onClick clears every button, selects the
 * tapped one, calls the listener with a numeric shape code and icon, then dismisses.
 */
package com.ixmetra.saturn.consultation;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.util.ScreenUtils;

/**
 * Description: 画板简化后形状选择弹窗
 */

public class PaletteShapePickDialog extends Dialog implements View.OnClickListener {
    private ImageView mIvLine;
    private ImageView mIvCircle;
    private ImageView mIvArrow;
    private ImageView mIvPath;

    public interface OnPickShapeListener {
        /**
         * call back
         */
        void onPick(int shape, int picRes);
    }

    private Context mContext;
    private View mView;
    /**
     * Icons are stored in shape-code order: index i belongs to shape code i + 1. Line is code 1 at
     * index 0, and path is code 4 at index 3.
     */
    private int[] mPicRes = new int []{R.drawable.ic_doodle_pen_line,R.drawable.ic_doodle_pen_circle,R.drawable.ic_doodle_pen_arrow,R.drawable.ic_doodle_pen_path};
    private OnPickShapeListener mOnPickShapeListener;

    public PaletteShapePickDialog(Context context, View anchor, OnPickShapeListener listener) {
        super(context, R.style.dialog);
        mContext = context;
        mView = anchor;
        mOnPickShapeListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_palette_shape_pick);

        Window window = getWindow();
        // 设置顶部居右
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        WindowManager.LayoutParams params = window.getAttributes();
        // 设置显示的位置
        int[] location = new int[2];
        mView.getLocationOnScreen(location);
        params.x = ScreenUtils.dpToPxInt(mContext, 67);
        // x is 67dp in from the right edge. y is the anchor's top plus 10 raw pixels, not dp, so
        // this gap is physically smaller on denser screens.
        params.y = location[1] + 10;
        window.setAttributes(params);

        mIvLine = (ImageView) findViewById(R.id.iv_line);
        mIvLine.setOnClickListener(this);
        mIvCircle = (ImageView) findViewById(R.id.iv_circle);
        mIvCircle.setOnClickListener(this);
        mIvArrow = (ImageView) findViewById(R.id.iv_arrow);
        mIvArrow.setOnClickListener(this);
        mIvPath = (ImageView) findViewById(R.id.iv_path);
        mIvPath.setOnClickListener(this);

        //默认画笔
        mIvPath.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        // A missing listener makes the tap a no-op: the selection is unchanged and the popup is
        // not dismissed.
        if (mOnPickShapeListener == null) {
            return;
        }

        setUnselected();
        v.setSelected(true);

        switch (v.getId()) {
            case R.id.iv_line:
                mOnPickShapeListener.onPick(1,mPicRes[0]);
                break;
            case R.id.iv_circle:
                mOnPickShapeListener.onPick(2,mPicRes[1]);
                break;
            case R.id.iv_arrow:
                mOnPickShapeListener.onPick(3,mPicRes[2]);
                break;
            case R.id.iv_path:
                mOnPickShapeListener.onPick(4,mPicRes[3]);
                break;
        }

        dismiss();
    }

    /**
     * set unselected
     */
    private void setUnselected() {

        // Clears all four buttons so that only the one selected in onClick shows as active.
        mIvLine.setSelected(false);
        mIvCircle.setSelected(false);
        mIvArrow.setSelected(false);
        mIvPath.setSelected(false);

    }
}
