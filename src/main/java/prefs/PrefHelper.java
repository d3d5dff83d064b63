/*
 * Plain holder: the constructor stores a work helper, a preference provider, an o_2 scheduler and
 * a kind number. All four stay fixed as public final fields.
 */
package prefs;

import androidx.work.o_2;

import app.work.PrefProvider;

import support.WorkHelper;

/**
 * One class for several uses (WorkRequestFactory builds kind 25); it keeps the work
 * helper, the preferences and the shared scheduler it was given. Not the BG_PREFS helper.
 */
public final class PrefHelper {
    public final WorkHelper helper;
    public final PrefProvider prefs;
    public final o_2 scheduler;
    public final int kind;

    public PrefHelper(WorkHelper helper, PrefProvider prefs, o_2 scheduler, int kind) {
        this.helper = helper;
        this.prefs = prefs;
        this.scheduler = scheduler;
        this.kind = kind;
    }
}
