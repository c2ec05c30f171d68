/*
 * Succeeds when the dereferenced first argument register is a structure whose functor equals
 * PRED_system_predicate_1.s23, or is an unbound variable, which is then bound to a new s23
 * structure holding one fresh variable; any other term fails.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_system_predicate_1_23 extends Operation {
    @Override
    public Operation exec(Prolog engine) {
        Term arg0 = engine.areg1;
        Operation cont = engine.cont;
        arg0 = arg0.dereference();
        if (arg0.isStructure()) {
            final StructureTerm st = (StructureTerm)arg0;
            if (!PRED_system_predicate_1.s23.equals(st.functor())) {
                return engine.fail();
            } else {
                st.args();
            }
        } else if (arg0.isVariable()) {
            final Term[] h = new Term[1];
            h[0] = new VariableTerm(engine);
            final StructureTerm newterm = new StructureTerm(PRED_system_predicate_1.s23, h);
            final VariableTerm var0 = (VariableTerm)arg0;
            // Binding through engine.trail records the change, so backtracking can undo it.
            var0.bind(newterm, engine.trail);
        } else {
            return engine.fail();
        }
        return cont;
    }
}
