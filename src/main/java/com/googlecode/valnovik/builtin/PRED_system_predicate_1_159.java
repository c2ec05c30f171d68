/*
 * Unifies the first argument with a two-argument structure whose functor is
 * PRED_system_predicate_1.s159, and continues on success. An existing structure must carry that
 * functor. An unbound variable is bound through engine.trail to a new structure of two fresh
 * variables. Other terms fail without any binding.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_system_predicate_1_159 extends Operation {
    @Override
    public Operation exec(Prolog engine) {
        // The argument and the continuation are both read from engine registers before any binding
        // is made.
        Term a1 = engine.areg1;
        Operation cont = engine.cont;
        Term a1_d;
        Term[] args;
        a1_d = a1.dereference();
        if (a1_d.isStructure()) {
            if (!PRED_system_predicate_1.s159.equals(((StructureTerm)a1_d).functor())) {
                return engine.fail();
            }
            args = ((StructureTerm)a1_d).args();
        } else if (a1_d.isVariable()) {
            args = new Term[] {
                new VariableTerm(engine),
                new VariableTerm(engine)
            };
            ((VariableTerm)a1_d).bind(new StructureTerm(PRED_system_predicate_1.s159, args), engine.trail);
        } else {
            return engine.fail();
        }
        return cont;
    }
}
