package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

// First argument is unbound: try every clause, starting with the first.
final
class PRED_assign_sreg0_3_var
	extends Operation
{
	@Override
	public Operation exec(Prolog engine) {
		// Clause 1 binds the variable to int. On backtracking, var_1 restores the registers and
		// goes on to the next clause.
		return engine.jtry3(PRED_assign_sreg0_3.assign_sreg0_3_1, PRED_assign_sreg0_3.assign_sreg0_3_var_1);
	}
}
