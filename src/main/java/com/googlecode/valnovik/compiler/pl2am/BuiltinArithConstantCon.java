package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

/**
 * arg1 is a constant: jump to the matching clause, or fail.
 */
final class BuiltinArithConstantCon extends Operation {

    public Operation exec(Prolog engine) {
	// An atom absent from conTable fails without building any choicepoint.
	return engine.switch_on_hash(PRED_builtin_arith_constant_1.conTable, PRED_builtin_arith_constant_1.failOp);
    }
}
