/*
 * Handles M:Spec: it matches Spec against ':'/2, or binds an unbound Spec to a fresh pkg:spec,
 * commits, and then calls '$listing'/2 again with the inner spec and M as package.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * M:Spec lists Spec in package M.
 */
final class PRED_$listing_2_2 extends Operation
{
	public Operation exec(Prolog engine)
	{
		Term a1 = engine.areg1;
		Operation cont = engine.cont;
		
		Term pkg;
		Term spec;
		Term t1 = a1.dereference();
		if (t1.isStructure()) {
			// A structure with any other functor fails to the next alternative, and ':'/2
			// guarantees exactly two args.
			if (!PRED_$listing_2.colonFunctor.equals(((StructureTerm)t1).functor()))
				return engine.fail();
			Term[] args = ((StructureTerm)t1).args();
			pkg = args[0];
			spec = args[1];
		} else if (t1.isVariable()) {
			// The binding goes on the trail, so backtracking undoes it.
			pkg = new VariableTerm(engine);
			spec = new VariableTerm(engine);
			Term[] args = { pkg, spec };
			((VariableTerm)t1).bind(new StructureTerm(PRED_$listing_2.colonFunctor, args), engine.trail);
		} else {
			return engine.fail();
		}
		// Commits to this clause once its head has matched.
		engine.neckCut();
		// The caller's package is replaced by M, so foo:bar/1 lists bar/1 in package foo.
		return new PRED_$listing_2(spec, pkg, cont);
	}
}
