/*
 * Shows a popup of seven colour swatches anchored near the lower left of the screen and reports
 * the tapped swatch to a listener. The constructor stores the context, anchor and listener.
 * onCreate inflates the layout, places the window relative to the anchor's horizontal position,
 * wires each swatch and preselects white. onClick resets every swatch, selects the tapped one,
 * sends the colour string from the shared COLOR table with its pen icon, and then dismisses. The
 * anchor's screen location is read in onCreate, so the anchor must already be on screen when the
 * dialog is shown.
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
 * Description: 画板重新设计后的颜色选择弹窗
 */

public class PaletteColorPickDialogNew extends Dialog implements View.OnClickListener{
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
     * COLOR is public and static, so other classes can read these colour strings without a dialog
     * instance. Its index order must match mPicRes and the cases in onClick.
     */
    public static String[] COLOR = new String[]{"#ffffff","#333333","#00dc00","#ff2424","#007aff","#ff33cc","#ff9632"};
    private int[] mPicRes = new int[]{R.drawable.ic_doodle_pen_white, R.drawable.ic_doodle_pen_black,R.drawable.ic_doodle_pen_green,
                    R.drawable.ic_doodle_pen_red,R.drawable.ic_doodle_pen_blue,R.drawable.ic_doodle_pen_purple,R.drawable.ic_doodle_pen_yellow};

    private OnPickColorListener mOnPickColorListener;

    public PaletteColorPickDialogNew(Context context, View anchor, OnPickColorListener listener) {
        super(context, R.style.dialog);
        mContext = context;
        mView = anchor;
        mOnPickColorListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_palette_color_pick_new);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 设置底部居左
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        // 设置显示的位置
        int[] location = new int[2];
        // Gravity is bottom-left, so x is the anchor's left edge plus 10dp and y raises the popup
        // 80dp above the bottom edge. An anchor whose left edge is at screen x 200 puts the
        // popup's left edge at 200px plus 10dp.
        mView.getLocationOnScreen(location);
        params.x = location[0] + ScreenUtils.dpToPxInt(mContext, 10);
        params.y = ScreenUtils.dpToPxInt(mContext, 80);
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

        //默认白色
        mIvWhite.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        // Without a listener a tap changes nothing: no reselection happens and the popup stays
        // open.
        if (mOnPickColorListener == null) {
            return;
        }

        setUnselected();
        v.setSelected(true);

        // Blue, for example, sends COLOR[4] with mPicRes[4]. White at index 0 matches the default
        // selection set in onCreate.
        switch (v.getId()) {
            case R.id.iv_white:
                mOnPickColorListener.onPick(COLOR[0],mPicRes[0]);
                break;
            case R.id.iv_black:
                mOnPickColorListener.onPick(COLOR[1],mPicRes[1]);
                break;
            case R.id.iv_green:
                mOnPickColorListener.onPick(COLOR[2],mPicRes[2]);
                break;
            case R.id.iv_red:
                mOnPickColorListener.onPick(COLOR[3],mPicRes[3]);
                break;
            case R.id.iv_blue:
                mOnPickColorListener.onPick(COLOR[4],mPicRes[4]);
                break;
            case R.id.iv_purple:
                mOnPickColorListener.onPick(COLOR[5],mPicRes[5]);
                break;
            case R.id.iv_yellow:
                mOnPickColorListener.onPick(COLOR[6],mPicRes[6]);
                break;
        }

        dismiss();
    }

    /**
     * set unselected
     */
    private void setUnselected() {
        // Resets all seven swatches so that exactly the tapped one is left selected.
        mIvWhite.setSelected(false);
        mIvBlack.setSelected(false);
        mIvGreen.setSelected(false);
        mIvRed.setSelected(false);
        mIvBlue.setSelected(false);
        mIvPurple.setSelected(false);
        mIvYellow.setSelected(false);

    }

}
