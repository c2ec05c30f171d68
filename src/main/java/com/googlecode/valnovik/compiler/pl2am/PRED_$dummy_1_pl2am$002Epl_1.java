/*
 * Checks one import item. It succeeds only for the star atom, or for an F/A structure whose F is a
 * symbol and whose A is an integer; everything else fails, and nothing is bound.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * What an import names from a package: ( X == '*' ; X = F/A, atom(F), integer(A) ).
 */
final class PRED_$dummy_1_pl2am$002Epl_1 extends Predicate.P1 {
	public PRED_$dummy_1_pl2am$002Epl_1(Term a1, Operation cont) {
		arg1 = a1;
		this.cont = cont;
	}

	public Operation exec(Prolog engine) {
		Term x = arg1.dereference();
		// This is an identity test against the interned star symbol; an unbound item fails this
		// test and the next one.
		if (x == PRED_assert_import_1.star)
			return cont;
		// s1 is the / functor with arity 2, so args()[0] is F and args()[1] is A.
		if (x.isStructure() && ((StructureTerm) x).functor() == PRED_assert_dynamic_1.s1
				&& ((StructureTerm) x).args()[0].dereference().isSymbol()
				&& ((StructureTerm) x).args()[1].dereference().isInteger())
			return cont;
		return engine.fail();
	}
}
