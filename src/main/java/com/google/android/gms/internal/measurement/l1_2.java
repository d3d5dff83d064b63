package com.google.android.gms.internal.measurement;

/**
 * The measurement client a MeasurementHolder keeps; nothing here calls it.
 */
public abstract class l1_2 {
}
