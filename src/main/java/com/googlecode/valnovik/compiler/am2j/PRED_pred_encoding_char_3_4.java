/*
 * Matches when a1 is the integer 95 or unbound, then commits. It unifies a2 with [si7|a3].
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_pred_encoding_char_3_4 extends Operation{

public Operation exec(final Prolog engine) {
    Term a1 = engine.areg1;
    Term a2 = engine.areg2;
    Term a3 = engine.areg3;
    final Operation cont = engine.cont;
    Term t1, x1, x2;
    x1 = a1;
    t1 = x1.dereference();
    // An unbound a1 is bound to si7 on the trail, so backtracking undoes the binding. Any
    // non-integer, non-variable term fails.
    if (t1.isInteger()) {
        if (((IntegerTerm)t1).intValue() != 95) 
            return engine.fail();
    } else if (t1.isVariable()) {
        ((VariableTerm)t1).bind(PRED_pred_encoding_char_3.si7, engine.trail);
    } else {
        return engine.fail();
    }
    // neckCut drops the remaining alternatives once the head test has passed.
    engine.neckCut();
    
    x1 = a2;
    x2 = PRED_pred_encoding_char_3.si7;
    // The head is si7 whether a1 came in as 95 or as a variable, so a3 = T yields a2 = [si7|T].
    x2 = new ListTerm(x2, a3);
    if (!x1.unify(x2, engine.trail))
        return engine.fail();
    
    
    return cont;
}
}
