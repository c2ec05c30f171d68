/*
 * Reads both argument registers and the continuation from the engine, then checks areg1 against YF
 * and areg2 against POSTFIX in that order: a variable is bound to the atom on engine.trail, an
 * atom must equal it, and the clause returns the saved continuation only when both pass.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

// op_specifier(yf, postfix).
final class PRED_$op_specifier_2_7 extends Operation {
    public Operation exec(Prolog engine) {
        Term a1 = engine.areg1;
        Term a2 = engine.areg2;
        Operation p1 = engine.cont;
        a1 = a1.dereference();
        if (a1.isSymbol()) {
            if (!a1.equals(PRED_$op_specifier_2.YF))
                return engine.fail();
        } else if (a1.isVariable()) {
            ((VariableTerm) a1).bind(PRED_$op_specifier_2.YF,
                                     engine.trail);
        } else {
	    // Any other term, such as a number or compound, can never match the atom, so the clause
	    // fails.
	    return engine.fail();
        }
        a2 = a2.dereference();
        if (a2.isSymbol()) {
            if (!a2.equals(PRED_$op_specifier_2.POSTFIX))
                return engine.fail();
        } else if (a2.isVariable()) {
            ((VariableTerm) a2).bind(PRED_$op_specifier_2.POSTFIX,
                                     engine.trail);
        } else {
	    return engine.fail();
        }
        // Both checks passed, so the continuation read at entry is returned.
        return p1;
    }
}
