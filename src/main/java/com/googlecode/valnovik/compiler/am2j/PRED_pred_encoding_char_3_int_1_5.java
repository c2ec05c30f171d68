/*
 * Removes the choice point and runs alternative 7 as this chain's last option.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_pred_encoding_char_3_int_1_5 extends Operation{

public Operation exec(final Prolog engine) {
     
	return engine.trust(PRED_pred_encoding_char_3.pred_encoding_char_3_7);
}
}
