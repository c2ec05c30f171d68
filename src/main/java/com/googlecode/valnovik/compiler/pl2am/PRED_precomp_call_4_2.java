/*
 * The stepping clause of precomp_call/4: it takes the head of the argument list and of the spec
 * list, prepends put(Arg, Spec) to the output difference list, and then loops on both tails.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_precomp_call_4_2 extends Operation {
    @Override
	public Operation exec(Prolog engine) {
        Term a1 = engine.areg1;
        Term a2 = engine.areg2;
        Term a3 = engine.areg3;
        Term a4 = engine.areg4;
        Operation cont = engine.cont;
		Term d1 = a1.dereference();
		Term arg;
		Term argTail;
		// An unbound list is bound to a fresh [Arg|Tail], so with unbound inputs each pass extends
		// the list by one cell; any other term fails.
		if (d1.isList()) {
			arg = ((ListTerm)d1).car();
			argTail = ((ListTerm)d1).cdr();
		} else if (d1.isVariable()) {
			arg = new VariableTerm(engine);
			argTail = new VariableTerm(engine);
			((VariableTerm)d1).bind(new ListTerm(arg, argTail), engine.trail);
		} else
			return engine.fail();
		Term d2 = a2.dereference();
		Term spec;
		Term specTail;
		if (d2.isList()) {
			spec = ((ListTerm)d2).car();
			specTail = ((ListTerm)d2).cdr();
		} else if (d2.isVariable()) {
			spec = new VariableTerm(engine);
			specTail = new VariableTerm(engine);
			((VariableTerm)d2).bind(new ListTerm(spec, specTail), engine.trail);
		} else
			return engine.fail();
		Term[] putArgs = {arg, spec};
		// t4 is the new open tail: for args [X,Y] and specs [S,T], a3 becomes
		// [put(X,S),put(Y,T)|Rest], and the base case later unifies Rest with a4.
		Term t4 = new VariableTerm(engine);
		if (!a3.unify(new ListTerm(new StructureTerm(PRED_precomp_call_4.put, putArgs), t4), engine.trail))
			return engine.fail();
		// Tail loop over the rest of both lists, as in precomp_closure/6.
		engine.areg1 = argTail;
		engine.areg2 = specTail;
		engine.areg3 = t4;
		engine.areg4 = a4;
		engine.cont = cont;
		// Returning the top operation with reloaded registers, instead of calling it, keeps the
		// Java stack flat however long the lists are.
		return PRED_precomp_call_4.precomp_call_4_top;
    }
}
