package com.googlecode.valnovik.lang;

/**
 * The entry of a predicate: holds its arguments and the continuation to run once it succeeds.
 * Arguments past the fourth are kept by the subclass itself.
 */
public abstract class Predicate extends Operation {
    /**
     * The step to run once this predicate succeeds; ClosureTerm.call overwrites it on each call.
     */
    public Operation cont;

    /**
     * Each level adds one argument register, so P4 holds arg1 to arg4.
     */
    public abstract static class P1 extends Predicate {
        public Term arg1;
    }

    public abstract static class P2 extends P1 {
        public Term arg2;
    }

    public abstract static class P3 extends P2 {
        public Term arg3;
    }

    public abstract static class P4 extends P3 {
        public Term arg4;
    }
}
