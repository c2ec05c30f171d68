/*
 * End of the chain for unbound instructions: it pops the choice point and runs clause 8 as the
 * last alternative.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_unify_w_3_var_7 extends Operation {
    @Override
    public Operation exec(Prolog engine) {
        return engine.trust(PRED_write_unify_w_3.write_unify_w_3_8);
    }
}
