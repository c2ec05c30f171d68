/*
 * Checks the dereferenced first argument register against PRED_builtin_inline_predicates_1.s67. A
 * structure with that functor passes, an unbound variable is bound to a new s67 structure of two
 * fresh variables, and any other term fails; success returns engine.cont.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_builtin_inline_predicates_1_67 extends Operation
{
	public Operation exec(Prolog engine)
	{
		Term a1 = engine.areg1;
		Operation cont = engine.cont;
		Term t0 = a1.dereference();
		if (t0.isStructure()) {
			if (!PRED_builtin_inline_predicates_1.s67.equals(((StructureTerm)t0).functor())) {
				return engine.fail();
			}
			Term[] args = ((StructureTerm)t0).args();
		} else if (t0.isVariable()) {
			// Recording the binding on the trail lets backtracking undo it.
			Term[] args = { new VariableTerm(engine), new VariableTerm(engine) };
			((VariableTerm)t0).bind(new StructureTerm(PRED_builtin_inline_predicates_1.s67, args), engine.trail);
		} else {
			return engine.fail();
		}
		return cont;
	}
}
