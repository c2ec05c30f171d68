/*
 * Unifies the first argument register with the symbol in PRED_system_predicate_1.s142, returning
 * engine.cont on success and the engine's failure operation otherwise.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_system_predicate_1_142 extends Operation {
    @Override
    public Operation exec(Prolog engine) {
        Term a1 = engine.areg1;
        Operation cont = engine.cont;

        // Follows bindings, so a bound variable is judged by the term it points to.
        a1 = a1.dereference();
        if (a1.isSymbol()) {
            if (!a1.equals(PRED_system_predicate_1.s142) )
                return engine.fail();
        } else if (a1.isVariable()) {
            ((VariableTerm)a1).bind(PRED_system_predicate_1.s142, engine.trail);
        } else {
            // Any term that is neither a symbol nor an unbound variable fails.
            return engine.fail();
        }
        return cont;
    }
}
