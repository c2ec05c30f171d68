/*
 * One clause of write_reg for a first argument that is, or can become, a structure with functor
 * s56. Both writes use the second argument as their stream, and each write is chained as the
 * continuation of the one before it.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_write_2;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Matches a one-argument structure, then writes a prefix followed by its argument.
 */
final class PRED_write_reg_2_13 extends Operation {
    @Override
    public Operation exec(Prolog engine) {
        Term a1 = engine.areg1;
        Term a2 = engine.areg2;
        Operation cont = engine.cont;
        a1 = a1.dereference();
        Term arg;
        if (a1.isStructure()) {
            if (!PRED_write_reg_2.s56.equals(((StructureTerm) a1).functor())) {
                return engine.fail();
            }
            arg = ((StructureTerm) a1).args()[0];
        } else if (a1.isVariable()) {
            // An unbound first argument is bound to s56 over a fresh variable, and the binding is
            // put on the trail so backtracking can undo it.
            arg = new VariableTerm(engine);
            Term[] args = {arg};
            ((VariableTerm) a1).bind(new StructureTerm(PRED_write_reg_2.s56, args),
                    engine.trail);
        } else {
            return engine.fail();
        }
        engine.neckCut();
        // This write is built first, so it runs after the s57 write.
        cont = new PRED_write_2(a2, arg, cont);
        return new PRED_write_2(a2, PRED_write_reg_2.s57, cont);
    }
}
