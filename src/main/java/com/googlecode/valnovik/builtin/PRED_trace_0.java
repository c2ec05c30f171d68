package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Failure;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

import java.util.HashSet;

/**
 * Turns tracing on: each goal run through call/1 is printed as it is called and as it exits or
 * fails. The state of the debugger is kept here.
 */
public final class PRED_trace_0 extends Predicate {
    /**
     * Set by trace/0; while on, every goal run through call/1 is traced, spied or not.
     */
    static boolean tracing;
    /** Whether the spy points print. */
    static boolean debugging;
    /** Name/Arity of each predicate with a spy point. */
    static final HashSet<Term> SPIED = new HashSet<Term>();

    public PRED_trace_0(Operation cont) {
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        // Turning tracing on also turns debugging on, so spy points print as well.
        tracing = debugging = true;
        return cont;
    }

    /**
     * True for every predicate while tracing; otherwise only for a spied one while debugging,
     * since && binds tighter than ||.
     */
    static boolean traced(Term indicator) {
        return tracing || debugging && SPIED.contains(indicator);
    }

    /**
     * Prints the port of a goal at its depth, then goes on with cont; the Fail port has no cont
     * and drops the choice point it was left on before it fails.
     */
    static final class Port extends Operation {
        private final String port;
        private final Term depth;
        private final Term goal;
        private final Operation cont;

        Port(String port, Term depth, Term goal, Operation cont) {
            this.port = port;
            this.depth = depth;
            this.goal = goal;
            this.cont = cont;
        }

        public Operation exec(Prolog engine) {
            print();
            // A null cont marks the Fail port, which drops the choice point and fails instead of
            // going on.
            return cont == null ? engine.trust(Failure.FAIL_0) : cont;
        }

        void print() {
            // Depth and goal are dereferenced when printed, so bindings made since the call show
            // in the output.
            System.out.println(" " + port + ": (" + depth.dereference() + ") " + goal.dereference());
            System.out.flush();
        }
    }
}
