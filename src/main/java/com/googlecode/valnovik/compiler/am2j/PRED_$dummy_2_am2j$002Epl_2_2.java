/*
 * Second clause of the two-argument predicate: it reads both argument registers, binds nothing and
 * succeeds by returning the stored continuation.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final
class PRED_$dummy_2_am2j$002Epl_2_2 extends Operation {

PRED_$dummy_2_am2j$002Epl_2_2 () {
}

public Operation exec (Prolog engine) {
Term a1 = engine.areg1;
Term a2 = engine.areg2;
return engine.cont;
}

}
