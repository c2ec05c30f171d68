/*
 * Fifth step of the unbound-argument chain: retry runs $parse_tokens_is_starter_1_5 and keeps
 * var_5 as the alternative for the next backtrack.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$parse_tokens_is_starter_1_var_4 extends Operation {
    public Operation exec(Prolog engine) {
        return engine.retry(PRED_$parse_tokens_is_starter_1.$parse_tokens_is_starter_1_5, PRED_$parse_tokens_is_starter_1.$parse_tokens_is_starter_1_var_5);
    }
}
