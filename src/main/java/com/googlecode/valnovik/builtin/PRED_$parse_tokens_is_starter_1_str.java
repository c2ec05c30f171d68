/*
 * Dispatches a structure argument through the str table to its clauses; anything not found in that
 * table goes to fail_0.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$parse_tokens_is_starter_1_str extends Operation {
    public Operation exec(Prolog engine) {
        return engine.switch_on_hash(PRED_$parse_tokens_is_starter_1.str, PRED_$parse_tokens_is_starter_1.fail_0);
    }
}
