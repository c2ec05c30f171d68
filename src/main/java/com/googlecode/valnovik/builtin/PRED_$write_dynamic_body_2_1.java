/*
 * Clause for a conjunction A,B: it matches or builds ','(A,B), cuts away the other clauses, then
 * chains calls so that A is written, then s2 and a new line, then B, all at depth a2.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Clause for a conjunction: both goals at the same depth, the first followed by s2 and a new line.
 */
final class PRED_$write_dynamic_body_2_1 extends Operation {

    public Operation exec(Prolog engine) {
	Term a1 = engine.areg1;
	Term a2 = engine.areg2;
	Operation cont = engine.cont;

	Term t1 = a1.dereference();
	Term left;
	Term right;

	// An unbound body is bound on the trail to a fresh ','(L,R), so this clause still runs with L
	// and R unbound.
	if (t1.isStructure()) {
	    if (!PRED_$write_dynamic_body_2.s1.equals(((StructureTerm) t1).functor()))
		return engine.fail();

	    Term[] args = ((StructureTerm) t1).args();
	    left = args[0];
	    right = args[1];
	} else if (t1.isVariable()) {
	    left = new VariableTerm(engine);
	    right = new VariableTerm(engine);
	    Term[] args = {left, right};
	    ((VariableTerm) t1).bind(new StructureTerm(PRED_$write_dynamic_body_2.s1, args),
					engine.trail);
	} else {
	    return engine.fail();
	}

	// Once the body has matched, the neck cut drops the alternatives of the remaining clauses.
	engine.neckCut();

	Operation c;

	// The chain is built from its last step backwards because each call takes its successor; it
	// runs left, s2, nl, right, then cont.
	c = new PRED_$write_dynamic_body_2(right, a2, cont);
	c = new PRED_nl_0(c);
	c = new PRED_write_1(PRED_$write_dynamic_body_2.s2, c);
	c = new PRED_$write_dynamic_body_2(left, a2, c);

	return c;
    }
}
