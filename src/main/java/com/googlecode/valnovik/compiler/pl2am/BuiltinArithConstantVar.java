package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

/**
 * First alternative when arg1 is a variable: try 'random'.
 */
final class BuiltinArithConstantVar extends Operation {

    public Operation exec(Prolog engine) {
	// Pushes a choicepoint whose retry target is varRetry, so backtracking after 'random' goes on
	// to 'pi'.
	return engine.jtry1(PRED_builtin_arith_constant_1.randomClause, PRED_builtin_arith_constant_1.varRetry);
    }
}
