/*
 * Entry of the predicate. setB0 records the cut barrier before switch_on_term dispatches on the
 * first argument, sending it to the var chain, to the str target, or to the int target that four
 * of its slots share.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_unify_r_3_top extends Operation {
    @Override
    public final Operation exec(Prolog engine) {
        engine.setB0();
        return engine.switch_on_term(
            PRED_write_unify_r_3.write_unify_r_3_var, PRED_write_unify_r_3.write_unify_r_3_int,
            PRED_write_unify_r_3.write_unify_r_3_int, PRED_write_unify_r_3.write_unify_r_3_int, 
            PRED_write_unify_r_3.write_unify_r_3_str, PRED_write_unify_r_3.write_unify_r_3_int);
    }
}
