/*
 * Second clause of $localize_args/4. The head of the first list must be the atom :, and the head
 * of the fourth list becomes a3:X, where X is the head of the second list. After matching, it
 * saves the cut level and runs $dummy_6_builtins.pl/3 on X. If that succeeds, it cuts back so
 * clause 3 is not tried, then recurses on the three tails with a3 unchanged.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_$localize_args_4_2 extends Operation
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
		// A list's head must unify with : and its tail is kept for recursion. An unbound a1 is
		// bound instead to a list of : and a fresh tail.
		if (t1.isList()) {
			Term[] args = { ((ListTerm)t1).car(), ((ListTerm)t1).cdr() };
			if (!PRED_$localize_args_4.colonAtom.unify(args[0], engine.trail))
				return engine.fail();
			v1 = args[1];
		} else if (t1.isVariable()) {
			v1 = new VariableTerm(engine);
			((VariableTerm)t1).bind(new ListTerm(PRED_$localize_args_4.colonAtom, v1), engine.trail);
		} else {
			return engine.fail();
		}
		
		Term v3;
		Term v4;
		Term t2 = a2.dereference();
		// v3 is X, the head of the second list, and v4 is its tail.
		if (t2.isList()) {
			Term[] args = { ((ListTerm)t2).car(), ((ListTerm)t2).cdr() };
			v3 = args[0];
			v4 = args[1];
		} else if (t2.isVariable()) {
			v3 = new VariableTerm(engine);
			v4 = new VariableTerm(engine);
			((VariableTerm)t2).bind(new ListTerm(v3, v4), engine.trail);
		} else {
			return engine.fail();
		}
		
		Term v2;
		Term v5;
		Term t4 = a4.dereference();
		// v2 is the head of the fourth list and v5 its tail. An unbound a4 is bound to a new list
		// cell holding fresh variables.
		if (t4.isList()) {
			Term[] args = { ((ListTerm)t4).car(), ((ListTerm)t4).cdr() };
			v2 = args[0];
			v5 = args[1];
		} else if (t4.isVariable()) {
			v2 = new VariableTerm(engine);
			v5 = new VariableTerm(engine);
			((VariableTerm)t4).bind(new ListTerm(v2, v5), engine.trail);
		} else {
			return engine.fail();
		}
		
		// The head of the fourth list must be a3:X. An existing : structure is unified one
		// argument at a time, a variable is bound to a new one, and anything else fails.
		Term t3 = v2.dereference();
		if (t3.isStructure()) {
			if (!PRED_$localize_args_4.colonFunctor.equals(((StructureTerm)t3).functor()))
				return engine.fail();
			Term[] args = ((StructureTerm)t3).args();
			if (!a3.unify(args[0], engine.trail))
				return engine.fail();
			if (!v3.unify(args[1], engine.trail))
				return engine.fail();
		} else if (t3.isVariable()) {
			Term[] args = { a3, v3 };
			((VariableTerm)t3).bind(new StructureTerm(PRED_$localize_args_4.colonFunctor, args), engine.trail);
		} else {
			return engine.fail();
		}
		
		// Saves B0, the level set in top, as an integer term. $cut can then remove this
		// predicate's choice points even after $dummy_6 has added its own.
		Term v6 = new VariableTerm(engine);
		if (!v6.unify(new IntegerTerm(engine.B0), engine.trail))
			return engine.fail();
		
		// The chain is built from the end: $dummy_6 runs first with X and two fresh variables,
		// then the cut, then the recursion on tails v1, v4 and v5. Example: with a1=[:,a],
		// a2=[g,h], a3=m and a4 unbound, a4 is bound to [m:g|T] and the recursion runs with [a],
		// [h], m and T.
		PRED_$localize_args_4 rec = new PRED_$localize_args_4(v1, v4, a3, v5, cont);
		PRED_$cut_1 cut = new PRED_$cut_1(v6, rec);
		return new PRED_$dummy_6_builtins$002Epl_3(v3,
				new VariableTerm(engine), new VariableTerm(engine), cut);
	}
}
