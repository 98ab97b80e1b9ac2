/*
 * Shows a popup of seven drawing-tool buttons near the bottom left of the screen and reports the
 * chosen numeric shape code with its icon. onCreate positions the window from the anchor's
 * horizontal location, wires each button and preselects path. onClick clears all buttons, selects
 * the tapped one, sends the shape code and icon to the listener, then dismisses. Shape codes and
 * icon indices follow different orders, so the switch in onClick is the only place that pairs
 * them.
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
 * Description: 画板按钮重新设计后的绘图框
 */

public class PaletteShapePickDialogNew extends Dialog implements View.OnClickListener {
    private ImageView mIvLine;
    private ImageView mIvPath;
    private ImageView mIvArrow;
    private ImageView mIvRectangle;
    private ImageView mIvCircle;
    private ImageView mIvStar;
    private ImageView mIvFlag;


    public interface OnPickShapeListener {
        /**
         * call back
         */
        void onPick(int shape, int picRes);
    }

    private Context mContext;
    private View mView;
    /**
     * This array is indexed in button order: line, path, arrow, rectangle, circle, star, flag. It
     * is not indexed by shape code.
     */
    private int[] mPicRes = new int []{R.drawable.ic_doodle_draw_line,R.drawable.ic_doodle_draw_path,
            R.drawable.ic_doodle_draw_arrow,R.drawable.ic_doodle_draw_rectangle,R.drawable.ic_doodle_draw_circle,
            R.drawable.ic_doodle_draw_star, R.drawable.ic_doodle_draw_flag};
    private OnPickShapeListener mOnPickShapeListener;

    public PaletteShapePickDialogNew(Context context, View anchor, OnPickShapeListener listener) {
        super(context, R.style.dialog);
        mContext = context;
        mView = anchor;
        mOnPickShapeListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_palette_shape_pick_new);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        // 设置显示的位置
        int[] location = new int[2];
        mView.getLocationOnScreen(location);
        // With bottom-left gravity, x is the anchor's left edge plus 10dp and y lifts the popup
        // 80dp above the bottom of the screen.
        params.x = location[0] + ScreenUtils.dpToPxInt(mContext, 10);
        params.y = ScreenUtils.dpToPxInt(mContext, 80);
        window.setAttributes(params);

        mIvLine = (ImageView) findViewById(R.id.iv_line);
        mIvLine.setOnClickListener(this);
        mIvPath = (ImageView) findViewById(R.id.iv_path);
        mIvPath.setOnClickListener(this);
        mIvArrow = (ImageView) findViewById(R.id.iv_arrow);
        mIvArrow.setOnClickListener(this);
        mIvRectangle = (ImageView) findViewById(R.id.iv_rectangle);
        mIvRectangle.setOnClickListener(this);
        mIvCircle = (ImageView) findViewById(R.id.iv_circle);
        mIvCircle.setOnClickListener(this);
        mIvStar = (ImageView) findViewById(R.id.iv_star);
        mIvStar.setOnClickListener(this);
        mIvFlag = (ImageView) findViewById(R.id.iv_flag);
        mIvFlag.setOnClickListener(this);

        //默认画笔
        mIvPath.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        // With no listener the tap is dropped: the selection stays and the popup stays open.
        if (mOnPickShapeListener == null) {
            return;
        }

        setUnselected();
        v.setSelected(true);

        // Shape codes do not follow the icon indices. Path sends code 4 with mPicRes[1], rectangle
        // sends 5 with index 3, circle sends 2 with index 4, star sends 7 with index 5, and flag
        // sends 6 with index 6. Line and arrow send codes 1 and 3.
        switch (v.getId()) {
            case R.id.iv_line:
                mOnPickShapeListener.onPick(1,mPicRes[0]);
                break;
            case R.id.iv_path:
                mOnPickShapeListener.onPick(4,mPicRes[1]);
                break;
            case R.id.iv_arrow:
                mOnPickShapeListener.onPick(3,mPicRes[2]);
                break;
            case R.id.iv_rectangle:
                mOnPickShapeListener.onPick(5,mPicRes[3]);
                break;
            case R.id.iv_circle:
                mOnPickShapeListener.onPick(2,mPicRes[4]);
                break;
            case R.id.iv_star:
                mOnPickShapeListener.onPick(7,mPicRes[5]);
                break;
            case R.id.iv_flag:
                mOnPickShapeListener.onPick(6,mPicRes[6]);
                break;
        }

        dismiss();
    }

    /**
     * set unselected
     */
    private void setUnselected() {

        // Resets all seven buttons so that only the tapped one remains selected.
        mIvLine.setSelected(false);
        mIvPath.setSelected(false);
        mIvArrow.setSelected(false);
        mIvRectangle.setSelected(false);
        mIvCircle.setSelected(false);
        mIvStar.setSelected(false);
        mIvFlag.setSelected(false);
    }
}
