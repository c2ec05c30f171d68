/*
 * Starts the chain for first arguments that cannot be void: it tries clause 2 and keeps int_1 as
 * the alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_gen_unify_var_4_int extends Operation {
    public Operation exec(Prolog engine) {
        return engine.jtry4(PRED_gen_unify_var_4.gen_unify_var_4_2, PRED_gen_unify_var_4.gen_unify_var_4_int_1);
    }
}
