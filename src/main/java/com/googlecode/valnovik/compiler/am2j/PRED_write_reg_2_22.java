/*
 * This clause of write_reg handles functor s72 and brackets the argument: it writes s73, then the
 * inner argument, then s53, all to the second argument. The first argument is matched by functor
 * or, when unbound, bound on the trail to s72 over a fresh variable.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_write_2;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Matches a one-argument structure, then writes a prefix, its argument and a suffix.
 */
final class PRED_write_reg_2_22 extends Operation {
    @Override
    public Operation exec(Prolog engine) {
        Term a1 = engine.areg1;
        Term a2 = engine.areg2;
        Operation cont = engine.cont;
        a1 = a1.dereference();
        Term arg;
        if (a1.isStructure()) {
            if (!PRED_write_reg_2.s72.equals(((StructureTerm) a1).functor())) {
                return engine.fail();
            }
            arg = ((StructureTerm) a1).args()[0];
        } else if (a1.isVariable()) {
            arg = new VariableTerm(engine);
            Term[] args = {arg};
            ((VariableTerm) a1).bind(new StructureTerm(PRED_write_reg_2.s72, args),
                    engine.trail);
        } else {
            return engine.fail();
        }
        engine.neckCut();
        // Continuations are built in reverse order, so this one runs last, after the argument has
        // been written.
        cont = new PRED_write_2(a2, PRED_write_reg_2.s53, cont);
        cont = new PRED_write_2(a2, arg, cont);
        return new PRED_write_2(a2, PRED_write_reg_2.s73, cont);
    }
}
