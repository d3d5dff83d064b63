/*
 * Builds an exception message about where a fragment was being added, and keeps the target
 * container alongside the fragment stored by the base class. The three-argument constructor picks
 * its message from a kind number. The two-argument one takes a ready message and leaves container
 * null.
 */
package app.fragment.errors;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import w5.m_2;

public final class FragmentContainerException extends FragmentException {

    /**
     * Set only by the three-argument constructor, so it stays null when the message-only
     * constructor is used.
     */
    public ViewGroup container;

    public FragmentContainerException(Fragment fragment, ViewGroup container, int checkFlags) {
        super(fragment, containerMessage(fragment, container, checkFlags));

        this.container = container;
    }

    public FragmentContainerException(Fragment fragment, String message) {
        super(fragment, message);
    }

    // Kind 1 reports a container that is not a FragmentContainerView; any other kind reports <fragment> tag usage.
    private static String containerMessage(Fragment fragment, ViewGroup container, int checkFlags) {
        if (checkFlags == 1) {
            m_2.e(container, "container");
            return "Attempting to add fragment " + fragment + " to container " + container + " which is not a FragmentContainerView";
        }
        return "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container;
    }
}
