/*
 * Fact pairing fy with prefix, using the same check-or-bind steps on each argument as the fx fact.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

// op_specifier(fy, prefix).
final class PRED_$op_specifier_2_2 extends Operation {
    public Operation exec(Prolog engine) {
        Term a1 = engine.areg1;
        Term a2 = engine.areg2;
        Operation p1 = engine.cont;
        a1 = a1.dereference();
        if (a1.isSymbol()) {
            if (!a1.equals(PRED_$op_specifier_2.FY))
                return engine.fail();
        } else if (a1.isVariable()) {
            ((VariableTerm) a1).bind(PRED_$op_specifier_2.FY,
                                     engine.trail);
        } else {
	    // A compound or numeric first argument, such as 5, fails at once, without the second
	    // argument being examined.
	    return engine.fail();
        }
        a2 = a2.dereference();
        if (a2.isSymbol()) {
            if (!a2.equals(PRED_$op_specifier_2.PREFIX))
                return engine.fail();
        } else if (a2.isVariable()) {
            ((VariableTerm) a2).bind(PRED_$op_specifier_2.PREFIX,
                                     engine.trail);
        } else {
	    return engine.fail();
        }
        // Any bindings made above stay on the trail; returning p1 continues with the caller's
        // goals.
        return p1;
    }
}
