/*
 * Handles the cut atom and binds an unbound first argument to it. After committing, both the
 * second argument and the single output element become $cut(V) with one fresh V, so arg3 becomes
 * ['$cut'(V)|arg4].
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_pretreat_body0_4_2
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

	x0 = arg1.dereference();
	if (x0.isSymbol()) {
	    if (! x0.equals(PRED_pretreat_body0_4.CUT)) {
		return engine.fail();
	    }
	} else if (x0.isVariable()) {
	    ((VariableTerm)x0).bind(PRED_pretreat_body0_4.CUT, engine.trail);
	} else {
	    return engine.fail();
	}
	// The commit comes before arg2 is unified. A second argument that does not match $cut/1
	// therefore fails the whole call rather than trying later clauses.
	engine.neckCut();
	x1 = new VariableTerm(engine);
	Term[] args = new Term[1];
	args[0] = x1;
	x0 = new StructureTerm(PRED_pretreat_body0_4.CUT_1, args);
	if (! arg2.unify(x0, engine.trail)) {
	    return engine.fail();
	}
	x0 = new VariableTerm(engine);
	if (! x0.unify(arg3, engine.trail)) {
	    return engine.fail();
	}
	// A second $cut structure is built around the same x1, so the V in arg2 and the V in the
	// output are one variable.
	args = new Term[1];
	args[0] = x1;
	x2 = new StructureTerm(PRED_pretreat_body0_4.CUT_1, args);
	if (! x0.unify(new ListTerm(x2, arg4), engine.trail)) {
	    return engine.fail();
	}
	return cont;
    }
}
