/*
 * Custom view for picking a vertical position as a percentage, from 0 at the top to 100 at the
 * bottom. onDraw maps the stored value to a horizontal red line at that fraction of the view's
 * height and centers a thumb bitmap on it. When the thumb has loaded, it also labels the line with
 * the value in a translucent bubble at the right edge. onTouchEvent moves the value relatively: a
 * drag shifts it by the distance travelled, scaled to the view's height, rather than jumping to
 * the touched point.
 */
package com.raldeza.textlwp.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.raldeza.textlwp.DrawableResources;

public class VerticalPositionSelector extends View {
    private Paint gridPaint;
    private Paint selectionPaint;
    private Paint bitmapPaint;
    private Paint bubblePaint;
    private Paint textPaint;
    private Bitmap thumb;
    private int thumbHalfWidth, thumbHalfHeight;
    /**
     * Percentage of the view's height; touch input keeps it within 0 to 100.
     */
    private int value;
    private float lastTouchY = -1;

    /**
     * Constructor taking attributes, used when the view is inflated from a layout.
     */
    public VerticalPositionSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public VerticalPositionSelector(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {
        gridPaint = new Paint();
        gridPaint.setColor(0xFF303030);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(4);

        selectionPaint = new Paint();
        selectionPaint.setColor(0xFFFF0000);
        selectionPaint.setStyle(Paint.Style.STROKE);
        selectionPaint.setStrokeWidth(4);

        Drawable thumbDrawable = getResources().getDrawable(
                DrawableResources.vpos_slider);
        // Without a bitmap thumb, thumb stays null and onDraw draws only the grid and the line.
        if (thumbDrawable != null
                && thumbDrawable instanceof BitmapDrawable) {
            thumb = ((BitmapDrawable) thumbDrawable).getBitmap();
            if (thumb != null) {
                thumbHalfWidth = thumb.getWidth() / 2;
                thumbHalfHeight = thumb.getHeight() / 2;
            }
        }

        bitmapPaint = new Paint();
        bitmapPaint.setColor(0xFF000000);

        bubblePaint = new Paint();
        bubblePaint.setStyle(Paint.Style.FILL);
        bubblePaint.setColor(0x70000000);
        bubblePaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setAntiAlias(true);
        textPaint.setShadowLayer(1, 1, 1, 0xFF000000);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(14);
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(final int value) {
        this.value = value;
        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // draw empty background
        canvas.drawColor(0xFF808080);

        // draw grid
        float centralX = (float) getWidth() / 2.0f;
        canvas.drawLine(centralX - 8, 0, centralX - 8, getHeight(), gridPaint);
        canvas.drawLine(centralX + 8, 0, centralX + 8, getHeight(), gridPaint);

        // draw line
        float lineY = ((float) getHeight() * value) / 100.0f;
        canvas.drawLine(0, lineY, getWidth(), lineY, selectionPaint);

        // draw selector
        if (thumb != null) {
            canvas.drawBitmap(thumb, centralX - thumbHalfWidth, lineY
                    - thumbHalfHeight, bitmapPaint);

            // draw value
            String valueStr = value + " %";
            float valueStrWidth = textPaint.measureText(valueStr);
            // The bubble spans 24 px around the line and is 10 px wider than the text, whose left
            // edge sits 5 px inside the bubble.
            RectF oval = new RectF(getWidth() - valueStrWidth - 10, lineY - 12,
                    getWidth(), lineY + 12);
            canvas.drawOval(oval, bubblePaint);
            canvas
                    .drawText(valueStr, getWidth() - valueStrWidth - 5,
                            lineY + 5,
                            textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A new gesture clears the anchor, so the first move only records a reference point
            // and causes no jump.
            lastTouchY = -1;

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (lastTouchY < 0) {
                lastTouchY = event.getY();
            } else {
                // A drag of 10 px in a 400 px view gives 1000 / 400 = 2 percent. Dragging up gives
                // a negative diff and lowers the value.
                float diff = event.getY() - lastTouchY;
                // The integer division truncates toward zero. With a height of 400, any move under
                // 4 px gives 0; lastTouchY then stays, so slow drags add up until they move the
                // value.
                int delta = Math.round(100 * diff) / getHeight();
                if (delta != 0) {
                    lastTouchY = event.getY();
                    value += delta;
                    if (value < 0) {
                        value = 0;
                    } else if (value > 100) {
                        value = 100;
                    }
                    invalidate();
                }
            }
        }
        // Returning true for every event, including ACTION_DOWN, keeps the gesture's move events
        // coming to this view.
        return true;
    }
}
