/*
 * Last step of the chain starting at clause 1: it trusts clause 7, removing the choice point
 * before running it.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_gen_unify_8_var_6 extends Operation {
    public Operation exec(Prolog engine) {
        return engine.trust(PRED_gen_unify_8.gen_unify_8_7);
    }
}
