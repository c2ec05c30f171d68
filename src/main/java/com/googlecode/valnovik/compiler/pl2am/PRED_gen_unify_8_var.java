/*
 * Backtracking chain that tries gen_unify_8 clause 1 first and leaves var_1 as the next
 * alternative for clauses 2 to 7.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_gen_unify_8_var extends Operation {
    public Operation exec(Prolog engine) {
        return engine.jtry8(PRED_gen_unify_8.gen_unify_8_1,
                            PRED_gen_unify_8.gen_unify_8_var_1);
    }
}
