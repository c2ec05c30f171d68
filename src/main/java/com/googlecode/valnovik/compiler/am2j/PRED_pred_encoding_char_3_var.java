/*
 * Chain for an unbound first argument. It pushes a three-register choice point, runs alternative 1
 * and resumes at var_1.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_pred_encoding_char_3_var extends Operation{

public Operation exec(final Prolog engine) {
    return engine.jtry3(PRED_pred_encoding_char_3.pred_encoding_char_3_1,
       PRED_pred_encoding_char_3.pred_encoding_char_3_var_1);
}
}
