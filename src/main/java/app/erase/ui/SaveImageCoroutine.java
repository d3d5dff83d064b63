/*
 * Produces the saved image inside a coroutine. It draws the eraser view's source bitmap, cuts it
 * with the shared mask, may stamp a scaled watermark, and encodes the result as PNG at quality
 * 100. On API 30 and later the PNG is written through MediaStore as a pending entry that is
 * published once the write finishes. Earlier versions write straight into a BG_Remover folder
 * under the public Pictures directory. hoverView.previewBitmap holds each stage in turn, so every
 * later step reads the latest image.
 */
package app.erase.ui;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import app.eraser.EraserView;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.removeBackground.rmvBackground.RemoveBackgroundActivity;
import kotlin.ResultKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds the masked image, adds a watermark unless the app is purchased, and writes it as a PNG.
 * Returns the final bitmap and points hoverView.cacheFile at the written file, or returns null
 * when the file could not be written.
 */
public final class SaveImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Used as the display name and title of the MediaStore entry and, below API 30, as the file
     * name in the folder; no extension is added to it.
     */
    public final String fileName;
    public final RemoveBackgroundActivity activity;

    public SaveImageCoroutine(RemoveBackgroundActivity activity, String str, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.fileName = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the activity and file name so each launch gets its own instance.
        return new SaveImageCoroutine(activity, this.fileName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly and hands back its return value, the bitmap or null.
        return ((SaveImageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        RemoveBackgroundActivity host = activity;
        EraserView hoverView = host.hoverView;
        SharedPreferences sharedPreferences = null;
        if (hoverView != null) {
            Context context = host;
            Intrinsics.checkNotNullParameter(context, "context");
            // Mode 0 is MODE_PRIVATE; these preferences are read below only for the purchase flag.
            SharedPreferences sharedPreferences2 = context.getSharedPreferences("BG_PREFS", 0);
            String savedPath = null;
            if (sharedPreferences2 != null) {
                sharedPreferences2.edit();
                sharedPreferences = sharedPreferences2;
            }
            // Keep only the pixels of the source image that the mask leaves visible
            Bitmap createBitmap = Bitmap.createBitmap(hoverView.sourceBitmap.getWidth(), hoverView.sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            Canvas canvas = new Canvas(createBitmap);
            canvas.save();
            canvas.drawBitmap(hoverView.sourceBitmap, 0.0f, 0.0f, paint);
            // DST_IN keeps the source already drawn only where the mask has alpha, scaled by it;
            // both bitmaps are drawn at the origin, so mask pixels past the source size are
            // clipped.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(EraserView.maskBitmap, 0.0f, 0.0f, paint);
            // From here on previewBitmap is the image being saved; the watermark step replaces it
            // with a new bitmap.
            hoverView.previewBitmap = createBitmap;
            // Throws if getSharedPreferences returned null.
            Intrinsics.checkNotNull(sharedPreferences);
            // Stamp a watermark in the bottom-left corner unless the app was purchased
            if (!sharedPreferences.getBoolean("APP_PURCHASED_PREFS", false)) {
                Resources resources = hoverView.getContext().getResources();
                Bitmap decodeResource = BitmapFactory.decodeResource(resources, R.drawable.watermark);
                // The stamp is always 250 by 50 pixels, whatever the image size.
                Bitmap createBitmap2 = Bitmap.createBitmap(250, 50, Bitmap.Config.ARGB_8888);
                Canvas canvas2 = new Canvas(createBitmap2);
                Matrix matrix = new Matrix();
                // Stretches the drawable to exactly 250x50; a 500x100 drawable, for example, gets
                // a scale of 0.5 on both axes.
                matrix.setScale((float) 250 / decodeResource.getWidth(), (float) 50 / decodeResource.getHeight());
                canvas2.drawBitmap(decodeResource, matrix, new Paint());
                Bitmap bitmap = hoverView.previewBitmap;
                Bitmap createBitmap3 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                Canvas canvas3 = new Canvas(createBitmap3);
                // Puts the stamp flush with the bottom edge: for a 1000-pixel-tall image top is
                // 950, and for an image under 50 pixels tall it is negative, so the top of the
                // stamp is clipped.
                float top = bitmap.getHeight() - createBitmap2.getHeight();
                Matrix matrix2 = new Matrix();
                matrix2.setTranslate(0.0f, 0.0f);
                canvas3.drawBitmap(bitmap, matrix2, null);
                // The stamp sits 10 pixels in from the left edge.
                canvas3.drawBitmap(createBitmap2, 10.0f, top, null);
                // Both inputs are recycled only after they have been drawn into the copy, which
                // then takes their place as previewBitmap.
                bitmap.recycle();
                createBitmap2.recycle();
                hoverView.previewBitmap = createBitmap3;
            }
            int i2 = Build.VERSION.SDK_INT;
            String str = this.fileName;
            // Android 11 and later: save through MediaStore
            if (i2 >= 30) {
                ContentValues contentValues = new ContentValues();
                // These are MediaStore column names written as plain strings; relative_path files
                // the entry under Pictures/BG_Remover.
                contentValues.put("relative_path", "Pictures/BG_Remover");
                contentValues.put("title", str);
                contentValues.put("_display_name", str);
                contentValues.put("mime_type", "image/png");
                // date_added is in seconds and datetaken is in milliseconds, so only the first is
                // divided by 1000.
                contentValues.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
                contentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                // A pending entry stays hidden from other apps until is_pending is set back to 0
                // below.
                contentValues.put("is_pending", Integer.valueOf(1));
                Context context2 = hoverView.context;
                // external_primary names the primary shared-storage volume.
                Uri insert = context2.getContentResolver().insert(MediaStore.Images.Media.getContentUri("external_primary"), contentValues);
                // The stream owns the parcel descriptor and closes it with itself.
                try (FileOutputStream fileOutputStream2 = new ParcelFileDescriptor.AutoCloseOutputStream(context2.getContentResolver().openFileDescriptor(insert, "w"))) {
                    // A false return from compress is turned into an exception so that it goes
                    // through the same cleanup as an I/O failure.
                    if (!hoverView.previewBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream2)) {
                        throw new IOException("PNG not written");
                    }
                    fileOutputStream2.flush();
                } catch (Exception e) {
                    // A failed write removes the entry, and the caller gets no bitmap.
                    e.printStackTrace();
                    context2.getContentResolver().delete(insert, null, null);
                    return null;
                }
                // Clearing first makes the update change only is_pending, which publishes the
                // finished entry.
                contentValues.clear();
                contentValues.put("is_pending", Integer.valueOf(0));
                context2.getContentResolver().update(insert, contentValues, null, null);
                String[] strArr = {"_data"};
                // Reads the _data column to get the absolute file path of the new entry, which
                // cacheFile and the scan broadcast use.
                Cursor query = context2.getContentResolver().query(insert, strArr, null, null, null);
                if (query != null) {
                    int columnIndexOrThrow = query.getColumnIndexOrThrow("_data");
                    query.moveToFirst();
                    savedPath = query.getString(columnIndexOrThrow);
                    query.close();
                }
                File file = new File(savedPath);
                hoverView.cacheFile = file;
                // Asks the media scanner to index the saved file.
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(Uri.fromFile(file));
                context2.sendBroadcast(intent);
                return hoverView.previewBitmap;
            }
            // Before API 30 the path is built from the public Pictures directory; mkdirs creates
            // any missing parent folders and does nothing if the folder already exists.
            File file2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/BG_Remover");
            file2.mkdirs();
            File file3 = new File(file2, str);
            hoverView.cacheFile = new File(file2, str);
            // Try-with-resources closes the stream on every path, including the early return in
            // the catch.
            try (FileOutputStream fileOutputStream3 = new FileOutputStream(file3)) {
                if (!hoverView.previewBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream3)) {
                    throw new IOException("PNG not written");
                }
                fileOutputStream3.flush();
            } catch (Exception e2) {
                // As above: no file is left, and the caller gets no bitmap.
                e2.printStackTrace();
                file3.delete();
                return null;
            }
            return hoverView.previewBitmap;
        }
        // Reached only when hoverView is null; this call throws, and the throw after it means the
        // method never falls through.
        Intrinsics.throwUninitializedPropertyAccessException("hoverView");
        throw null;
    }
}
