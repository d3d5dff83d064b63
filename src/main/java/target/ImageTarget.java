/*
 * Drops Glide's transition and passes the bitmap on as Object, so subclasses cast it back.
 * Subclasses must still implement onLoadCleared from Glide's Target.
 */
package target;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Glide bitmap target whose subclasses take the loaded resource alone. */
public abstract class ImageTarget extends CustomTarget<Bitmap> {

    @Override
    public final void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        onResourceReady((Object) resource);
    }

    public abstract void onResourceReady(Object resource);
}
