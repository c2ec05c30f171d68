/*
 * Picks a chain from the Int table by the first argument's key, or uses the nil chain when no
 * entry matches.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_pred_encoding_char_3_int extends Operation{

public Operation exec(final Prolog engine) {
    return engine.switch_on_hash(PRED_pred_encoding_char_3.Int,
           PRED_pred_encoding_char_3.pred_encoding_char_3_nil);
}
}
