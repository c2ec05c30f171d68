/*
 * Hands control to flatten_list_3_3 through engine.trust, which makes it the last alternative of
 * its choice point.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_flatten_list_3_var_2 extends Operation
{
	@Override
	public Operation exec(final Prolog engine)
	{
		return engine.trust(PRED_flatten_list_3.flatten_list_3_3);
	} // exec()
	
} // class PRED_flatten_list_3_var_2
