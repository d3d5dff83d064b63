/*
 * Forwards every call to one RequestMultiplePermissions instance held for the contract's life.
 */
package contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Map;

/** Requests several permissions at once: the answer maps each permission to granted or not. */
public final class PermissionsContract extends ActivityResultContract<String[], Map<String, Boolean>> {
    private final ActivityResultContracts.RequestMultiplePermissions request = new ActivityResultContracts.RequestMultiplePermissions();

    @Override
    public Intent createIntent(Context context, String[] input) {
        return request.createIntent(context, input);
    }

    @Override
    public SynchronousResult<Map<String, Boolean>> getSynchronousResult(Context context, String[] input) {
        // When every permission is already granted this answers at once without showing the system
        // dialog, so the launcher's callback gets the map directly.
        return request.getSynchronousResult(context, input);
    }

    @Override
    public Map<String, Boolean> parseResult(int resultCode, Intent intent) {
        // A cancelled or empty result gives an empty map, not false entries.
        return request.parseResult(resultCode, intent);
    }
}
