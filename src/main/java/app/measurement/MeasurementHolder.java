/*
 * Wraps one l1_2 instance in a final field set only by the constructor.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.l1_2;

public final class MeasurementHolder {
    public final l1_2 measurement;

    public MeasurementHolder(l1_2 measurement) {
        this.measurement = measurement;
    }
}
