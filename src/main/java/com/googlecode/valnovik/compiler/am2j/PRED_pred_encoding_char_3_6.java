/*
 * Accepts a1 when its value lies between si9 and si10, bounds included, then cuts. It sets a2 to
 * [si8|Vc] with a fresh Vc and hands a1, Vc and a3 to PRED_pred_encoding_hex_3, which runs before
 * cont.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Arithmetic;
import com.googlecode.valnovik.lang.BuiltinException;
import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_pred_encoding_char_3_6 extends Operation{

public Operation exec(final Prolog engine) {
    Term a1 = engine.areg1;
    Term a2 = engine.areg2;
    Term a3 = engine.areg3;
    final Operation cont = engine.cont;
    Term v1, t1, v2, vc, x1, x2;
    // remember the choice point to cut back to
    x1 = new VariableTerm(engine);
    v1 = x1;
    // B0 is stored as an integer term so the cut after the range tests can return to it.
    if (!v1.unify(new IntegerTerm(engine.B0), engine.trail))
        return engine.fail();
    
    try {
        // Fails if si9 exceeds a1's value. Evaluation errors carry this goal.
        if (PRED_pred_encoding_char_3.si9.arithCompareTo(Arithmetic.evaluate(a1)) > 0) 
            return engine.fail();
    } catch (BuiltinException e) {
        e.goal = this;
        throw e;
    }
    
    try {
        // Fails if a1's value exceeds si10.
        if (Arithmetic.evaluate(a1).arithCompareTo(PRED_pred_encoding_char_3.si10) > 0) 
            return engine.fail();
    } catch (BuiltinException e) {
        e.goal = this;
        throw e;
    }
    
    x1 = new VariableTerm(engine);
    v2 = x1;
    if (!v2.unify(a2, engine.trail))
        return engine.fail();
    
    t1 = v1.dereference();
    if (!t1.isInteger()) 
        throw new IllegalTypeException("integer", t1);
    // Committing here means a later failure in the hex goal does not fall through to alternative
    // 7.
    engine.cut(((IntegerTerm)t1).intValue());
    
    x1 = new VariableTerm(engine);
    vc = x1;
    x2 = vc;
    x1 = PRED_pred_encoding_char_3.si8;
    // Vc stays unbound, so the rest of the list between Vc and a3 is left to the next goal.
    x1 = new ListTerm(x1, x2);
    if (!v2.unify(x1, engine.trail))
        return engine.fail();
    
    
    // Returning this operation instead of cont makes the engine run it next, with cont as its
    // continuation.
    return new PRED_pred_encoding_hex_3(a1, x2, a3, cont);
}
}
