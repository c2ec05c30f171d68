/*
 * Second clause: writes the first argument unchanged through the second argument, which write_2
 * receives as its first parameter, and then continues.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_write_2;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final
class PRED_$dummy_6_am2j$002Epl_2_2 extends Operation {

PRED_$dummy_6_am2j$002Epl_2_2 () {
}

public Operation exec (Prolog engine) {
Term a1 = engine.areg1;
Term a2 = engine.areg2;
Operation p1 = engine.cont;
return new PRED_write_2(a2, a1, p1);

}

}
