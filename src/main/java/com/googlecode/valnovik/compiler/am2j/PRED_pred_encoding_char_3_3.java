/*
 * Accepts a1 when its arithmetic value lies between si5 and si6, bounds included. It then commits
 * by cutting to the saved choice point and unifies a2 with the list [a1|a3].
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

final class PRED_pred_encoding_char_3_3 extends Operation{

public Operation exec(final Prolog engine) {
    Term a1 = engine.areg1;
    Term a2 = engine.areg2;
    Term a3 = engine.areg3;
    final Operation cont = engine.cont;
    Term v1, t1, v2, x1;
    // remember the choice point to cut back to
    x1 = new VariableTerm(engine);
    v1 = x1;
    // v1 holds B0, so the cut below can later drop the choice points of this predicate.
    if (!v1.unify(new IntegerTerm(engine.B0), engine.trail))
        return engine.fail();
    
    try {
        // Fails when si5 is greater than a1's value. Any BuiltinException from evaluation is
        // tagged with this goal before being rethrown.
        if (PRED_pred_encoding_char_3.si5.arithCompareTo(Arithmetic.evaluate(a1)) > 0) 
            return engine.fail();
    } catch (BuiltinException e) {
        e.goal = this;
        throw e;
    }
    
    try {
        // The upper test mirrors the lower one, so a value equal to si6 still passes.
        if (Arithmetic.evaluate(a1).arithCompareTo(PRED_pred_encoding_char_3.si6) > 0) 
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
    // The cut runs only after both range tests pass, so a failure after it does not retry later
    // alternatives.
    engine.cut(((IntegerTerm)t1).intValue());
    
    // a1 itself becomes the head, not its evaluated value. For example, a1 = 5 and a3 = T give a2
    // = [5|T].
    if (!v2.unify(new ListTerm(a1, a3), engine.trail))
        return engine.fail();
    
    
    return cont;
}
}
