/*
 * Last try of is_post_in_op/1: trust drops the choice point and runs
 * $parse_tokens_is_post_in_op_1_3.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$parse_tokens_is_post_in_op_1_var_2 extends Operation {
    public Operation exec(Prolog engine) {
        return engine.trust(PRED_$parse_tokens_is_post_in_op_1.$parse_tokens_is_post_in_op_1_3);
    }
}
