/*
 * Matches the first argument against the functor s15: a structure with an equal functor or an
 * unbound variable succeeds, and any other term fails.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/*
 * Clause whose argument is a term with functor s15 and two arguments.
 */
final class PRED_builtin_inline_predicates_1_15 extends Operation {

    public Operation exec(Prolog engine) {
	Term arg1       = engine.areg1;
	Operation cont  = engine.cont;
	Term a1 = arg1.dereference();
	if (a1.isStructure()) {
	    // Only the functor is compared; the argument values are never inspected, so any arguments
	    // are accepted.
	    if (!(PRED_builtin_inline_predicates_1.s15.equals(((StructureTerm) a1).functor()))) {
		return engine.fail();
	    }
	    ((StructureTerm) a1).args();
	} else if (a1.isVariable()) {
	    // An unbound argument is bound to a new s15 term whose two arguments are distinct fresh
	    // variables.
	    Term[] args = new Term[2];
	    args[0] = new VariableTerm(engine);
	    args[1] = new VariableTerm(engine);
	    ((VariableTerm) a1).bind(new StructureTerm(PRED_builtin_inline_predicates_1.s15, args), engine.trail);
	} else {
	    return engine.fail();
	}
	return cont;
    }
}
