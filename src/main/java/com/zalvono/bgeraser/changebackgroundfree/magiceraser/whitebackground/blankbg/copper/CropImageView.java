/*
 * Fits the bitmap into the view with one centre-fit matrix. imageRect is the bitmap's drawn bounds
 * and cropRect is the frame, both in view pixels. A touch-down chooses a drag mode, and each move
 * then shifts or resizes cropRect inside imageRect. getCroppedImage maps the frame back through
 * the inverse matrix. Layout runs from setImageBitmap and from onSizeChanged, so whichever comes
 * second, with both a bitmap and a size, sets the matrix. Every layout resets the frame and drops
 * the user's edits.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.copper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import crop.CropOptions;

/**
 * Shows a picture fitted into the view with a crop frame over it. Dragging inside the frame moves
 * it, dragging a corner resizes it; the frame stays on the picture and no smaller than the
 * options' minimum. getCroppedImage cuts the framed part out of the picture at its full size.
 */
public class CropImageView extends View {
    /**
     * The current drag mode. NONE means the touch is not ours; the corner modes say which corner
     * follows the finger.
     */
    private static final int NONE = 0, MOVE = 1, TOP_LEFT = 2, TOP_RIGHT = 3, BOTTOM_LEFT = 4, BOTTOM_RIGHT = 5;

    /**
     * Maps bitmap pixels to view pixels. onDraw draws through it and getCroppedImage inverts it.
     */
    private final Matrix matrix = new Matrix();
    /** Where the picture is drawn, in view coordinates. */
    private final RectF imageRect = new RectF();
    /** The crop frame, in view coordinates. */
    private final RectF cropRect = new RectF();
    /**
     * Translucent black over the picture outside the frame.
     */
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Half the side of the square around each corner that grabs it, 24 dp.
     */
    private final float touchRadius;
    private Bitmap bitmap;
    private CropOptions options = new CropOptions();
    private int dragMode = NONE;
    /**
     * The previous touch point, so a move shifts the frame by the finger's step.
     */
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        touchRadius = 24 * getResources().getDisplayMetrics().density;
    }

    public void setImageBitmap(Bitmap bitmap, CropOptions options) {
        this.bitmap = bitmap;
        this.options = options;
        layoutImage(getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage(w, h);
    }

    /** Fits the picture into the view and puts the first frame inside it, padded on each side. */
    private void layoutImage(int width, int height) {
        if (bitmap == null || width == 0 || height == 0) {
            return;
        }
        // CENTER keeps the aspect ratio. For example, 1000x500 in a 500x500 view scales by 0.5 to
        // 500x250, with top at 125.
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        imageRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(imageRect);
        // With ratio 0.1 and that 500x250 picture, pad is 50 and 25, so the frame is 50..450
        // across and 150..350 down.
        float padX = imageRect.width() * options.initialCropWindowPaddingRatio;
        float padY = imageRect.height() * options.initialCropWindowPaddingRatio;
        cropRect.set(imageRect.left + padX, imageRect.top + padY, imageRect.right - padX, imageRect.bottom - padY);
    }

    /** The framed part of the picture, in the picture's own pixels; null without a picture. */
    public Bitmap getCroppedImage() {
        if (bitmap == null || cropRect.isEmpty()) {
            return null;
        }
        Matrix inverse = new Matrix();
        // The inverse maps view pixels back to bitmap pixels.
        matrix.invert(inverse);
        RectF source = new RectF(cropRect);
        inverse.mapRect(source);
        // Rounding can step past the bitmap, so each side is clamped to it.
        int left = Math.max(0, Math.round(source.left));
        int top = Math.max(0, Math.round(source.top));
        int right = Math.min(bitmap.getWidth(), Math.round(source.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(source.bottom));
        // createBitmap rejects a zero width or height, so each side is at least one pixel.
        return Bitmap.createBitmap(bitmap, left, top, Math.max(1, right - left), Math.max(1, bottom - top));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        // Four strips: full width above and below the frame, then left and right between its top
        // and bottom.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, dimPaint);
        canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, dimPaint);
        canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            // Without a picture, touches pass to other views.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = pickMode(x, y);
                lastX = x;
                lastY = y;
                // Returning false on down means this gesture's later events do not come here.
                return dragMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == MOVE) {
                    moveFrame(x - lastX, y - lastY);
                } else if (dragMode != NONE) {
                    // Corners follow the finger's absolute position, not its step.
                    resizeFrame(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = NONE;
                return true;
            default:
                return false;
        }
    }

    private int pickMode(float x, float y) {
        // Checked in this order: when a small frame puts corners within reach of each other, the
        // first match wins, and a corner wins over moving.
        if (near(x, y, cropRect.left, cropRect.top)) return TOP_LEFT;
        if (near(x, y, cropRect.right, cropRect.top)) return TOP_RIGHT;
        if (near(x, y, cropRect.left, cropRect.bottom)) return BOTTOM_LEFT;
        if (near(x, y, cropRect.right, cropRect.bottom)) return BOTTOM_RIGHT;
        return cropRect.contains(x, y) ? MOVE : NONE;
    }

    private boolean near(float x, float y, float cornerX, float cornerY) {
        return Math.abs(x - cornerX) <= touchRadius && Math.abs(y - cornerY) <= touchRadius;
    }

    /** Moves the frame by the finger's step, stopping at the picture's edges. */
    private void moveFrame(float dx, float dy) {
        // The step is clamped so the frame stops at the edge. For example, frame left 60, image
        // left 50 and dx -30 give max(-10, -30) = -10.
        dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, dx));
        dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, dy));
        cropRect.offset(dx, dy);
    }

    /** Puts the dragged corner under the finger, within the picture and the minimum size. */
    private void resizeFrame(float x, float y) {
        // The minimum is capped at the picture's shorter side, so a small picture still has a
        // valid size. For example, min 100 on a 500x80 picture gives 80.
        float min = Math.min(options.minCropWindowSize, Math.min(imageRect.width(), imageRect.height()));
        if (dragMode == TOP_LEFT || dragMode == BOTTOM_LEFT) {
            // The left edge stays on the picture and at least min left of the right edge; the
            // other edges follow the same rule.
            cropRect.left = Math.max(imageRect.left, Math.min(x, cropRect.right - min));
        } else {
            cropRect.right = Math.min(imageRect.right, Math.max(x, cropRect.left + min));
        }
        if (dragMode == TOP_LEFT || dragMode == TOP_RIGHT) {
            cropRect.top = Math.max(imageRect.top, Math.min(y, cropRect.bottom - min));
        } else {
            cropRect.bottom = Math.min(imageRect.bottom, Math.max(y, cropRect.top + min));
        }
    }
}
