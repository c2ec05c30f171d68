/*
 * Clause 1 of precomp_call/6 in continuation-passing style. The goals are built from last to first
 * and the outermost one is returned. At run time the clause/2 lookup of the flag runs first. A5 is
 * then passed on through unifications, meta_predicates(A3, A4, Modes) is looked up, the cut
 * commits, package_name(P) is looked up, and precomp_closure/6 runs with Modes, A1, P, A2, A5 and
 * A6.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$cut_1;
import com.googlecode.valnovik.builtin.PRED_$unify_2;
import com.googlecode.valnovik.builtin.PRED_clause_2;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_precomp_call_6_1 extends Operation {

	@Override
	public Operation exec(Prolog engine) {
		Term a1 = engine.areg1;
		Term a2 = engine.areg2;
		Term a3 = engine.areg3;
		Term a4 = engine.areg4;
		Term a5 = engine.areg5;
		Term a6 = engine.areg6;
		Operation cont = engine.cont;
		
		// The cut level is taken from B0 now, before the clause/2 calls push their own choice
		// points.
		Term cutLevel = new VariableTerm(engine);
		if (!cutLevel.unify(new IntegerTerm(engine.B0), engine.trail))
			return engine.fail();
		
		Term f1 = new VariableTerm(engine);
		Term f2 = new VariableTerm(engine);
		Term[] f3args = {a3, a4, f2};
		Term f3 = new StructureTerm(PRED_precomp_call_6.metaPredicates, f3args);
		Term[] f4args = {PRED_precomp_call_6.moduleName, f3};
		Term f4 = new StructureTerm(PRED_precomp_call_6.colon, f4args);
		Term f5 = new VariableTerm(engine);
		Term f6 = new VariableTerm(engine);
		Term[] f7args = {f6};
		Term f7 = new StructureTerm(PRED_precomp_call_6.packageName, f7args);
		Term[] f8args = {PRED_precomp_call_6.moduleName, f7};
		Term f8 = new StructureTerm(PRED_precomp_call_6.colon, f8args);
		Term f9 = new VariableTerm(engine);
		Operation f10 = new PRED_precomp_closure_6(f2, a1, f6, a2, f9, a6, cont);
		Operation f11 = new PRED_$unify_2(f9, f5, f10);
		Operation f12 = new PRED_clause_2(f8, new VariableTerm(engine), f11);
		// Cutting after the meta_predicates lookup commits to the first match, so neither the
		// precomp_call_6_2 fallback nor other matching declarations are tried afterwards.
		Operation cc = new PRED_$cut_1(cutLevel, f12);

		Operation f13 = new PRED_$unify_2(f5, f1, cc);
		Operation f14 = new PRED_clause_2(f4, new VariableTerm(engine), f13);
		Operation f15 = new PRED_$unify_2(f1, a5, f14);
		return new PRED_clause_2(PRED_precomp_call_6.qualifiedFlag, new VariableTerm(engine), f15);
	}
	
}
