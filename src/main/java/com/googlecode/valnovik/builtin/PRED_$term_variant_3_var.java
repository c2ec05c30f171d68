/*
 * First step of the chain that tries all five clauses in order: runs clause 1 and records var_1 as
 * the alternative for backtracking.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

/**
 * @see com.googlecode.valnovik.builtin.PRED_$term_variant_3
 */

final class PRED_$term_variant_3_var
    extends Operation {
    public Operation exec(Prolog engine) {
        return engine.jtry3(PRED_$term_variant_3.$term_variant_3_1, PRED_$term_variant_3.$term_variant_3_var_1);
    }
}
