package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

/**
 * Entry point of the predicate. It picks a clause chain from the type of the first argument.
 */
final class PRED_precompile_is_4_top extends Operation
{
    public Operation exec(Prolog engine) 
    {
	// This runs before any indexing choice point is pushed, so a later neck cut also removes the
	// choice points the chains create.
	engine.setB0();
	// Floats and atoms match only the clauses for any term, as integers do.
	return engine.switch_on_term(PRED_precompile_is_4.precompile_is_4_var,
				     PRED_precompile_is_4.precompile_is_4_int,
				     PRED_precompile_is_4.precompile_is_4_int,
				     PRED_precompile_is_4.precompile_is_4_int,
				     PRED_precompile_is_4.precompile_is_4_str,
				     PRED_precompile_is_4.precompile_is_4_lis);
    }
}
