/*
 * Third step of the chain starting at clause 2: it retries with clause 4 and leaves lis_3 as the
 * next alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_gen_unify_8_lis_2 extends Operation {
    public Operation exec(Prolog engine) {
        return engine.retry(PRED_gen_unify_8.gen_unify_8_4,
                            PRED_gen_unify_8.gen_unify_8_lis_3);
    }
}
