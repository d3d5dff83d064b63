/*
 * Shows a photo through an editable alpha mask and lets the user cut out its background with touch
 * tools: freehand erase and repair strokes, a colour-similarity brush (MAGIC), a one-tap colour
 * threshold over the whole image (AUTO), an AI segmentation pass, and pan and pinch zoom (MOVING).
 * The photo is drawn with imageMatrix, and maskBitmap is then composited over it with DST_IN, so a
 * mask pixel's alpha alone decides whether the photo pixel under it shows. Touch points are mapped
 * from screen into bitmap coordinates before any tool edits the mask. Each finished edit stores a
 * full pixel copy of the mask in a capped history, whose counts are reported to the hosting
 * RemoveBackgroundActivity. The mask, its canvas, the stroke paints and paths, and pointerDistance
 * are static, so all instances share them and each new instance replaces them.
 */
package app.eraser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.removeBackground.rmvBackground.RemoveBackgroundActivity;

import app.segmentation.ZalvoNo;
import app.segmentation.MaskTarget;

import app.erase.model.MenuType;

import holder.BitmapHolder;

import java.io.File;
import java.util.ArrayList;

/**
 * Receives the segmentation result through the MaskTarget callbacks saveBitmap and
 * handleOnFailure.
 */
public final class EraserView extends View implements MaskTarget {
    /**
     * Mask in bitmap coordinates, the same size as the photo. It starts fully opaque white, and
     * cleared pixels make the photo transparent there; only its alpha channel matters when it is
     * composited.
     */
    public static Bitmap maskBitmap;
    public static Canvas maskCanvas;
    /**
     * Draws with CLEAR, so its strokes zero the mask's pixels wherever they pass and hide the
     * photo there.
     */
    public static Paint erasePaint;
    /**
     * onDraw switches its transfer mode: SRC in REPAIR mode, which writes the paint's opaque
     * colour into the mask and so brings the photo back, and SRC_ATOP in ERASER mode.
     */
    public static Paint repairPaint;
    /**
     * Paths are in bitmap coordinates and hold only the stroke in progress; they are reset on each
     * down and after each up.
     */
    public static Path erasePath;
    public static Path repairPath;
    /**
     * Set while a segmentation runs and cleared by either callback.
     */
    public static boolean isProcessing = true;
    /** The last segmentation mask, kept as a fallback for a failed segmentation. */
    public static Bitmap Maskbits;
    /**
     * Vertical offset in screen pixels between the finger and the tool cursor; the constructor
     * sets 250 and setPointerDistance scales its argument by 10.
     */
    public static int pointerDistance = 0;
    public final String logTag = "1234";
    /**
     * Half the side of the square that MAGIC examines around the touch point.
     */
    public int sampleRadius = 20;
    /**
     * Per-channel colour difference below which MAGIC treats a pixel as matching the touched
     * colour.
     */
    public int colorTolerance = 30;
    /**
     * Per-channel tolerance for AUTO; setThreshHold derives it from a slider value.
     */
    public int threshold = 20;
    /**
     * Stroke width in bitmap pixels, floored at 10 by setEraseOffset.
     */
    public int eraseWidth = 37;

    /**
     * 0 for no gesture, 1 after a first finger goes down, 2 during a pinch whose spread exceeded 5
     * pixels; ACTION_MOVE acts only on 1, or on 2 in MOVING mode.
     */
    public int touchState = 0;
    public int width;
    public int height;
    public final Context context;
    public final RelativeLayout container;
    /**
     * Width the photo is scaled to before segmentation.
     */
    public final int maxSize;
    public Bitmap baseBitmap;
    /**
     * The unedited photo; in REPAIR mode it is drawn semi-transparent over the result as a guide.
     */
    public final Bitmap sourceBitmap;
    public final int origWidth;
    public final int origHeight;

    public final Paint bitmapPaint;
    public final Paint maskPaint;
    public float lastX;
    public float lastY;
    public MenuType mode;
    /**
     * Colours of the photo, captured once at construction. MAGIC and AUTO compare against these
     * rather than the masked output, so erased pixels can still be matched and restored.
     */
    public final int[] originalPixels;
    /**
     * Copy of the mask taken before a MAGIC stroke or an AUTO tap; a pixel may be restored only if
     * it was visible in this copy.
     */
    public final int[] snapshotPixels;
    /**
     * Tool position in bitmap coordinates, read by autoRepair and applyThreshold.
     */
    public final PointF touchPoint;
    /**
     * Cursor position in screen coordinates, already moved up by pointerDistance in the drawing
     * tools.
     */
    public final PointF cursorPoint;
    public Bitmap cursorBitmap;
    public File cacheFile;

