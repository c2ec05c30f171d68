/*
 * Tries clause 1 first and leaves a choice point that resumes at str_0_1 if that clause fails.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_unify_r_3_str_0 extends Operation {
    @Override
    public final Operation exec(Prolog engine) {
        return engine.jtry3(PRED_write_unify_r_3.write_unify_r_3_1, PRED_write_unify_r_3.write_unify_r_3_str_0_1);
    }
}
