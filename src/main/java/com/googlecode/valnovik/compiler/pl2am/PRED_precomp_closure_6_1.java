/*
 * Base clause of precomp_closure/6. The mode, argument and spec lists must each be [] or an
 * unbound variable, which is then bound to [] on the trail. The output list is closed by unifying
 * A5 with A6.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_precomp_closure_6_1 extends Operation {

    @Override
	public Operation exec(Prolog engine) {
        Term a1 = engine.areg1;
        Term a2 = engine.areg2;
        Term a3 = engine.areg3;
        Term a4 = engine.areg4;
        Term a5 = engine.areg5;
        Term a6 = engine.areg6;
        Operation cont = engine.cont;
        
		Term d1 = a1.dereference();
		if (d1.isSymbol()) {
			if (!d1.equals(PRED_precomp_closure_6.emptyList))
				return engine.fail();
		} else if (d1.isVariable()) {
			((VariableTerm)d1).bind(PRED_precomp_closure_6.emptyList, engine.trail);
		} else
			return engine.fail();
		
        Term d2 = a2.dereference();
		if (d2.isSymbol()) {
			if (!d2.equals(PRED_precomp_closure_6.emptyList))
				return engine.fail();
		} else if (d2.isVariable()) {
			((VariableTerm)d2).bind(PRED_precomp_closure_6.emptyList, engine.trail);
		} else
			return engine.fail();
		
        // The third argument is not checked here; only the spec list in A4 has to be empty.
        Term d3 = a4.dereference();
		if (d3.isSymbol()) {
			if (!d3.equals(PRED_precomp_closure_6.emptyList))
				return engine.fail();
		} else if (d3.isVariable()) {
			((VariableTerm)d3).bind(PRED_precomp_closure_6.emptyList, engine.trail);
		} else
			return engine.fail();

        if (!a5.unify(a6, engine.trail))
        	return engine.fail();
		
		// neckCut discards the clauses still queued for this call, so an unbound mode list that
		// matched [] is not retried as a list.
		engine.neckCut();
		
		return cont;	
    }

}
