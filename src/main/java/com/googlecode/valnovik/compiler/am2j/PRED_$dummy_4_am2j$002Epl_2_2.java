/*
 * Second clause of the two-argument predicate: it reads both registers and succeeds at once,
 * writing nothing.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final
class PRED_$dummy_4_am2j$002Epl_2_2 extends Operation {

PRED_$dummy_4_am2j$002Epl_2_2 () {
}

public Operation exec (Prolog engine) {
Term a3 = engine.areg1;
Term a1 = engine.areg2;
return engine.cont;

}

}
