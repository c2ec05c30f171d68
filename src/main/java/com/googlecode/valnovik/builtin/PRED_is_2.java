package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Arithmetic;
import com.googlecode.valnovik.lang.BuiltinException;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * X is E.
 */
public final class PRED_is_2 extends Predicate.P2 {
    public PRED_is_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        return is(engine, this, arg1, arg2);
    }

    /** Unifies r with the value of e; an error names the goal. */
    static Operation is(Prolog engine, Predicate goal, Term r, Term e) {
        // The caught error gets this goal attached before it is thrown again. The error then names
        // the predicate that asked for the value.
        try {
            if (!r.unify(Arithmetic.evaluate(e), engine.trail))
                return engine.fail();
        } catch (BuiltinException ex) {
            ex.goal = goal;
            throw ex;
        }
        return goal.cont;
    }

    /** Unifies r with the value of the evaluable op applied to args. */
    static Operation is(Prolog engine, Predicate goal, Term r, String op, Term... args) {
        // Example: is(engine, goal, r, "+", a, b) evaluates +(a, b) and unifies r with the result.
        return is(engine, goal, r, new StructureTerm(SymbolTerm.intern(op, args.length), args));
    }
}
