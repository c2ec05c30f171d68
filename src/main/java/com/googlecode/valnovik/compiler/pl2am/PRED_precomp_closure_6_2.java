/*
 * Clause for a ':' mode. It takes the head of the mode, argument and spec lists and asks
 * get_closure/3 for a closure C of the argument, using A3. On success it cuts, emits put_clo(C,
 * Spec) at the front of A5 and recurses on the three tails with the rest of the output list. For
 * example, modes [:], args [X] and specs [S] give A5 = [put_clo(C, S)|T], and the base clause then
 * unifies T with A6.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$cut_1;
import com.googlecode.valnovik.builtin.PRED_$unify_2;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_precomp_closure_6_2 extends Operation {

    @Override
	public Operation exec(Prolog engine) {
        // All registers are read up front because the sub-goals built below overwrite them before
        // the recursive call runs.
        Term a1 = engine.areg1;
        Term a2 = engine.areg2;
        Term a3 = engine.areg3;
        Term a4 = engine.areg4;
        Term a5 = engine.areg5;
        Term a6 = engine.areg6;
        Operation cont = engine.cont;
		
        Term d1 = a1.dereference();
		Term modeTail;
		if (d1.isList()) {
			// The mode head must unify with ':', so a variable mode element is bound to ':'.
			if (!PRED_precomp_closure_6.colon.unify(((ListTerm)d1).car(), engine.trail))
				return engine.fail();
			modeTail = ((ListTerm)d1).cdr();
		} else if (d1.isVariable()) {
			modeTail = new VariableTerm(engine);
			((VariableTerm)d1).bind(new ListTerm(PRED_precomp_closure_6.colon, modeTail), engine.trail);
		} else
			return engine.fail();

		Term d2 = a2.dereference();
		Term arg;
		Term argTail;
		if (d2.isList()) {
			arg = ((ListTerm)d2).car();
			argTail = ((ListTerm)d2).cdr();
		} else if (d2.isVariable()) {
			arg = new VariableTerm(engine);
			argTail = new VariableTerm(engine);
			((VariableTerm)d2).bind(new ListTerm(arg, argTail), engine.trail);
		} else
			return engine.fail();

		Term d3 = a4.dereference();
		Term spec;
		Term specTail;
		if (d3.isList()) {
			spec = ((ListTerm)d3).car();
			specTail = ((ListTerm)d3).cdr();
		} else if (d3.isVariable()) {
			spec = new VariableTerm(engine);
			specTail = new VariableTerm(engine);
			((VariableTerm)d3).bind(new ListTerm(spec, specTail), engine.trail);
		} else
			return engine.fail();
		
		// The cut runs only after get_closure/3 succeeds; if that call fails, backtracking still
		// reaches precomp_closure_6_3, which emits a plain put for the same argument.
		Term cutLevel = new VariableTerm(engine);
		if (!cutLevel.unify(new IntegerTerm(engine.B0), engine.trail))
			return engine.fail();
		
		Term t1 = new VariableTerm(engine);
		Term t2 = new VariableTerm(engine);
		Term[] t4args = {t1, spec};
		Term t0 = new StructureTerm(PRED_precomp_closure_6.putClo, t4args);
		Term t4 = new VariableTerm(engine);
		Term t3 = new ListTerm(t0, t4);
		Operation t5 = new PRED_precomp_closure_6(modeTail, argTail, a3, specTail, t4, a6, cont);
		Operation t6 = new PRED_$unify_2(t2, t3, t5);
		Operation t7 = new PRED_$cut_1(cutLevel, t6);
		Operation t8 = new PRED_$unify_2(t2, a5, t7);
		return new PRED_get_closure_3(arg, a3, t1, t8);
    }

}
