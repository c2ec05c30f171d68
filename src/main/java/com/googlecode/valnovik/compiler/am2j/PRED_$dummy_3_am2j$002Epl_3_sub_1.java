/*
 * Retry step for the three-argument predicate; engine.trust passes control to the second clause as
 * the last alternative after clause 1 fails.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_$dummy_3_am2j$002Epl_3_sub_1 extends Operation {

PRED_$dummy_3_am2j$002Epl_3_sub_1 () {
}

public Operation exec (Prolog engine) {
return engine.trust(PRED_$dummy_3_am2j$002Epl_3.$dummy_3_am2j$002Epl_3_2);
}

}
