/*
 * Unifies the first argument register with a one-argument structure on functor
 * PRED_system_predicate_1.s14, returning the continuation on success and engine.fail() otherwise.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_system_predicate_1_14 extends Operation {
    @Override
    public Operation exec(Prolog engine) {
        Term a1 = engine.areg1;
        Operation cont = engine.cont;

        a1 = a1.dereference();
        if (a1.isStructure()) {
            // Only the functor is compared, so any existing argument is accepted.
            if (!PRED_system_predicate_1.s14.equals(((StructureTerm)a1).functor()) )
                return engine.fail();
            Term[] arg = ((StructureTerm)a1).args();
        } else if (a1.isVariable()) {
            // An unbound variable is bound to a new structure holding one fresh variable, recorded
            // on the trail.
            Term[] arg = new Term[1];
            arg[0] = new VariableTerm(engine);
            ((VariableTerm)a1).bind(
                new StructureTerm(PRED_system_predicate_1.s14, arg),
                engine.trail);
        } else {
            return engine.fail();
        }
        return cont;
    }
}
