/*
 * Matches the first argument against Label:[] in either direction: a colon term is taken apart, an
 * unbound one is bound on the trail to a fresh Label:Rest, and any other term fails. Once the rest
 * unifies with [], the clause commits and hands a rebuilt Label:[] to write_java0 with a fresh
 * variable and the stream.
 */
package com.googlecode.valnovik.compiler.am2j;

import static com.googlecode.valnovik.compiler.am2j.PRED_write_java_2.*;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Clause 2: a label L:[] is written by write_java0/3, which opens its class.
 */
final class PRED_write_java_2_2 extends Operation {

	PRED_write_java_2_2() {
	}

	@Override
	public Operation exec(Prolog engine) {
		Term arg1 = engine.areg1;
		Term arg2 = engine.areg2;
		Operation cont = engine.cont;
		Term t = arg1.dereference();
		Term t0;
		Term t1;
		if (t.isStructure()) {
			if (!colonFunctor.equals(((StructureTerm) t).functor())) {
				return engine.fail();
			}
			Term[] a0 = ((StructureTerm) t).args();
			t0 = a0[0];
			t1 = a0[1];
		} else if (t.isVariable()) {
			t0 = new VariableTerm(engine);
			t1 = new VariableTerm(engine);
			((VariableTerm) t).bind(new StructureTerm(colonFunctor, new Term[] {t0, t1}), engine.trail);
		} else {
			return engine.fail();
		}
		// Unifying lets an unbound rest become [], while a:foo fails here and is left to clause 3.
		if (!nil.unify(t1, engine.trail)) {
			return engine.fail();
		}
		engine.neckCut();
		Term t2 = new StructureTerm(colonFunctor, new Term[] {t0, nil});
		return new PRED_write_java0_3(t2, new VariableTerm(engine), arg2, cont);
	}
}
