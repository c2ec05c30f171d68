/*
 * Hands the goal and the list ends arg3 and arg4 to pretreat_builtin, and commits once that call
 * succeeds.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$cut_1;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_pretreat_body0_4_10
extends Operation
{

    public Operation exec(Prolog engine)
    {
	Term arg1 = engine.areg1;
	Term arg2 = engine.areg2;
	Term arg3 = engine.areg3;
	Term arg4 = engine.areg4;
	Operation cont = engine.cont;
	Term x0;

	x0 = new VariableTerm(engine);
	if (! x0.unify(new IntegerTerm(engine.B0), engine.trail)) {
	    return engine.fail();
	}
	// $cut(B0) runs only after pretreat_builtin succeeds. If that call fails, nothing is cut and
	// later clauses still run.
	cont = new PRED_$cut_1(x0, cont);
	return new PRED_pretreat_builtin_3(arg1, arg3, arg4, cont);
    }
}
