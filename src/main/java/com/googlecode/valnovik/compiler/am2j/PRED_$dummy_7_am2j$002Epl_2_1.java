/*
 * First clause: it calls java_integer on the first argument and, if that succeeds, cuts away
 * clause 2 through the $cut goal; otherwise clause 2 runs.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_$cut_1;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_$dummy_7_am2j$002Epl_2_1 extends Operation {

PRED_$dummy_7_am2j$002Epl_2_1 () {
}

public Operation exec (Prolog engine) {
Term a1 = engine.areg1;
Term a2 = engine.areg2;
Operation p1 = engine.cont;
Term x1 = new VariableTerm(engine);
if (!x1.unify(new IntegerTerm(engine.B0), engine.trail)) return engine.fail();

// The cut is a goal here, not an inline engine.cut, because it must run after java_integer
// succeeds.
Operation g0 = new PRED_$cut_1(x1, p1);
return new PRED_java_integer_1(a1 , g0);
}

}
