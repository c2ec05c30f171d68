package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$cut_1;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Clause for Module:Spec. It takes apart a ':' structure, or binds an unbound argument to a fresh
 * M:S. The module must be an atom. It then runs $dummy_1_pl2am$002Epl/1 on Spec, cuts the other
 * alternatives and calls assert_impt(Module, Spec).
 */
final class PRED_assert_import_1_2 extends Operation {
	public Operation exec(Prolog engine) {
		Term a1 = engine.areg1;
		Operation cont = engine.cont;

		Term t3;
		Term t2;
		Operation cont2;
		Operation cont1;
		Term a2 = a1.dereference();
		if (a2.isStructure()) {
			if (!PRED_assert_import_1.colon
					.equals(((StructureTerm) a2).functor()))
				return engine.fail();
			Term[] a = ((StructureTerm) a2).args();
			t3 = a[0];
			t2 = a[1];
		} else if (a2.isVariable()) {
			t3 = new VariableTerm(engine);
			t2 = new VariableTerm(engine);
			{
				Term[] t = { t3, t2 };
				((VariableTerm) a2).bind(new StructureTerm(
						PRED_assert_import_1.colon, t), engine.trail);
			}
		} else
			return engine.fail();
		// a2 is reused as the cut variable; the argument term is no longer needed after its parts
		// were taken out.
		a2 = new VariableTerm(engine); // local var
		if (!a2.unify(new IntegerTerm(engine.B0), engine.trail))
			return engine.fail();
		t3 = t3.dereference();
		if (!t3.isSymbol())
			return engine.fail();
		cont2 = new PRED_assert_impt_2(t3, t2, cont);
		cont1 = new PRED_$cut_1(a2, cont2);
		// The check on Spec runs before the cut, so if it fails the error clause can still be
		// tried; only after it succeeds are the alternatives removed.
		return new PRED_$dummy_1_pl2am$002Epl_1(t2, cont1);
	}
}
