/*
 * Last step of the chain that skips clause 1: it trusts clause 3, removing the choice point before
 * running it.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_gen_unify_var_4_int_1 extends Operation {
    public Operation exec(Prolog engine) {
        return engine.trust(PRED_gen_unify_var_4.gen_unify_var_4_3);
    }
}
