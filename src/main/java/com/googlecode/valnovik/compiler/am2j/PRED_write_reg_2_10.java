/*
 * Handles ea(8), the last argument register with a field of its own. Once the register unifies
 * with ea(8), the clause commits, so clause 11 is not tried, and engine.areg8 is written to the
 * stream.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_write_2;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * Unifies the register with a fixed term and writes its replacement text.
 */
final class PRED_write_reg_2_10 extends Operation {
    @Override
    public Operation exec(Prolog engine) {
        Term a1 = engine.areg1;
        Term a2 = engine.areg2;
        Operation cont = engine.cont;
        if (!PRED_write_reg_2.s49.unify(a1, engine.trail)) {
            return engine.fail();
        }
        engine.neckCut();
        return new PRED_write_2(a2, PRED_write_reg_2.s50, cont);
    }
}