    /**
     * Parallel lists with one element per history entry: a full ARGB copy of the mask, a flag and
     * a label. They must always be changed together so their indices stay aligned.
     */
    public final ArrayList<int[]> undoStack;
    public final ArrayList undoFlags;
    public final ArrayList undoLabels;

    public final PointF rawTouch;
    /**
     * Index of the current history entry; -1 until the constructor pushes the first one.
     */
    public int historyIndex = -1;

    public final BitmapShader shader;
    public final Paint dotPaint;
    public final Bitmap dotBitmap;
    public final Bitmap dotGreenBitmap;
    public Bitmap previewBitmap;

    public final PointF lastPanPoint = new PointF();
    public final PointF downPoint = new PointF();
    public final PointF midPoint = new PointF();
    /**
     * Finger spread when the pinch began; zoom ratios are measured against it.
     */
    public float initialSpread = 1.0f;

    public final Matrix imageMatrix = new Matrix();
    /**
     * Copy of imageMatrix taken at the start of a gesture. Pinch scaling is reapplied to this copy
     * on every move, so ratios do not compound.
     */
    public final Matrix savedMatrix = new Matrix();
    /**
     * Ratio of the latest pinch to its starting spread, not the total zoom; onDraw only tests
     * whether it exceeds 1.
     */
    public float zoomScale = 1.0f;

    /**
     * X of the last down and of the last ERASER or REPAIR move; a stroke is saved only if they
     * differ.
     */
    public float downX = 0.0f;
    public float moveX = 0.0f;

    /**
     * Requires context to be a RemoveBackgroundActivity, because pushHistory casts it. Also
     * requires sourceBitmap to be imageWidth by imageHeight, because originalPixels is sized from
     * those arguments but filled using the bitmap's own size.
     */
    public EraserView(
            @NonNull Context context,
            @NonNull Bitmap sourceBitmap,
            int imageWidth,
            int imageHeight,
            int screenWidth,
            int screenHeight,
            int maxSize,
            @NonNull RelativeLayout container) {

        super(context);
        this.context = context;
        this.width = imageWidth;
        this.height = imageHeight;
        this.maxSize = maxSize;
        this.container = container;

        // A software layer gives the view its own bitmap, so the DST_IN draw in onDraw combines
        // the mask with the photo this view has just drawn.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        origWidth = this.width;
        origHeight = this.height;

        this.sourceBitmap = sourceBitmap;
        pointerDistance = 250;
        erasePath = new Path();
        repairPath = new Path();

        erasePaint = new Paint();
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setAntiAlias(true);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeWidth(this.eraseWidth);

        repairPaint = new Paint();
        repairPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        repairPaint.setAntiAlias(true);
        repairPaint.setStyle(Paint.Style.STROKE);
        repairPaint.setStrokeJoin(Paint.Join.ROUND);
        repairPaint.setStrokeCap(Paint.Cap.ROUND);
        repairPaint.setStrokeWidth(this.eraseWidth);

        // Centres the image on screen: with a 1080-pixel screen width and an 800-pixel image, the
        // x offset is (1080 - 800) / 2 = 140. Integer division drops half pixels.
        imageMatrix.postTranslate(
                (screenWidth - this.width) / 2,
                (screenHeight - this.height) / 2);

        maskPaint = new Paint();
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        maskPaint.setAntiAlias(true);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);

