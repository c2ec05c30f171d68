/*
 * Sixth step of the chain starting at clause 1: it retries with clause 6 and leaves var_6 as the
 * next alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_gen_unify_8_var_5 extends Operation {
    public Operation exec(Prolog engine) {
        return engine.retry(PRED_gen_unify_8.gen_unify_8_6,
                            PRED_gen_unify_8.gen_unify_8_var_6);
    }
}
