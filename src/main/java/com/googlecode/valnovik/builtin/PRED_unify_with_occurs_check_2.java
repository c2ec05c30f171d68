/*
 * Unifies two terms like =/2 but refuses any binding that would make a variable part of its own
 * value, so X against f(X) fails instead of forming a cyclic term.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * X = Y, failing where a variable would be bound to a term that holds it.
 */
public final class PRED_unify_with_occurs_check_2 extends Predicate.P2 {
    public PRED_unify_with_occurs_check_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        if (!unify(arg1, arg2, engine))
            return engine.fail();
        return cont;
    }

    // The last arguments are taken in the loop, so a long list does not use the stack.
    private static boolean unify(Term x, Term y, Prolog engine) {
        for (;;) {
            x = x.dereference();
            y = y.dereference();
            // When y is a variable, the swap puts it in x, so one branch handles both orders; when
            // both are variables, x ends up bound to y.
            if (y.isVariable()) {
                Term t = x;
                x = y;
                y = t;
            }
            if (x.isVariable()) {
                if (x == y)
                    return true;
                // The check walks all of y through any bindings already made, and the binding that
                // follows is recorded on engine.trail.
                if (occurs(x, y))
                    return false;
                ((VariableTerm) x).bind(y, engine.trail);
                return true;
            }
            Term[] a = PRED_$before_2.args(x);
            Term[] b = PRED_$before_2.args(y);
            // Terms that are not both compound with the same name and argument count are handed to
            // Term.unify instead.
            if (a == null || b == null || a.length != b.length
                || !PRED_$before_2.name(x).equals(PRED_$before_2.name(y)))
                return x.unify(y, engine.trail);
            for (int i = 0; i < a.length - 1; i++)
                if (!unify(a[i], b[i], engine))
                    return false;
            x = a[a.length - 1];
            y = b[b.length - 1];
        }
    }

    private static boolean occurs(Term v, Term t) {
        for (;;) {
            t = t.dereference();
            if (t == v)
                return true;
            // A term for which PRED_$before_2.args gives null is treated as a leaf that cannot
            // hold v.
            Term[] a = PRED_$before_2.args(t);
            if (a == null)
                return false;
            for (int i = 0; i < a.length - 1; i++)
                if (occurs(v, a[i]))
                    return true;
            t = a[a.length - 1];
        }
    }
}
