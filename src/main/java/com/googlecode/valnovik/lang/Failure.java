package com.googlecode.valnovik.lang;

/**
 * The step that fails at once, for the argument kinds that no clause of a predicate matches.
 */
public final class Failure extends Operation {
    /**
     * The only instance, since the constructor is private; it holds no state.
     */
    public static final Operation FAIL_0 = new Failure();

    private Failure() {
    }

    public Operation exec(Prolog engine) {
        return engine.fail();
    }
}
