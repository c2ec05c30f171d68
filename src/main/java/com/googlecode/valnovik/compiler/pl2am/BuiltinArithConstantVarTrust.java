package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

/**
 * Last alternative when arg1 is a variable: try 'e'.
 */
final class BuiltinArithConstantVarTrust extends Operation {

    public Operation exec(Prolog engine) {
	// Pops the choicepoint before 'e', because no alternative is left after it.
	return engine.trust(PRED_builtin_arith_constant_1.eClause);
    }
}
