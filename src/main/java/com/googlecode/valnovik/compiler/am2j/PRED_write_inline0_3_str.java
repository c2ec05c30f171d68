/*
 * Looks up the goal's functor in PRED_write_inline0_3.str; a functor missing from the table falls
 * back to clause 58.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_inline0_3_str extends Operation {
    @Override
    public Operation exec(Prolog engine) {
        return engine.switch_on_hash(PRED_write_inline0_3.str, PRED_write_inline0_3.write_inline0_3_58);
    }
}
