/*
 * Backtrack target of the choice point opened by $listing_dynamic_clause_2: trust drops that
 * choice point and runs the second clause.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$listing_dynamic_clause_2_sub_1 extends Operation
{
	
	public Operation exec(Prolog engine)
	{
		return engine.trust(PRED_$listing_dynamic_clause_2.$listing_dynamic_clause_2_2);
	}
}
