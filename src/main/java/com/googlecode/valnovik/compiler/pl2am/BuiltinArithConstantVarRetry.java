package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

/**
 * Second alternative when arg1 is a variable: try 'pi'.
 */
final class BuiltinArithConstantVarRetry extends Operation {

    public Operation exec(Prolog engine) {
	// Reuses the same choicepoint, moving its next alternative to varTrust before trying 'pi'.
	return engine.retry(PRED_builtin_arith_constant_1.piClause, PRED_builtin_arith_constant_1.varTrust);
    }
}
