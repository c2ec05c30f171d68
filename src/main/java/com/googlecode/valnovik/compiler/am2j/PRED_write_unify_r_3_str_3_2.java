/*
 * The last alternative in this chain: it removes the choice point and runs clause 8 with no
 * further fallback.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_unify_r_3_str_3_2 extends Operation {
    @Override
    public final Operation exec(Prolog engine) {
        return engine.trust(PRED_write_unify_r_3.write_unify_r_3_8);
    }
}
