/*
 * Abstract unchecked exception base that keeps the fragment it concerns in a final field next to
 * the message.
 */
package app.fragment.errors;

import androidx.fragment.app.Fragment;

import w5.m_2;

public abstract class FragmentException extends RuntimeException {

    public final Fragment fragment;

    public FragmentException(Fragment fragment, String message) {
        super(message);
        m_2.e(fragment, "fragment");

        this.fragment = fragment;
    }
}
