/*
 * Single-method callback; implementers decide how fraction and value combine.
 */
package app.animation;

/**
 * Receives each animated fraction together with the value its listener was built with.
 */
public interface AnimationTarget {
    void updateAnimation(float fraction, float value);
}
