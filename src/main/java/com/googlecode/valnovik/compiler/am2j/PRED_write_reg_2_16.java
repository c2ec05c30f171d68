/*
 * This clause of write_reg handles functor s62: it matches or builds the one-argument structure in
 * the first argument, then writes s63 and the argument to the second argument. Any other
 * non-variable term fails without binding anything.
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
final class PRED_write_reg_2_16 extends Operation {
    @Override
    public Operation exec(Prolog engine) {
        Term a1 = engine.areg1;
        Term a2 = engine.areg2;
        Operation cont = engine.cont;
        a1 = a1.dereference();
        Term arg;
        if (a1.isStructure()) {
            if (!PRED_write_reg_2.s62.equals(((StructureTerm) a1).functor())) {
                return engine.fail();
            }
            // Only index 0 is read, and the functor test above decides which structure reaches
            // this line.
            arg = ((StructureTerm) a1).args()[0];
        } else if (a1.isVariable()) {
            arg = new VariableTerm(engine);
            Term[] args = {arg};
            ((VariableTerm) a1).bind(new StructureTerm(PRED_write_reg_2.s62, args),
                    engine.trail);
        } else {
            return engine.fail();
        }
        // There is no cut on the failing paths, so other clauses stay available there.
        engine.neckCut();
        cont = new PRED_write_2(a2, arg, cont);
        return new PRED_write_2(a2, PRED_write_reg_2.s63, cont);
    }
}
