/*
 * Succeeds when the dereferenced first argument is the symbol PRED_system_predicate_1.s228, or an
 * unbound variable, which is then bound to it; any other term fails.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_system_predicate_1_228 extends Operation {
    @Override
    public Operation exec(Prolog engine) {
        Term arg0 = engine.areg1;
        Operation cont = engine.cont;
        arg0 = arg0.dereference();
        if (arg0.isSymbol()) {
            if (!arg0.equals(PRED_system_predicate_1.s228)) {
                return engine.fail();
            }
        } else if (arg0.isVariable()) {
            final VariableTerm var0 = (VariableTerm)arg0;
            // Binding through engine.trail lets backtracking undo it.
            var0.bind(PRED_system_predicate_1.s228, engine.trail);
        } else {
            return engine.fail();
        }
        return cont;
    }
}
