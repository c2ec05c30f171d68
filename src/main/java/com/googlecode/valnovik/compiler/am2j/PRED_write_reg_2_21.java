/*
 * Matches the first argument to the symbol s71, or binds it to s71, and writes that same symbol to
 * the second argument. The check works on the dereferenced term, so a variable already bound to
 * s71 also matches.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_write_2;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Matches a register symbol and writes it unchanged.
 */
final class PRED_write_reg_2_21 extends Operation {
    @Override
    public Operation exec(Prolog engine) {
        Term a1 = engine.areg1;
        Term a2 = engine.areg2;
        Operation cont = engine.cont;
        a1 = a1.dereference();
        if (a1.isSymbol()) {
            if (!a1.equals(PRED_write_reg_2.s71)) {
                return engine.fail();
            }
        } else if (a1.isVariable()) {
            ((VariableTerm) a1).bind(PRED_write_reg_2.s71, engine.trail);
        } else {
            return engine.fail();
        }
        // Commits only after the symbol test or the binding has succeeded.
        engine.neckCut();
        return new PRED_write_2(a2, PRED_write_reg_2.s71, cont);
    }
}
