/*
 * Starts the chain that tries all eight clauses in order: clause 1 runs first, and a failure
 * resumes at var_1.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_unify_r_3_var extends Operation {
    @Override
    public final Operation exec(Prolog engine) {
        return engine.jtry3(PRED_write_unify_r_3.write_unify_r_3_1, PRED_write_unify_r_3.write_unify_r_3_var_1);
    }
}
