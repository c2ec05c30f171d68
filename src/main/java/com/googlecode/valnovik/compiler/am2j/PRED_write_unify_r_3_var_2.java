/*
 * When clause 2 fails, runs clause 3 and moves the choice point on so the next failure resumes at
 * var_3.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_unify_r_3_var_2 extends Operation {
    @Override
    public final Operation exec(Prolog engine) {
        return engine.retry(PRED_write_unify_r_3.write_unify_r_3_3, PRED_write_unify_r_3.write_unify_r_3_var_3);
    }
}
