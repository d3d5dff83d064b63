/*
 * Builds PrefHelper objects, each wrapping a new WorkHelper for the given version and sharing one
 * static scheduler.
 */
package app.work;

import androidx.work.o_2;

import prefs.PrefHelper;

import support.WorkHelper;

public abstract class WorkRequestFactory {
    public static final o_2 scheduler = new o_2(3);

    public static PrefHelper create(int version, PrefProvider prefs) {
        WorkHelper helper = new WorkHelper(version);
        return new PrefHelper(helper, prefs, scheduler, 25);
    }
}
