/*
 * Retries with clause 6 and leaves write_unify_w_3_var_6 as the next alternative in the chain for
 * unbound instructions.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_unify_w_3_var_5 extends Operation {
    @Override
    public Operation exec(Prolog engine) {
        return engine.retry(PRED_write_unify_w_3.write_unify_w_3_6, PRED_write_unify_w_3.write_unify_w_3_var_6);
    }
}