        baseBitmap = sourceBitmap;
        // A mutable ARGB_8888 copy, so getPixels below reads 32-bit colours and later edits never
        // touch sourceBitmap.
        baseBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);

        maskBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas(maskBitmap);
        maskCanvas.save();
        // Opaque white everywhere means the whole photo is visible until something clears the
        // mask.
        maskCanvas.drawARGB(255, 255, 255, 255);

        originalPixels = new int[this.width * this.height];
        baseBitmap.getPixels(originalPixels, 0, baseBitmap.getWidth(),
                0, 0, baseBitmap.getWidth(), baseBitmap.getHeight());

        snapshotPixels = new int[this.width * this.height];

        Resources resources = getResources();
        cursorBitmap = BitmapFactory.decodeResource(
                resources,
                com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R.drawable.eraserone);

        touchPoint = new PointF(this.width / 2, this.height / 2);
        cursorPoint = new PointF(this.width / 2, this.height / 2);

        float touchY = touchPoint.y;
        // Needs maskBitmap and snapshotPixels to exist already, hence the order of these steps.
        takeSnapshot();

        // The lists must exist before pushHistory, which calls undoStack.size() before its null
        // check. The first entry holds the all-opaque mask and leaves historyIndex at 0.
        undoStack = new ArrayList();
        undoFlags = new ArrayList();
        undoLabels = new ArrayList();
        pushHistory("start");

        float density = context.getResources().getDisplayMetrics().density;

        rawTouch = new PointF(0.0f, 0.0f);

        shader = new BitmapShader(baseBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        Paint shaderPaint = new Paint();
        shaderPaint.setShader(shader);

        dotPaint = new Paint();
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.BLUE);

        Bitmap dot = BitmapFactory.decodeResource(resources,
                com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R.drawable.dot);
        // Both markers are scaled to 60 by 60 pixels, and onDraw centres them by their half sizes.
        dotBitmap = Bitmap.createScaledBitmap(dot, 60, 60, false);

        Bitmap dotGreen = BitmapFactory.decodeResource(resources,
                com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R.drawable.dot_green);
        dotGreenBitmap = Bitmap.createScaledBitmap(dotGreen, 60, 60, false);
    }

    /**
     * Distance between the first two pointers, so the event must carry at least two. For pointers
     * at (100,100) and (400,500) it returns sqrt(300² + 400²) = 500.
     */
    public static float spacing(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dy * dy + dx * dx);
    }

    /**
     * Stores a copy of the current mask as the newest history entry. First it trims the oldest
     * entry at the cap of 20, then discards any redo entries above historyIndex. Example: five
     * entries with historyIndex 2 lose entries 4 and 3, and the new entry becomes entry 3.
     */
    public final void pushHistory(String label) {
        // keep at most 20 mask snapshots
        if (undoStack.size() >= 20) {
            undoStack.remove(0);
            undoFlags.remove(0);
            undoLabels.remove(0);
            // Shifts the index with the entries, so a full stack of 20 at index 19 becomes 19
            // entries at index 18 before the push.
            if (historyIndex > 0) {
                historyIndex--;
            }
        }

        ArrayList stack = undoStack;
        if (stack != null) {
            // drop the redo steps beyond the current position
            if (stack.size() > 1) {
                int undoCount = (undoStack.size() - 1) - historyIndex;
                if (undoCount > 0) {
                    for (int i = undoStack.size() - 1; i > historyIndex; i--) {
                        undoStack.remove(i);
                        undoFlags.remove(i);
                        undoLabels.remove(i);
                    }
                }
            }

            if (historyIndex == 0) {
                for (int i = undoStack.size() - 1; i > 0; i--) {
                    undoStack.remove(i);
                    undoFlags.remove(i);
                    undoLabels.remove(i);
                }
            }

            // The copy is taken from the mask as it is now, so callers must finish drawing into it
            // first, as ACTION_UP does.
            int[] pixels = new int[maskBitmap.getHeight() * maskBitmap.getWidth()];
            maskBitmap.getPixels(pixels, 0, maskBitmap.getWidth(), 0, 0,
                    maskBitmap.getWidth(), maskBitmap.getHeight());
            undoStack.add(pixels);
            undoFlags.add(false);
            undoLabels.add(label);
            historyIndex = undoStack.size() - 1;

            // This is computed after historyIndex moves to the last entry, so it is always 0 and
            // the activity is told no redo remains. The undo count reported equals historyIndex.
            int undoCount = (undoStack.size() - 1) - historyIndex;
            RemoveBackgroundActivity activity = (RemoveBackgroundActivity) context;
            activity.updateRedoCount(undoCount);
            activity.updateUndoCount(historyIndex);
        }
    }

    /**
     * Scales BitmapHolder.bitmap to maxSize wide and hands it to ZalvoNo.segment, with this view
     * as the MaskTarget; the result arrives through saveBitmap or handleOnFailure. Any exception
     * here, including one from a null holder bitmap, is only logged.
     */
    public final void aiSetup() {
        Log.d(logTag, "aiSetup: applying ai");
        try {
            Log.d(logTag, "aiSetup:height " + BitmapHolder.bitmap.getHeight());
            Log.d(logTag, "aiSetup: " + BitmapHolder.bitmap.getWidth());
            isProcessing = true;
            takeSnapshot();
            Bitmap source = BitmapHolder.bitmap;
            int targetWidth = this.maxSize;
            // scale to the target width, keeping the aspect ratio
            float targetHeight = targetWidth / ((float) source.getWidth() / source.getHeight());
            if (Float.isNaN(targetHeight)) {
                // Math.round would turn NaN into 0, so NaN is rejected here and ends up in the
                // catch below.
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            Bitmap scaled = Bitmap.createScaledBitmap(source, targetWidth, Math.round(targetHeight), false);
            ZalvoNo.segment(scaled, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The segmentation mask is opaque on the background and transparent on the subject, maxSize
     * wide. Scaled to the mask's size and drawn with DST_OUT, it clears the background from the
     * mask; the result becomes a history entry and the progress layout hides.
     */
    @Override
    public void saveBitmap(Bitmap mask) {
        Maskbits = mask;
        // Filtered scaling softens the mask edges when the mask's size differs from the
        // maxSize-wide result.
        Bitmap scaled = Bitmap.createScaledBitmap(mask, maskBitmap.getWidth(), maskBitmap.getHeight(), true);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        maskCanvas.drawBitmap(scaled, 0.0f, 0.0f, paint);
        isProcessing = false;
        container.setVisibility(View.GONE);
        // Recorded after the mask has changed, so the previous history entry still holds the state
        // from before segmentation.
        pushHistory("ai");
        invalidate();
    }

    /** A failed segmentation leaves the mask as it is and hides the progress layout. */
    @Override
    public void handleOnFailure(Exception e) {
        Log.d(logTag, "handleOnFailure: " + e.getMessage());
        isProcessing = false;
        container.setVisibility(View.GONE);
    }

    /**
     * Clears every mask pixel whose original colour is within threshold of the colour under
     * touchPoint, across the whole image. It runs only when touchPoint lies inside the bitmap and,
     * unless forceApply is set, only when the touched pixel is still visible. Pixels that are
     * transparent now, but were visible in snapshotPixels and fall outside the tolerance, are
     * restored.
     */
    public final void applyThreshold(boolean forceApply) {
        try {
            int bitmapWidth = maskBitmap.getWidth();
            int bitmapHeight = maskBitmap.getHeight();

            if (touchPoint != null) {
                int[] pixels = new int[maskBitmap.getWidth() * maskBitmap.getHeight()];
                maskBitmap.getPixels(pixels, 0, maskBitmap.getWidth(), 0, 0,
                        maskBitmap.getWidth(), maskBitmap.getHeight());
                int touchX = (int) touchPoint.x;
                int touchY = (int) touchPoint.y;

                if (touchX < bitmapWidth && touchX >= 0 &&
                        touchY < bitmapHeight && touchY >= 0) {
                    int touchIndex = touchY * bitmapWidth + touchX;
                    // Alpha is the top byte of an ARGB int; masking with 0xff drops the sign bits
                    // that the arithmetic shift copies in.
                    int touchAlpha = (pixels[touchIndex] >> 24) & 0xff;

                    if (touchAlpha > 0 || forceApply) {
                        int targetColor = originalPixels[touchIndex];
                        int targetRed = (targetColor >> 16) & 0xff;
                        int targetGreen = (targetColor >> 8) & 0xff;
                        int targetBlue = targetColor & 0xff;

                        for (int y = 0; y < bitmapHeight; y++) {
                            for (int x = 0; x < bitmapWidth; x++) {
                                int index = y * bitmapWidth + x;
                                int alpha = (pixels[index] >> 24) & 0xff;
                                int origColor = originalPixels[index];
                                int origAlpha = (origColor >> 24) & 0xff;
                                int red = (origColor >> 16) & 0xff;
                                int green = (origColor >> 8) & 0xff;
                                int blue = origColor & 0xff;
                                int snapshotAlpha = (snapshotPixels[index] >> 24) & 0xff;

                                if (alpha > 0) {
                                    // Strict per-channel test. With threshold 20 and target
                                    // (200,200,200), a pixel (215,190,205) differs by 15, 10 and 5
                                    // and is cleared, while (220,200,200) differs by 20 in red and
                                    // stays.
                                    boolean inRange = Math.abs(red - targetRed) < threshold
                                            && Math.abs(green - targetGreen) < threshold
                                            && Math.abs(blue - targetBlue) < threshold;
                                    if (inRange) {
                                        pixels[index] = 0;
                                    }
                                } else if (snapshotAlpha > 0 && alpha == 0) {
                                    boolean outOfRange = Math.abs(red - targetRed) >= threshold
                                            || Math.abs(green - targetGreen) >= threshold
                                            || Math.abs(blue - targetBlue) >= threshold;
                                    if (outOfRange) {
                                        // Restores the photo's own colour and alpha; only the
                                        // alpha matters when the mask is composited.
                                        pixels[index] = origAlpha << 24 | red << 16 | green << 8 | blue;
                                    }
                                }
                            }
                        }
                        // Written back in one call after the loop, so an exception inside the loop
                        // leaves the mask unchanged.
                        maskBitmap.setPixels(pixels, 0, bitmapWidth, 0, 0,
                                bitmapWidth, bitmapHeight);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like applyThreshold but is limited to a square around touchPoint and uses
     * colorTolerance. MAGIC calls it on down and on every move, so the square follows the finger.
     */
    public final void autoRepair() {
        int bitmapWidth = maskBitmap.getWidth();
        int bitmapHeight = maskBitmap.getHeight();

        if (touchPoint != null) {
            int[] pixels = new int[maskBitmap.getWidth() * maskBitmap.getHeight()];
            maskBitmap.getPixels(pixels, 0, maskBitmap.getWidth(), 0, 0,
                    maskBitmap.getWidth(), maskBitmap.getHeight());
            int touchX = (int) touchPoint.x;
            int touchY = (int) touchPoint.y;

            if (touchX < bitmapWidth && touchX >= 0 &&
                    touchY < bitmapHeight && touchY >= 0) {
                try {
                    int touchIndex = touchY * bitmapWidth + touchX;
                    int origColor = originalPixels[touchIndex];
                    int origRed = (origColor >> 16) & 0xff;
                    int origGreen = (origColor >> 8) & 0xff;
                    int origBlue = origColor & 0xff;

                    // The square is clamped to the bitmap and its ends are exclusive: a touch at
                    // (5,100) with radius 20 covers x 0 to 24 and y 80 to 119.
                    int startX = touchX - sampleRadius;
                    if (startX < 0) startX = 0;
                    int endX = touchX + sampleRadius;
                    if (endX > bitmapWidth) endX = bitmapWidth;
                    int startY = touchY - sampleRadius;
                    if (startY < 0) startY = 0;
                    int endY = touchY + sampleRadius;
                    if (endY > bitmapHeight) endY = bitmapHeight;

                    for (int y = startY; y < endY; y++) {
                        for (int x = startX; x < endX; x++) {
                            int index = y * bitmapWidth + x;
                            int alpha = (pixels[index] >> 24) & 0xff;
                            int color = originalPixels[index];
                            int origAlpha = (color >> 24) & 0xff;
                            int red = (color >> 16) & 0xff;
                            int green = (color >> 8) & 0xff;
                            int blue = color & 0xff;
                            int snapshotAlpha = (snapshotPixels[index] >> 24) & 0xff;

                            if (alpha > 0) {
                                boolean inRange = Math.abs(red - origRed) < colorTolerance
                                        && Math.abs(green - origGreen) < colorTolerance
                                        && Math.abs(blue - origBlue) < colorTolerance;
                                if (inRange) {
                                    pixels[index] = 0;
                                }
                            } else if (snapshotAlpha > 0 && alpha == 0) {
                                boolean outOfRange = Math.abs(red - origRed) >= colorTolerance
                                        || Math.abs(green - origGreen) >= colorTolerance
                                        || Math.abs(blue - origBlue) >= colorTolerance;
                                if (outOfRange) {
                                    pixels[index] = origAlpha << 24 | red << 16 | green << 8 | blue;
                                }
                            }
                        }
                    }
                    maskBitmap.setPixels(pixels, 0, bitmapWidth, 0, 0,
                            bitmapWidth, bitmapHeight);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies the mask into snapshotPixels; both are width by height, so the copy fits exactly. A
     * failure is only logged and leaves the previous snapshot in place.
     */
    public final void takeSnapshot() {
        try {
            maskBitmap.getPixels(snapshotPixels, 0, maskBitmap.getWidth(), 0, 0,
                    maskBitmap.getWidth(), maskBitmap.getHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the photo, flushes the stroke in progress into the mask and composites the mask, then
     * adds the REPAIR guide and the cursor. The invalidate call requests the next frame straight
     * away, so drawing repeats continuously.
     */
    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        canvas.drawBitmap(baseBitmap, imageMatrix, bitmapPaint);
        invalidate();

        // Paths are in bitmap coordinates. When the last pinch ratio exceeds 1, strokes are drawn
        // a third as wide: a width of 37 becomes about 12.3.
        float scaleForWidth = 1.0f;
        if (zoomScale > 1.0f) {
            scaleForWidth = 3.0f;
        }

        if (mode == MenuType.ERASER || mode == MenuType.REPAIR || mode == MenuType.MOVING) {
            if (mode == MenuType.ERASER) {
                repairPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
            } else if (mode == MenuType.REPAIR) {
                repairPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            }

            erasePaint.setStrokeWidth(eraseWidth / scaleForWidth);
            repairPaint.setStrokeWidth(eraseWidth / scaleForWidth);
            // The in-progress paths are drawn into the mask on every frame, so a stroke shows
            // while it is being drawn rather than only after the finger lifts.
            maskCanvas.drawPath(erasePath, erasePaint);
            maskCanvas.drawPath(repairPath, repairPaint);
        }

        // DST_IN keeps what is already on the canvas only where the mask is opaque, scaled by the
        // mask's alpha.
        canvas.drawBitmap(maskBitmap, imageMatrix, maskPaint);

        if (mode == MenuType.REPAIR) {
            Paint eraseSrcPaint = new Paint();
            eraseSrcPaint.setAlpha(120);
            // Alpha 120 of 255 shows the whole original photo faintly, so erased areas can be
            // found and repaired.
            canvas.drawBitmap(sourceBitmap, imageMatrix, eraseSrcPaint);
        }

        if (mode == MenuType.MAGIC || mode == MenuType.REPAIR ||
                mode == MenuType.ERASER || mode == MenuType.AUTO) {
            // The cursor is centred on cursorPoint; the marker below it is drawn pointerDistance
            // lower, which puts it at the finger itself.
            canvas.drawBitmap(cursorBitmap,
                    cursorPoint.x - cursorBitmap.getWidth() / 2,
                    cursorPoint.y - cursorBitmap.getHeight() / 2,
                    bitmapPaint);

            if (mode == MenuType.REPAIR) {
                canvas.drawBitmap(dotGreenBitmap,
                        cursorPoint.x - dotGreenBitmap.getWidth() / 2,
                        cursorPoint.y - dotGreenBitmap.getHeight() / 2 + pointerDistance,
                        dotPaint);
            }
            if (mode == MenuType.MAGIC || mode == MenuType.ERASER || mode == MenuType.AUTO) {
                canvas.drawBitmap(dotBitmap,
                        cursorPoint.x - dotBitmap.getWidth() / 2,
                        cursorPoint.y - dotBitmap.getHeight() / 2 + pointerDistance,
                        dotPaint);
            }
        }

        super.onDraw(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(@NonNull MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();

        rawTouch.x = event.getX();
        rawTouch.y = event.getY();

        // the cursor is drawn above the finger by pointerDistance
        if (mode == MenuType.ERASER || mode == MenuType.REPAIR ||
                mode == MenuType.MAGIC || mode == MenuType.AUTO) {
            touchY -= pointerDistance;
        }

        if (mode == MenuType.ERASER || mode == MenuType.REPAIR ||
                mode == MenuType.MAGIC || mode == MenuType.AUTO) {
            cursorPoint.x = touchX;
            cursorPoint.y = touchY;
        }

        // map the touch point into bitmap coordinates
        float imageTouchX;
        float imageTouchY;
        if (mode == MenuType.MOVING) {
            imageTouchX = touchX;
            imageTouchY = touchY;
        } else {
            // mapRect of an empty rectangle yields just the translation, so bitmap x = (touch x -
            // translate x) / scale. With translate 40 and scale 2, a touch at x 240 maps to 100.
            // Only the x scale is used, for both axes.
            float[] values = new float[9];
            imageMatrix.getValues(values);
            float imageScale = values[0];
            RectF imageRect = new RectF();
            imageMatrix.mapRect(imageRect);
            imageTouchX = (touchX - imageRect.left) / imageScale;
            imageTouchY = (touchY - imageRect.top) / imageScale;
        }

        int action = event.getActionMasked();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchState = 1;
                savedMatrix.set(imageMatrix);
                downPoint.set(event.getX(), event.getY());
                downX = event.getX();
                moveX = event.getX();
                Log.d(logTag, "onTouchEvent: " + repairPath);

                if (mode == MenuType.ERASER || mode == MenuType.REPAIR) {
                    // Both paths are cleared so that a stroke holds only this gesture's points.
                    erasePath.reset();
                    repairPath.reset();
                    if (mode == MenuType.ERASER) {
                        erasePath.moveTo(imageTouchX, imageTouchY);
                    } else {
                        repairPath.moveTo(imageTouchX, imageTouchY);
                    }
                    lastX = imageTouchX;
                    lastY = imageTouchY;
                } else if (mode == MenuType.MOVING) {
                    lastPanPoint.x = event.getX();
                    lastPanPoint.y = event.getY();
                } else if (mode == MenuType.MAGIC) {
                    touchPoint.x = imageTouchX;
                    touchPoint.y = imageTouchY;
                    // As for the auto tool: only what is visible now may be restored by the stroke.
                    takeSnapshot();
                    autoRepair();
                }
                invalidate();
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                initialSpread = spacing(event);
                // Spreads of 5 pixels or less are ignored, so later moves are never divided by a
                // near-zero starting spread.
                if (initialSpread > 5.0f) {
                    savedMatrix.set(imageMatrix);
                    midPoint.set(
                            (event.getX(1) + event.getX(0)) / 2.0f,
                            (event.getY(1) + event.getY(0)) / 2.0f);
                    touchState = 2;
                }
                invalidate();
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Lifting a finger returns to state 0, which stops all dragging and drawing until
                // the next down.
                touchState = 0;
                invalidate();
                break;

            case MotionEvent.ACTION_MOVE:
                if (touchState == 1) {
                    if (mode == MenuType.ERASER || mode == MenuType.REPAIR) {
                        moveX = event.getX();

                        float deltaX = Math.abs(imageTouchX - lastX);
                        float deltaY = Math.abs(imageTouchY - lastY);

                        // Moves under 4 bitmap pixels on both axes are skipped to thin out jitter;
                        // lastX and lastY advance only when a segment is added.
                        if (deltaX >= 4.0f || deltaY >= 4.0f) {
                            if (mode == MenuType.ERASER) {
                                // Each segment curves from the previous point towards the midpoint
                                // between it and the new point, giving a smooth line; ACTION_UP
                                // closes the remaining gap with lineTo.
                                erasePath.quadTo(lastX, lastY,
                                        (imageTouchX + lastX) / 2.0f,
                                        (imageTouchY + lastY) / 2.0f);
                            } else {
                                repairPath.quadTo(lastX, lastY,
                                        (imageTouchX + lastX) / 2.0f,
                                        (imageTouchY + lastY) / 2.0f);
                            }
                            lastX = imageTouchX;
                            lastY = imageTouchY;
                        }
                    } else if (mode == MenuType.MOVING) {
                        if (event.getPointerCount() == 1) {
                            PointF delta = new PointF(
                                    event.getX() - lastPanPoint.x,
                                    event.getY() - lastPanPoint.y);
                            imageMatrix.postTranslate(delta.x, delta.y);
                            lastPanPoint.x = event.getX();
                            lastPanPoint.y = event.getY();
                        }
                    } else if (mode == MenuType.MAGIC) {
                        touchPoint.x = imageTouchX;
                        touchPoint.y = imageTouchY;
                        autoRepair();
                    }
                    invalidate();
                } else if (touchState == 2 && mode == MenuType.MOVING) {
                    float newSpread = spacing(event);
                    if (newSpread > 5.0f) {
                        // Each move restarts from the matrix saved at pinch start: a starting
                        // spread of 200 and a current spread of 300 give a ratio of 1.5 about the
                        // midpoint.
                        imageMatrix.set(savedMatrix);
                        float spreadRatio = newSpread / initialSpread;
                        zoomScale = spreadRatio;
                        imageMatrix.postScale(spreadRatio, spreadRatio, midPoint.x, midPoint.y);
                    }

                    // clamp the zoom between 0.4x and 4.5x
                    float[] matrixValues = new float[9];
                    imageMatrix.getValues(matrixValues);
                    float scaleX = matrixValues[0];
                    float scaleY = matrixValues[4];

                    // Rescales about the same midpoint to pin the scale at the limit: a scale of
                    // 0.3 is multiplied by 0.4 / 0.3, about 1.33, ending at exactly 0.4.
                    if (scaleX <= 0.4f) {
                        imageMatrix.postScale(0.4f / scaleX, 0.4f / scaleY, midPoint.x, midPoint.y);
                    } else if (scaleX >= 4.5f) {
                        imageMatrix.postScale(4.5f / scaleX, 4.5f / scaleY, midPoint.x, midPoint.y);
                    }

                    invalidate();
                }
                break;

            case MotionEvent.ACTION_UP:
                if (mode == MenuType.ERASER || mode == MenuType.REPAIR) {
                    if (mode == MenuType.ERASER) {
                        erasePath.lineTo(lastX, lastY);
                    } else {
                        repairPath.lineTo(lastX, lastY);
                    }
                    // A stroke is recorded only when the last move's x differs from the down x. Its
                    // tail goes into the mask before the step is taken and the paths are reset.
                    if (moveX != downX) {
                        maskCanvas.drawPath(erasePath, erasePaint);
                        maskCanvas.drawPath(repairPath, repairPaint);
                        pushHistory("erase");
                    }
                } else if (mode == MenuType.MAGIC) {
                    // MAGIC already changed the mask during the moves; the up only records the
                    // result.
                    touchPoint.x = imageTouchX;
                    touchPoint.y = imageTouchY;
                    pushHistory("magic");
                } else if (mode == MenuType.AUTO) {
                    touchPoint.x = imageTouchX;
                    touchPoint.y = imageTouchY;
                    // The snapshot matches the mask just before the threshold pass.
                    takeSnapshot();
                    applyThreshold(false);
                    pushHistory("auto");
                }
                RemoveBackgroundActivity activity = (RemoveBackgroundActivity) context;
                activity.updateUndoColor();
                activity.updateRedoColor();
                invalidate();
                // Reset only after the tail has been drawn into the mask, so onDraw stops
                // redrawing the finished stroke.
                erasePath.reset();
                repairPath.reset();
                break;
        }

        return true;
    }

    /**
     * Sets the brush width and cursor size to offset pixels, with 10 as the minimum. The cursor is
     * decoded afresh each time and scaled to a square of that size, and any pending paths are
     * dropped.
     */
    public void setEraseOffset(int offset) {
        if (offset < 10) {
            eraseWidth = 10;
            erasePaint.setStrokeWidth(10.0f);
            repairPaint.setStrokeWidth(10.0f);
            cursorBitmap = BitmapFactory.decodeResource(getResources(),
                    com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R.drawable.eraserone);
            cursorBitmap = Bitmap.createScaledBitmap(cursorBitmap, 10, 10, false);
        } else {
            eraseWidth = offset;
            erasePaint.setStrokeWidth(offset);
            repairPaint.setStrokeWidth(offset);
            cursorBitmap = BitmapFactory.decodeResource(getResources(),
                    com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R.drawable.eraserone);
            cursorBitmap = Bitmap.createScaledBitmap(cursorBitmap, offset, offset, false);
        }
        erasePath.reset();
        erasePath.reset();
        repairPath.reset();
        invalidate();
    }

    public void setPointerDistance(int distance) {
        // A slider value of 25 gives the default of 250 pixels.
        pointerDistance = distance * 10;
    }

    public void setThreshHold(int value) {
        // Divides by 1.9 and rounds half up for non-negative values: 38 gives 20.0 + 0.5,
        // truncated to 20, and 100 gives 52.63 + 0.5 = 53.13, truncated to 53.
        threshold = (int) (((float) value / 1.9f) + 0.5f);
    }
}
