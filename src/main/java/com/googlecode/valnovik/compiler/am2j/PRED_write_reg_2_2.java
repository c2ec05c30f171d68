/*
 * This clause of write_reg handles the single symbol s16. The first argument must equal it or be
 * an unbound variable, which is then bound to s16. On a match the clause commits and writes s17 to
 * the second argument.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_write_2;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Matches a register symbol and writes its replacement text.
 */
final class PRED_write_reg_2_2 extends Operation {
    @Override
    public Operation exec(Prolog engine) {
        Term a1 = engine.areg1;
        Term a2 = engine.areg2;
        Operation cont = engine.cont;
        a1 = a1.dereference();
        if (a1.isSymbol()) {
            // Symbols are compared with equals, not unified.
            if (!a1.equals(PRED_write_reg_2.s16)) {
                return engine.fail();
            }
        } else if (a1.isVariable()) {
            ((VariableTerm) a1).bind(PRED_write_reg_2.s16, engine.trail);
        } else {
            return engine.fail();
        }
        engine.neckCut();
        return new PRED_write_2(a2, PRED_write_reg_2.s17, cont);
    }
}
