/*
 * Runs alternative 6, the range clause that calls the hex goal, leaving int_1_5 as the final
 * resume point.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_pred_encoding_char_3_int_1_4 extends Operation{

public Operation exec(final Prolog engine) {
     
	return engine.retry(PRED_pred_encoding_char_3.pred_encoding_char_3_6,
        PRED_pred_encoding_char_3.pred_encoding_char_3_int_1_5);
}
}
