/*
 * Starts a three-clause chain for write_unify_w_3: clause 1 is tried first, with
 * write_unify_w_3_str_3_1 as the fallback.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_unify_w_3_str_3 extends Operation {
    @Override
    public Operation exec(Prolog engine) {
        return engine.jtry3(PRED_write_unify_w_3.write_unify_w_3_1, PRED_write_unify_w_3.write_unify_w_3_str_3_1);
    }
}
