/*
 * Pushes a choice point over three argument registers and runs alternative 1, recording int_0_1 as
 * the resume point.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_pred_encoding_char_3_int_0 extends Operation{

public Operation exec(final Prolog engine) {
     
	return engine.jtry3(PRED_pred_encoding_char_3.pred_encoding_char_3_1,
       PRED_pred_encoding_char_3.pred_encoding_char_3_int_0_1);
}
}
