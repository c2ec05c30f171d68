/*
 * Third clause of $localize_args/4, tried when clause 2's head or its $dummy_6 call fails. The
 * head of the first list is skipped whatever it is, and the head of the second list is copied
 * unchanged into the fourth list. It then reloads the registers with the tails and a3 and jumps
 * back to top.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_$localize_args_4_3 extends Operation
{
	public Operation exec(Prolog engine)
	{
		Term a1 = engine.areg1;
		Term a2 = engine.areg2;
		Term a3 = engine.areg3;
		Term a4 = engine.areg4;
		Operation cont = engine.cont;
		
		Term v1;
		Term t1 = a1.dereference();
		// Only the tail of a1 is needed. An unbound a1 is bound to a list with a fresh head and a
		// fresh tail.
		if (t1.isList()) {
			v1 = ((ListTerm)t1).cdr();
		} else if (t1.isVariable()) {
			v1 = new VariableTerm(engine);
			((VariableTerm)t1).bind(new ListTerm(new VariableTerm(engine), v1), engine.trail);
		} else {
			return engine.fail();
		}
		
		Term v2;
		Term v3;
		Term t2 = a2.dereference();
		if (t2.isList()) {
			Term[] args = { ((ListTerm)t2).car(), ((ListTerm)t2).cdr() };
			v2 = args[0];
			v3 = args[1];
		} else if (t2.isVariable()) {
			v2 = new VariableTerm(engine);
			v3 = new VariableTerm(engine);
			((VariableTerm)t2).bind(new ListTerm(v2, v3), engine.trail);
		} else {
			return engine.fail();
		}
		
		Term v4;
		Term t4 = a4.dereference();
		// The head of a4 must unify with the head of a2. An unbound a4 becomes a list of that head
		// and a fresh tail.
		if (t4.isList()) {
			Term[] args = { ((ListTerm)t4).car(), ((ListTerm)t4).cdr() };
			if (!v2.unify(args[0], engine.trail))
				return engine.fail();
			v4 = args[1];
		} else if (t4.isVariable()) {
			v4 = new VariableTerm(engine);
			((VariableTerm)t4).bind(new ListTerm(v2, v4), engine.trail);
		} else {
			return engine.fail();
		}
		
		// Example: with a1=[x,y], a2=[p,q] and a4 unbound, a4 is bound to [p|T] and the loop goes
		// on with [y], [q], a3 and T.
		engine.areg1 = v1;
		engine.areg2 = v3;
		engine.areg3 = a3;
		engine.areg4 = v4;
		engine.cont = cont;
		
		// Returns top directly instead of building a new $localize_args_4 object, so the same
		// continuation carries through the whole walk.
		return PRED_$localize_args_4.$localize_args_4_top;
	}
}
