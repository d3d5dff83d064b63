package app.io.cache;

import helpers.Strategy;

public abstract class Strategies {
    /**
     * Two shared instances, told apart here only by the arguments 1 and 2.
     */
    public static final Strategy firstStrategy = new Strategy(1);
    public static final Strategy secondStrategy = new Strategy(2);
}
