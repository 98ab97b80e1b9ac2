/*
 * Shows a small popup of seven colour swatches beside an anchor view and reports the tapped swatch
 * to a listener. The constructor only stores the context, anchor and listener. onCreate inflates
 * the layout, positions the window from the anchor's screen location, wires each swatch to onClick
 * and preselects green. onClick clears every swatch, selects the tapped one, passes the matching
 * colour string and pen icon to the listener, then dismisses. The anchor must already be laid out
 * on screen when the dialog is shown, because its location is read at that point.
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
 * Description: 画板简化后的颜色选择弹窗
 */

public class PaletteColorPickDialog extends Dialog implements View.OnClickListener{
    private ImageView mIvWhite;
    private ImageView mIvBlack;
    private ImageView mIvGreen;
    private ImageView mIvRed;
    private ImageView mIvBlue;
    private ImageView mIvPurple;
    private ImageView mIvYellow;



    private Context mContext;
    private View mView;


    public interface OnPickColorListener {
        /**
         * call back
         */
        void onPick(String color, int picRes);
    }

    /**
     * This array runs parallel to mPicRes: index i gives the colour string and the pen icon for
     * the same swatch. Both arrays must keep the same order and the same length of seven, because
     * onClick indexes them together.
     */
    private String[] mColor = new String[]{"#ffffff","#000000","#00dc00","#ff2424","#0064ff","#ff33cc","#ff9632"};
    private int[] mPicRes = new int[]{R.drawable.ic_doodle_pen_white, R.drawable.ic_doodle_pen_black,R.drawable.ic_doodle_pen_green,
                    R.drawable.ic_doodle_pen_red,R.drawable.ic_doodle_pen_blue,R.drawable.ic_doodle_pen_purple,R.drawable.ic_doodle_pen_yellow};

    private OnPickColorListener mOnPickColorListener;

    public PaletteColorPickDialog(Context context, View anchor, OnPickColorListener listener) {
        super(context, R.style.dialog);
        mContext = context;
        mView = anchor;
        mOnPickColorListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_palette_color_pick);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 设置顶部居右
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        // 设置显示的位置
        int[] location = new int[2];
        // Window gravity is top-right, so x is an inset of 67dp from the right screen edge. y puts
        // the popup's top level with the anchor's top; for an anchor whose top is at screen y 300,
        // the popup starts 300px down.
        mView.getLocationOnScreen(location);
        params.x = ScreenUtils.dpToPxInt(mContext, 67);
        params.y = location[1];
        window.setAttributes(params);

        mIvWhite = (ImageView) findViewById(R.id.iv_white);
        mIvWhite.setOnClickListener(this);
        mIvBlack = (ImageView) findViewById(R.id.iv_black);
        mIvBlack.setOnClickListener(this);
        mIvGreen = (ImageView) findViewById(R.id.iv_green);
        mIvGreen.setOnClickListener(this);
        mIvRed = (ImageView) findViewById(R.id.iv_red);
        mIvRed.setOnClickListener(this);
        mIvBlue = (ImageView) findViewById(R.id.iv_blue);
        mIvBlue.setOnClickListener(this);
        mIvPurple = (ImageView) findViewById(R.id.iv_purple);
        mIvPurple.setOnClickListener(this);
        mIvYellow = (ImageView) findViewById(R.id.iv_yellow);
        mIvYellow.setOnClickListener(this);

        //默认绿色
        mIvGreen.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        // With no listener the tap is ignored completely: the selection stays where it was and the
        // dialog stays open.
        if (mOnPickColorListener == null) {
            return;
        }

        setUnselected();
        v.setSelected(true);

        // The case picks the shared index into both arrays. Tapping red, for example, sends
        // mColor[3] and mPicRes[3], and green sends index 2, which is also the swatch preselected
        // in onCreate.
        switch (v.getId()) {
            case R.id.iv_white:
                mOnPickColorListener.onPick(mColor[0],mPicRes[0]);
                break;
            case R.id.iv_black:
                mOnPickColorListener.onPick(mColor[1],mPicRes[1]);
                break;
            case R.id.iv_green:
                mOnPickColorListener.onPick(mColor[2],mPicRes[2]);
                break;
            case R.id.iv_red:
                mOnPickColorListener.onPick(mColor[3],mPicRes[3]);
                break;
            case R.id.iv_blue:
                mOnPickColorListener.onPick(mColor[4],mPicRes[4]);
                break;
            case R.id.iv_purple:
                mOnPickColorListener.onPick(mColor[5],mPicRes[5]);
                break;
            case R.id.iv_yellow:
                mOnPickColorListener.onPick(mColor[6],mPicRes[6]);
                break;
        }

        // Dismissal comes after the callback returns, so the listener runs while the popup is
        // still showing.
        dismiss();
    }

    /**
     * set unselected
     */
    private void setUnselected() {
        // Clears all seven swatches so that only the one onClick then selects appears chosen.
        mIvWhite.setSelected(false);
        mIvBlack.setSelected(false);
        mIvGreen.setSelected(false);
        mIvRed.setSelected(false);
        mIvBlue.setSelected(false);
        mIvPurple.setSelected(false);
        mIvYellow.setSelected(false);

    }

}
