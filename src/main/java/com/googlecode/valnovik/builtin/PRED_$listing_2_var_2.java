/*
 * Last alternative of $listing/2's choice point: trust removes that choice point, then runs clause
 * $listing_2_3.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$listing_2_var_2 extends Operation
{
	
	public Operation exec(Prolog engine)
	{
		return engine.trust(PRED_$listing_2.$listing_2_3);
	}
}
