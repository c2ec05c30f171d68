package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_tab_2;
import com.googlecode.valnovik.builtin.PRED_write_2;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * Clause 12: fail is the failure of the engine.
 */
final class PRED_write_inline_exp_3_12 extends Operation {
    @Override
    public Operation exec(Prolog engine) {
        Term a1 = engine.areg1;
        Term a2 = engine.areg2;
        Term a3 = engine.areg3;
        Operation cont = engine.cont;
        if (!PRED_write_inline_exp_3.s23.unify(a1, engine.trail))
            return engine.fail();
        engine.neckCut();
        return new PRED_tab_2(a3, a2, new PRED_write_2(a3, PRED_write_inline_exp_3.s24, cont));
    }
}
