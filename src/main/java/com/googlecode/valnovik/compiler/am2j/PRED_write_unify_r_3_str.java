/*
 * Dispatches a structure instruction on its functor through the table str; a functor missing from
 * the table goes to write_unify_r_3_int.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_unify_r_3_str extends Operation {
    @Override
    public Operation exec(Prolog engine) {
        return engine.switch_on_hash(PRED_write_unify_r_3.str, PRED_write_unify_r_3.write_unify_r_3_int);
    }
}
