/*
 * On backtracking from clause 2, points the choice point at int_3 and runs clause 3; clause 4 has
 * no step in this chain.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

/**
 * @see com.googlecode.valnovik.builtin.PRED_$term_variant_3
 */

final class PRED_$term_variant_3_int_2
    extends Operation {
    public Operation exec(Prolog engine) {
        return engine.retry(PRED_$term_variant_3.$term_variant_3_3, PRED_$term_variant_3.$term_variant_3_int_3);
    }
}
