/*
 * Middle alternative of $listing/2's choice point: retries clause $listing_2_2 and makes
 * $listing_2_var_2 the next alternative.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$listing_2_var_1 extends Operation
{
	
	public Operation exec(Prolog engine)
	{
		return engine.retry(PRED_$listing_2.$listing_2_2, PRED_$listing_2.$listing_2_var_2);
	}
}
