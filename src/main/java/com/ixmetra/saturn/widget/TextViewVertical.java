/*
 * Draws a TextView's text turned a quarter turn so it reads vertically. Bottom vertical gravity
 * selects bottom-to-top reading and is replaced by top gravity; any other gravity reads top to
 * bottom.
 */
package com.ixmetra.saturn.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
* 将文字竖排的TextView
*/

public class TextViewVertical extends TextView {
	private boolean topDown;
	Shader shader;

	public TextViewVertical(Context context, AttributeSet attrs) {
		super(context, attrs);
		topDown = false;
		shader = new LinearGradient(0, 0, 100, 0, new int[] { 0xff00ff00,
				0xffff0000 }, new float[] { 0, 1.0f }, Shader.TileMode.CLAMP);
		int gravity = getGravity();
		// The horizontal part of the gravity is kept when the bottom gravity is swapped for top.
		if (Gravity.isVertical(gravity)
				&& (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
			setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK)
					| Gravity.TOP);
			topDown = false;
		} else
			topDown = true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measures as horizontal text within swapped specs, then swaps the result so the view is
		// as tall as the text is wide.
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		TextPaint textPaint = getPaint();
		textPaint.setColor(getCurrentTextColor());
		textPaint.drawableState = getDrawableState();

		canvas.save();
		// Moves the origin to the top right and turns clockwise for top-down text, or to the
		// bottom left and turns counterclockwise for bottom-up text.
		if (topDown) {
			canvas.translate(getWidth(), 0);
			canvas.rotate(90);
		} else {
			canvas.translate(0, getHeight());
			canvas.rotate(-90);
		}

		// Padding offsets are applied after rotation, in the text's own frame.
		canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
		getLayout().draw(canvas);
		canvas.restore();
	}
}
