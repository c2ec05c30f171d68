/*
 * Tries clause 2 and leaves a choice point whose alternative is lis_1, so a failure falls back to
 * clause 3.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_unify_read_3_lis extends Operation {
    public final Operation exec(Prolog engine){
	return engine.jtry3(PRED_write_unify_read_3.write_unify_read_3_2, PRED_write_unify_read_3.write_unify_read_3_lis_1);
    }
}
