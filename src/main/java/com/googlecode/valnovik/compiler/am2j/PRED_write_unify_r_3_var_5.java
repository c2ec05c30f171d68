/*
 * When clause 5 fails, runs clause 6 and moves the choice point on so the next failure resumes at
 * var_6.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_unify_r_3_var_5 extends Operation {
    @Override
    public final Operation exec(Prolog engine) {
        return engine.retry(PRED_write_unify_r_3.write_unify_r_3_6, PRED_write_unify_r_3.write_unify_r_3_var_6);
    }
}
