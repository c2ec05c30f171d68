package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/*
 * Clause whose argument is a term with functor s5 and one argument.
 */
final class PRED_builtin_inline_predicates_1_5 extends Operation {

    public Operation exec(Prolog engine) {
	Term arg1       = engine.areg1;
	Operation cont  = engine.cont;
	// Dereferenced so that a bound variable is matched by the term it points to.
	Term a1 = arg1.dereference();
	// Only the functor is compared, so the arity of s5 decides the match, not the argument values.
	if (a1.isStructure()) {
	    // A structure with the same name but another arity has a different functor and fails here.
	    if (!(PRED_builtin_inline_predicates_1.s5.equals(((StructureTerm) a1).functor()))) {
		return engine.fail();
	    }
	    ((StructureTerm) a1).args();
	} else if (a1.isVariable()) {
	    // An unbound variable becomes s5 applied to one fresh variable; the binding is trailed so
	    // it is undone on backtracking.
	    Term[] args = new Term[1];
	    // Exactly one argument, matching the one-argument functor s5 that the structure branch
	    // checks for.
	    args[0] = new VariableTerm(engine);
	    ((VariableTerm) a1).bind(new StructureTerm(PRED_builtin_inline_predicates_1.s5, args), engine.trail);
	} else {
	    return engine.fail();
	}
	// Both matching branches fall through to cont and leave no choice point.
	return cont;
    }
}
