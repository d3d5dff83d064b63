/*
 * Fixes the view lifecycle. onCreateView builds the view through x, then onViewCreated runs the
 * base step before H, so H always gets the view x returned. Both overrides are final, so
 * subclasses set up only through x and H.
 */
package sheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Material bottom sheet under the short names its subclasses and callers use: K registers a
 * result launcher (callback first), x and H are the view's creation steps, U shows the sheet and
 * Z keeps the tag it was shown under, n is the host context.
 */
public abstract class BaseBottomSheet extends BottomSheetDialogFragment {

    public String Z;

    /**
     * Must run while the fragment is being created (field initializer, onAttach or onCreate).
     * Fragment throws IllegalStateException after that.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final ActivityResultLauncher K(ActivityResultCallback callback, ActivityResultContract contract) {
        return registerForActivityResult(contract, callback);
    }

    public abstract View x(LayoutInflater inflater, ViewGroup container);

    public abstract void H(View view);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x(inflater, container);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        H(view);
    }

    /**
     * requireContext throws IllegalStateException when the sheet is not attached, so call n only
     * while it is.
     */
    public final Context n() {
        return requireContext();
    }

    public final void U(FragmentManager manager, String tag) {
        // Z is set before show, so it already holds the tag while the show transaction is still
        // pending.
        Z = tag;
        show(manager, tag);
    }
}
