/*
 * One contract class serves two launchers: kind picks either the content picker or the camera, and
 * each call builds the matching AndroidX contract and forwards to it.
 */
package contract;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * kind 0: the system picker for a content type (String in, picked Uri out, null when cancelled);
 * kind 1: the camera taking a picture into the given Uri (Uri in, true when it was saved).
 */
public final class MediaContract extends ActivityResultContract<Object, Object> {
    public final int kind;

    public MediaContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        // Any kind other than 0 is treated as the camera.
        if (kind == 0) {
            // The input is cast, so a wrong type for the kind throws ClassCastException at launch.
            return new ActivityResultContracts.GetContent().createIntent(context, (String) input);
        }
        return new ActivityResultContracts.TakePicture().createIntent(context, (Uri) input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        if (kind == 0) {
            return new ActivityResultContracts.GetContent().parseResult(resultCode, intent);
        }
        return new ActivityResultContracts.TakePicture().parseResult(resultCode, intent);
    }
}
