/*
 * Second clause, for facts: it matches the second argument against Head :- true, or binds it to
 * that shape if unbound, then commits with a neck cut. It then binds the head's variables to
 * numbered terms and writes the head, a full stop and a newline.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_$write_dynamic_clause_2_2 extends Operation {

    public Operation exec(Prolog engine) {
	Term a1 = engine.areg1;
	Term a2 = engine.areg2;
	Operation cont = engine.cont;

	Term t1 = a2.dereference();
	Term head;

	if (t1.isStructure()) {
	    if (!PRED_$write_dynamic_clause_2.neckFunctor.equals(((StructureTerm) t1).functor()))
		return engine.fail();

	    Term[] args = ((StructureTerm) t1).args();
	    head = args[0];
	    // Unification lets an unbound body become true. Any other body fails here, so the trust
	    // moves on to the rule clause.
	    if (!PRED_$write_dynamic_clause_2.trueAtom.unify(args[1], engine.trail))
		return engine.fail();
	} else if (t1.isVariable()) {
	    head      = new VariableTerm(engine);
	    Term[] args = {head, PRED_$write_dynamic_clause_2.trueAtom};
	    ((VariableTerm) t1).bind(new StructureTerm(PRED_$write_dynamic_clause_2.neckFunctor, args),
					engine.trail);
	} else {
	    return engine.fail();
	}

	// Committing here keeps a printed fact from also being printed as a rule on backtracking.
	engine.neckCut();

	Operation c;

	c = new PRED_nl_0(cont);
	c = new PRED_write_1(PRED_$write_dynamic_clause_2.dot, c);
	c = new PRED_$write_dynamic_head_2(a1, head, c);
	// numbervars runs first, numbering the head's variables from 0. The final counter is bound to
	// a fresh variable that is never read.
	c = new PRED_numbervars_3(head, PRED_$write_dynamic_clause_2.zeroInt, new VariableTerm(engine), c);

	return c;
    }
}
