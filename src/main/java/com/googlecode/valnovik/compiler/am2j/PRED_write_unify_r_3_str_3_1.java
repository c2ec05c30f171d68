/*
 * When clause 1 fails, runs clause 5 and moves the choice point on so the next failure resumes at
 * str_3_2.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_unify_r_3_str_3_1 extends Operation {
    @Override
    public final Operation exec(Prolog engine) {
        return engine.retry(PRED_write_unify_r_3.write_unify_r_3_5, PRED_write_unify_r_3.write_unify_r_3_str_3_2);
    }
}
