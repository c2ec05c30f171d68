/*
 * Runs alternative 2 after alternative 1 fails and moves the choice point's resume target to
 * var_2.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_pred_encoding_char_3_var_1 extends Operation{

public Operation exec(final Prolog engine) {
    return engine.retry(PRED_pred_encoding_char_3.pred_encoding_char_3_2,
        PRED_pred_encoding_char_3.pred_encoding_char_3_var_2);
}
}
