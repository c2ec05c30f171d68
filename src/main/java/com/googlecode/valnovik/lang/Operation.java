package com.googlecode.valnovik.lang;

/**
 * One step of a running goal: it does its work on the engine and returns the step to run next.
 */
public abstract class Operation {
    /**
     * Returning the next step rather than running it keeps the Java stack flat: Query.next runs
     * the steps in a loop.
     */
    public abstract Operation exec(Prolog engine);
}
