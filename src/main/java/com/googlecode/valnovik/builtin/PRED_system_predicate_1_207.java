/*
 * Checks argument register 1 against the functor PRED_system_predicate_1.s207 and returns the
 * engine's saved continuation on success; structures with another functor and terms that are
 * neither structures nor variables fail.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_system_predicate_1_207 extends Operation {
    public Operation exec(Prolog engine) {
	Term a1 = engine.areg1;
	Operation cont = engine.cont;
	Term t1;
	t1 = a1.dereference();
	if (t1.isStructure()) {
	    if (!PRED_system_predicate_1.s207.equals(((StructureTerm)t1).functor()))
		return engine.fail();
	    Term[] args = ((StructureTerm)t1).args();
	} else if (t1.isVariable()) {
	    // An unbound argument is bound to a fresh structure with two new variables as arguments,
	    // and the binding is recorded on the trail so backtracking undoes it.
	    Term[] args = new Term[2];
	    args[0] = new VariableTerm(engine);
	    args[1] = new VariableTerm(engine);
	    ((VariableTerm)t1).bind(new StructureTerm(PRED_system_predicate_1.s207, args), engine.trail);
	} else {
	    return engine.fail();
	}
	return cont;
    }
}
