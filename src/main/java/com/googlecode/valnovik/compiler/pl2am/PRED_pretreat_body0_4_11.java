/*
 * Wraps in call/1 a goal whose predicate is recorded as dynamic. functor/3 gives the goal's name
 * and arity, and clause/2 looks for a matching dynamic_predicates(Name, Arity) in this package's
 * module. On success the clause commits and arg3 becomes [call(Goal)|arg4].
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$cut_1;
import com.googlecode.valnovik.builtin.PRED_$unify_2;
import com.googlecode.valnovik.builtin.PRED_clause_2;
import com.googlecode.valnovik.builtin.PRED_functor_3;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_pretreat_body0_4_11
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
	Term x1;
	Term x2;

	x0 = new VariableTerm(engine);
	if (! x0.unify(new IntegerTerm(engine.B0), engine.trail)) {
	    return engine.fail();
	}
	x1 = new VariableTerm(engine);
	x2 = new VariableTerm(engine);
	Term[] args = new Term[2];
	args[0] = x1;
	args[1] = x2;
	Term x3 = new StructureTerm(PRED_pretreat_body0_4.DYNAMIC_PREDICATES_2, args);
	args = new Term[2];
	args[0] = PRED_pretreat_body0_4.PACKAGE_NAME;
	args[1] = x3;
	Term x4 = new StructureTerm(PRED_pretreat_body0_4.COLON_2, args);
	// X5 is bound to arg3 before the cut and to [call(Goal)|arg4] after it. A failure in that last
	// step therefore fails the whole call.
	Term x5 = new VariableTerm(engine);
	Term[] args_0 = new Term[1];
	args_0[0] = arg1;
	Term x2_0 = new StructureTerm(PRED_pretreat_body0_4.CALL_1, args_0);
	Term x6 = new ListTerm(x2_0, arg4);
	// The continuation chain is built backwards. At run time the order is functor, clause, X5 =
	// arg3, cut, then X5 = [call(Goal)|arg4].
	Operation cont_0 = new PRED_$unify_2(x5, x6, cont);
	Operation cont_1 = new PRED_$cut_1(x0, cont_0);
	Operation cont_2 = new PRED_$unify_2(x5, arg3, cont_1);
	Operation cont_3 = new PRED_clause_2(x4, new VariableTerm(engine), cont_2);
	return new PRED_functor_3(arg1, x1, x2, cont_3);
    }
}
