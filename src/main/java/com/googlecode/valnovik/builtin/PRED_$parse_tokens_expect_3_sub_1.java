/*
 * Last alternative of expect/3: trust removes the choice point and continues with
 * $parse_tokens_expect_3_2.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$parse_tokens_expect_3_sub_1 extends Operation {
    public Operation exec(Prolog engine) {
        return engine.trust(PRED_$parse_tokens_expect_3.$parse_tokens_expect_3_2);
    }
}
