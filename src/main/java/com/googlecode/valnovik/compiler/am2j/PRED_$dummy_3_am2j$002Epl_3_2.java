/*
 * Second clause of the three-argument predicate: it succeeds when the first argument unifies with
 * the third, leaves the second unused, and fails otherwise.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final
class PRED_$dummy_3_am2j$002Epl_3_2 extends Operation {

PRED_$dummy_3_am2j$002Epl_3_2 () {
}

public Operation exec (Prolog engine) {
Term a1 = engine.areg1;
Term a2 = engine.areg2;
Term a3 = engine.areg3;
Operation p1 = engine.cont;
if (!a1.unify(a3, engine.trail)) return engine.fail();
return p1;

}

}
