/*
 * This clause of write_reg handles the s68 structure, doing head unification by hand: it tests the
 * functor, or binds an unbound register through the trail. After the neck cut it returns the s69
 * write, whose continuation writes the argument and then resumes the caller.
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
final class PRED_write_reg_2_19 extends Operation {
    @Override
    public Operation exec(Prolog engine) {
        Term a1 = engine.areg1;
        Term a2 = engine.areg2;
        Operation cont = engine.cont;
        a1 = a1.dereference();
        Term arg;
        if (a1.isStructure()) {
            // A structure with any other functor fails without binding anything.
            if (!PRED_write_reg_2.s68.equals(((StructureTerm) a1).functor())) {
                return engine.fail();
            }
            arg = ((StructureTerm) a1).args()[0];
        } else if (a1.isVariable()) {
            // Fresh variable for the inner argument of the structure being built.
            arg = new VariableTerm(engine);
            Term[] args = {arg};
            ((VariableTerm) a1).bind(new StructureTerm(PRED_write_reg_2.s68, args),
                    engine.trail);
        } else {
            return engine.fail();
        }
        engine.neckCut();
        cont = new PRED_write_2(a2, arg, cont);
        return new PRED_write_2(a2, PRED_write_reg_2.s69, cont);
    }
}
