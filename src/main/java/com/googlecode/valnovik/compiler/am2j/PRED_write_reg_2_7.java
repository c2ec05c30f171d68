/*
 * Matches the first argument to s37 by unification, commits, and writes s38 to the second argument
 * before resuming the caller.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_write_2;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * Unifies the register with a fixed term and writes its replacement text.
 */
final class PRED_write_reg_2_7 extends Operation {
    @Override
    public Operation exec(Prolog engine) {
        Term a1 = engine.areg1;
        Term a2 = engine.areg2;
        Operation cont = engine.cont;
        if (!PRED_write_reg_2.s37.unify(a1, engine.trail)) {
            return engine.fail();
        }
        // Cuts after the head match so that later write_reg clauses are not retried.
        engine.neckCut();
        return new PRED_write_2(a2, PRED_write_reg_2.s38, cont);
    }
}
