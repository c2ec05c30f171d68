/*
 * Handles a plain Spec: a bare atom Name becomes Name/A with a fresh A, so every arity matches,
 * and anything else is passed on unchanged.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_$listing_2_3 extends Operation
{
	public Operation exec(Prolog engine)
	{
		Term a1 = engine.areg1;
		Term a2 = engine.areg2;
		Operation cont = engine.cont;
		
		// foo becomes foo/A, while a Name/Arity term such as foo/2 stays as it is.
		Term spec = a1.dereference().isSymbol()
			? new StructureTerm(PRED_$clause_internal_5.SLASH, new Term[] {a1, new VariableTerm(engine)}) : a1;
		return new PRED_$listing_dynamic_clause_2(a2, spec, cont);
	}
}
