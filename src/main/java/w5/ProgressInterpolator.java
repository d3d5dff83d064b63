/*
 * Subclasses supply the one mapping method; the base keeps no state and adds no behavior.
 */
package w5;

/**
 * Maps an animation's input fraction to its output, given how much of it was already consumed.
 */
public abstract class ProgressInterpolator {
    public abstract float interpolate(float inputFraction, float consumed);
}
