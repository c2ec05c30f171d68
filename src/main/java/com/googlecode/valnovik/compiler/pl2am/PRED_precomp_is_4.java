package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * precomp_is(E, X, Code0, Code): X stands for the value of the operand E. A variable or a number
 * is its own value and needs no code; any other operand is compiled by precompile_is/4.
 */
final class PRED_precomp_is_4 extends Predicate.P4 {
    public PRED_precomp_is_4(Term a1, Term a2, Term a3, Term a4, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        arg4 = a4;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        Term e = arg1.dereference();
        // Atoms and compound terms go to precompile_is/4. For example, precomp_is(3, X, C0, C)
        // gives X = 3 and C0 = C.
        if (!e.isVariable() && !e.isInteger() && !e.isDouble())
            return new PRED_precompile_is_4(e, arg2, arg3, arg4, cont);
        if (!arg2.unify(e, engine.trail) || !arg3.unify(arg4, engine.trail))
            return engine.fail();
        return cont;
    }
}
