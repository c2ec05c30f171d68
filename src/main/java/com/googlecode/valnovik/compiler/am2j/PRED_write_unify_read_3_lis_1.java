/*
 * The last alternative of the list chain: it removes the choice point and runs clause 3 with no
 * fallback.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_unify_read_3_lis_1 extends Operation {
    public final Operation exec(Prolog engine){
	return engine.trust(PRED_write_unify_read_3.write_unify_read_3_3);
    }
}
