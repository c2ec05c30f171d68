/*
 * Second step of the chain for first arguments that may be void: it retries with clause 2 and
 * keeps var_2 as the final alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_gen_unify_var_4_var_1 extends Operation {
    public Operation exec(Prolog engine) {
        return engine.retry(PRED_gen_unify_var_4.gen_unify_var_4_2,
                            PRED_gen_unify_var_4.gen_unify_var_4_var_2);
    }
}
