/*
 * Catch-all clause of precomp_closure/6. It accepts any mode, emits put(Arg, Spec) as the head of
 * the output list A5 and recurses on the tails. It has no cut, and it runs both for modes other
 * than ':' and when the ':' clause failed in get_closure/3. For example, modes [m], args [x] and
 * specs [s] give A5 = [put(x, s)|T].
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_precomp_closure_6_3 extends Operation {

    @Override
	public Operation exec(Prolog engine) {
        Term a1 = engine.areg1;
        Term a2 = engine.areg2;
        Term a3 = engine.areg3;
        Term a4 = engine.areg4;
        Term a5 = engine.areg5;
        Term a6 = engine.areg6;
        Operation cont = engine.cont;

		// Only the tail of the mode list is used; an unbound mode list is bound to a cell with a
		// fresh head.
		Term d1 = a1.dereference();
		Term modeTail;
		if (d1.isList()) {
			modeTail = ((ListTerm)d1).cdr();
		} else if (d1.isVariable()) {
			modeTail = new VariableTerm(engine);
			((VariableTerm)d1).bind(new ListTerm(new VariableTerm(engine), modeTail), engine.trail);
		} else
			return engine.fail();

		Term d2 = a2.dereference();
		Term arg;
		Term t2;
		if (d2.isList()) {
			arg = ((ListTerm)d2).car();
			t2 = ((ListTerm)d2).cdr();
		} else if (d2.isVariable()) {
			arg = new VariableTerm(engine);
			t2 = new VariableTerm(engine);
			((VariableTerm)d2).bind(new ListTerm(arg, t2), engine.trail);
		} else
			return engine.fail();
		
		Term d3 = a4.dereference();
		Term spec;
		Term t3;
		if (d3.isList()) {
			spec = ((ListTerm)d3).car();
			t3 = ((ListTerm)d3).cdr();
		} else if (d3.isVariable()) {
			spec = new VariableTerm(engine);
			t3 = new VariableTerm(engine);
			((VariableTerm)d3).bind(new ListTerm(spec, t3), engine.trail);
		} else
			return engine.fail();

		Term d4 = a5.dereference();
		Term t1;
		Term t4;
		if (d4.isList()) {
			t1 = ((ListTerm)d4).car();
			t4 = ((ListTerm)d4).cdr();
		} else if (d4.isVariable()) {
			t1 = new VariableTerm(engine);
			t4 = new VariableTerm(engine);
			((VariableTerm)d4).bind(new ListTerm(t1, t4), engine.trail);
		} else
			return engine.fail();
		
		// An existing output element must be a put structure whose two arguments unify with Arg
		// and Spec; an unbound one is bound to put(Arg, Spec).
		Term d5 = t1.dereference();
		if (d5.isStructure()) {
			if (PRED_precomp_closure_6.put.equals(((StructureTerm)d5).functor())) {
				Term[] put_args = ((StructureTerm)d5).args();
				 if (!arg.unify(put_args[0], engine.trail))
					 return engine.fail();
				 if (!spec.unify(put_args[1], engine.trail))
					 return engine.fail();
			} else
				return engine.fail();
		} else if (d5.isVariable()) {
			Term[] term_args = {arg, spec};
			Term t5 = new StructureTerm(PRED_precomp_closure_6.put, term_args);
			((VariableTerm)d5).bind(t5, engine.trail);
		} else
			return engine.fail();
		
		// The recursion reloads the registers and jumps to precomp_closure_6_top, so no new
		// predicate object or continuation is created for each element.
		engine.areg1 = modeTail;
		engine.areg2 = t2;
		engine.areg3 = a3;
		engine.areg4 = t3;
		engine.areg5 = t4;
		engine.areg6 = a6;
		engine.cont = cont;
		return PRED_precomp_closure_6.precomp_closure_6_top;
    }

}
