/*
 * Starts the clause chain of '$listing'/2 by trying $listing_2_1 first, with $listing_2_var_1 as
 * the alternative on failure.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$listing_2_var extends Operation
{
	
	public Operation exec(Prolog engine)
	{
		return engine.jtry2(PRED_$listing_2.$listing_2_1, PRED_$listing_2.$listing_2_var_1);
	}
}
