package com.googlecode.valnovik.lang;

/**
 * A goal that put_clo has built as a term: the predicate with its arguments, which call/1 runs
 * with the continuation of that call.
 */
public final class ClosureTerm extends Term {
    private final Predicate code;

    public ClosureTerm(Predicate code) {
        this.code = code;
    }

    /** The goal, going on to cont once it succeeds. */
    public Operation call(Operation cont) {
        // This sets cont on the one predicate object the closure holds, so each call replaces the
        // continuation of the one before.
        code.cont = cont;
        return code;
    }
}
