/*
 * Transparent SurfaceView drawn above other views that holds the whiteboard as an ordered list of
 * actions and repaints it whole. A touch-down creates an action for the selected shape; each move
 * clears the surface, redraws every stored action and then the one in progress; touch-up appends
 * it to the list and hands it to the listener. Actions from other participants arrive as
 * AvPointBean objects and are rebuilt from surface-size fractions against this view's size. Undo
 * removes the newest action of a given account.
 */
package com.ixmetra.saturn.consultation.doodle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ixmetra.saturn.consultation.LvpMsg.AvPointBean;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class DoodleViewTeamAvChat extends SurfaceView implements SurfaceHolder.Callback {

    private static final int TOUCH_SLOP = 10;
    private static final String TAG = "DoodleView";


    private DoodleViewListener mDoodleViewListener;
    private SurfaceHolder mSurfaceHolder;
    private int mTouchSlopCount;
    private float mLastY;
    private float mLastX;
    /**
     * Set together with mColorStr by setPaintColor; the string form is what flag and star actions
     * use to pick an image.
     */
    private int mColor = Color.parseColor("#ffffff");
    private String mColorStr="#ffffff";
    /**
     * The action being drawn by the current touch; null between gestures.
     */
    private BaseAction mBaseAction;
    private int mPaintSize = 5;
    /**
     * True between surfaceDestroyed and surfaceCreated; refresh does nothing while it is set.
     */
    private boolean mSurfaceDestroyed;
    /**
     * Pixel size of the surface, set in surfaceChanged and given to new actions for
     * pixel-to-fraction conversion; 0 until the first surfaceChanged.
     */
    private int mWidth;
    private int mHeight;
    private int mShape = BaseAction.SHAPE_LASSO;
    private boolean mDrawable;
    private boolean mTextInput;
    // 整个界面的action
    private List<BaseAction> mActionsLvp;
    private int mHeightFlag;
    private int mWidthFlag;
    private int mWidthStar;
    private int mHeightStar;
    private String mAccountMine;
    private boolean mIsGone;


    public DoodleViewTeamAvChat(Context context) {
        this(context, null);
    }

    public DoodleViewTeamAvChat(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoodleViewTeamAvChat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Translucent format plus Z order on top let whatever lies below show through cleared areas.
     */
    private void init() {
        mDrawable = true;
        mIsGone = false;
        setZOrderOnTop(true);
        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(this);
        mActionsLvp = new ArrayList<>();
        mSurfaceHolder.setFormat(PixelFormat.TRANSLUCENT);
        mAccountMine = PreferencesWrapper.getImIdMine();
        setFocusable(true);//此view可以响应键盘事件
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceDestroyed = false;
        // Repaints the stored actions onto the new surface.
        refresh();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        mWidth = width;
        mHeight = height;
        // Flag and star sizes scale from a 1771 by 997 reference with integer division, e.g. width
        // 1080 gives a flag 17 pixels wide and height 720 gives one 24 pixels high.
        mWidthFlag = mWidth * 28 / 1771;
        mHeightFlag = mHeight * 34 / 997;
        mWidthStar = mWidth * 34 / 1771;
        mHeightStar = mHeight * 34 / 997;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceDestroyed = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Returning false for a hidden view, a disabled one, or a cancel means this view does not
        // consume the event.
        if (mIsGone) return false;
        if (!mDrawable || action == MotionEvent.ACTION_CANCEL) return false;

        float x = event.getX();
        float y = event.getY();

        // In text mode only the down event reaches the listener, which gets the tap point; later
        // events of the gesture are consumed and ignored.
        if (mTextInput) {
            if (action == MotionEvent.ACTION_DOWN) {
                mDoodleViewListener.toTextInput(x, y);
            }
            return true;
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                setAction(x, y);
                mLastX = x;
                mLastY = y;
                mTouchSlopCount = 0;
                // Flags and stars are placed by a single tap: the action is drawn and committed at
                // once, which leaves mBaseAction null so the following move and up events skip it.
                if (mBaseAction.getShape() == BaseAction.SHAPE_FLAG || mBaseAction.getShape() == BaseAction.SHAPE_STAR) {
                    actionMove(x, y);
                    actionUp();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mBaseAction != null && BaseAction.SHAPE_FLAG != mBaseAction.getShape() && BaseAction.SHAPE_STAR != mBaseAction.getShape()) {
                    actionMove(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mBaseAction != null && BaseAction.SHAPE_FLAG != mBaseAction.getShape() && BaseAction.SHAPE_STAR != mBaseAction.getShape()) {
                    actionUp();
                }
                break;
        }
        return true;
    }

    private void actionMove(float x, float y) {
        mTouchSlopCount++;
        long currentTimeMillis = System.currentTimeMillis();
        Canvas canvas = mSurfaceHolder.lockCanvas();
        // Clearing and redrawing all stored actions on every move is what erases the previous
        // in-progress frame.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        for (BaseAction action1 : mActionsLvp) {
            action1.draw(canvas);
        }
        // The action is moved before drawing so the frame shows the latest touch point.
        mBaseAction.move(x, y);
        mBaseAction.draw(canvas);
        mSurfaceHolder.unlockCanvasAndPost(canvas);
        Log.d(TAG, "onTouchEvent: use time=" + (System.currentTimeMillis() - currentTimeMillis) / 1000);
    }

    private void actionUp() {
        // Added before the listener runs, so the action is already on the board when finish is
        // called.
        mActionsLvp.add(mBaseAction);
        if (mDoodleViewListener != null) {
            mDoodleViewListener.finish(mBaseAction);
        }
        mBaseAction = null;
    }

    /**
     * Any shape value not listed, including SHAPE_LASSO and SHAPE_TEXT, produces a freehand
     * PathAction; only that case returns true.
     */
    private boolean setAction(float x, float y) {
        Log.d("", "doodleViewWith=" + mWidth + "，doodleViewHeight=" + mHeight);
        boolean val = false;
        if (mShape == BaseAction.SHAPE_LINE) {
            mBaseAction = new LineAction(x, y, mPaintSize, mColor, mWidth, mHeight, mAccountMine);
        } else if (mShape == BaseAction.SHAPE_OVAL) {
            mBaseAction = new OvalAction(x, y, mPaintSize, mColor, mWidth, mHeight, mAccountMine);
        } else if (mShape == BaseAction.SHAPE_ARROW) {
            mBaseAction = new ArrowAction(x, y, mPaintSize, mColor, mWidth, mHeight, mAccountMine);
        } else if (mShape == BaseAction.SHAPE_RECTANGLE) {
            mBaseAction = new RectangleAction(x, y, mPaintSize, mColor, mWidth, mHeight, mAccountMine);
        } else if (mShape == BaseAction.SHAPE_FLAG) {
            mBaseAction = new FlagAction(x, y, mPaintSize, mColor, mColorStr, mWidth, mHeight, mAccountMine, mWidthFlag, mHeightFlag);
        } else if (mShape == BaseAction.SHAPE_STAR) {
            mBaseAction = new StarAction(x, y, mPaintSize, mColor, mColorStr, mWidth, mHeight, mAccountMine, mWidthStar, mHeightStar);
        } else {
            mBaseAction = new PathAction(x, y, mPaintSize, mColor, mWidth, mHeight, mAccountMine);
            val = true;
        }
        return val;
    }

    public void setShape(int shape) {
        mShape = shape;
    }

    public void setPaintColor(String color) {
        // Color.parseColor throws IllegalArgumentException for an unknown string, in which case
        // neither field changes.
        mColor = Color.parseColor(color);;
        mColorStr = color;
    }

    public void setDrawable(boolean selectable) {
        mDrawable = selectable;
    }

    public boolean isDrawable() {
        return mDrawable;
    }

    public void clear() {
        mActionsLvp.clear();
        refresh();
    }

    public void removeAction(BaseAction action) {
        mActionsLvp.remove(action);
        refresh();
    }

    public void addAction(BaseAction action) {
        mActionsLvp.add(action);
        refresh();
    }

    public void addAction(AvPointBean avPointBean) {
        // Fewer than two values cannot give a start point, so such messages are dropped.
        if (avPointBean.getPoints().size() < 2) return;
        int shape = avPointBean.getShape();
        // The sender's color string is parsed here and also passed raw to flag and star actions
        // for image lookup; the stroke width used is this view's, not the sender's.
        int paintColor = StringUtil.getColor(avPointBean.getColor());
        BaseAction baseAction;
        if (shape == BaseAction.SHAPE_LINE) {
            baseAction = new LineAction(avPointBean.getPoints(), mPaintSize, paintColor, mWidth, mHeight, avPointBean.getFromAccount());
        } else if (shape == BaseAction.SHAPE_OVAL) {
            baseAction = new OvalAction(avPointBean.getPoints(), mPaintSize, paintColor, mWidth, mHeight, avPointBean.getFromAccount());
        } else if (shape == BaseAction.SHAPE_ARROW) {
            baseAction = new ArrowAction(avPointBean.getPoints(), mPaintSize, paintColor, mWidth, mHeight, avPointBean.getFromAccount());
        } else if (shape == BaseAction.SHAPE_RECTANGLE) {
            baseAction = new RectangleAction(avPointBean.getPoints(), mPaintSize, paintColor, mWidth, mHeight, avPointBean.getFromAccount());
        } else if (shape == BaseAction.SHAPE_FLAG) {
            baseAction = new FlagAction(avPointBean.getPoints(), mPaintSize, paintColor, avPointBean.getColor(),mWidth, mHeight, avPointBean.getFromAccount(), mWidthFlag, mHeightFlag);
        } else if (shape == BaseAction.SHAPE_STAR) {
            baseAction = new StarAction(avPointBean.getPoints(), mPaintSize, paintColor, avPointBean.getColor(), mWidth, mHeight, avPointBean.getFromAccount(), mWidthStar, mHeightStar);
        } else if (shape == BaseAction.SHAPE_TEXT) {
            // Text actions are created only here from received data; local touches in text mode go
            // to the listener instead.
            baseAction = new TextAction(avPointBean.getPoints(), mPaintSize, paintColor, mWidth, mHeight, avPointBean.getFromAccount(), avPointBean.getText());
        } else {
            baseAction = new PathAction(avPointBean.getPoints(), mPaintSize, paintColor, mWidth, mHeight, avPointBean.getFromAccount());
        }
        addAction(baseAction);
    }

    private void refresh() {
        if (mSurfaceDestroyed) {
            return;
        }
        // lockCanvas can return null when the surface is not ready, in which case painting is
        // skipped.
        Canvas canvas = mSurfaceHolder.lockCanvas();
        if (canvas != null) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            for (BaseAction baseAction : mActionsLvp) {
                baseAction.draw(canvas);
            }
            mSurfaceHolder.unlockCanvasAndPost(canvas);
        }
    }

    public void refreshWhileNotEmpty() {
        if (mActionsLvp != null && !mActionsLvp.isEmpty()) {
            refresh();
        }
    }

    public void setActions(List<BaseAction> actions) {
        // Keeps the given list itself rather than a copy, so later changes by the caller appear on
        // the board at the next repaint.
        mActionsLvp = actions;
        refresh();
    }

    /**
     * 撤销操作，从后向前找到该账号最近的一个action并移除
     *
     * @param fromAccount
     */
    public boolean revokeAction(String fromAccount) {
        // An empty or null account returns false without repainting.
        if (TextUtils.isEmpty(fromAccount)) return false;
        boolean isReovke = false;
        BaseAction tempAction;
        // Walks from the end so the newest action of that account is the one removed; the board is
        // repainted whether or not one was found.
        for (int i = mActionsLvp.size() - 1; i >= 0; i--) {
            tempAction = mActionsLvp.get(i);
            if (fromAccount.equals(tempAction.getFromAccount())) {
                mActionsLvp.remove(tempAction);
                isReovke = true;
                break;
            }
        }
        refresh();
        return isReovke;
    }

    public void setDoodleViewListener(DoodleViewListener doodleViewListener) {
        mDoodleViewListener = doodleViewListener;
    }

    /**
     * finish receives each action completed by a local touch; toTextInput receives the tap point
     * while in text mode.
     */
    public interface DoodleViewListener {
        void finish(BaseAction peerLvpMsg);
        void toTextInput(float x, float y);
    }

    public void setIsGone(boolean isGone) {
        mIsGone = isGone;
    }

    public void setTextInput(boolean textInput) {
        mTextInput = textInput;
    }

    public boolean isTextInput() {
        return mTextInput;
    }

    public int getPaintSize() {
        return mPaintSize;
    }

    public int getColor() {
        return mColor;
    }

    public int getDoodleViewWidth() {
        return mWidth;
    }

    public int getDoodleViewHeight() {
        return mHeight;
    }
}
