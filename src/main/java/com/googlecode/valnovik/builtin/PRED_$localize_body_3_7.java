package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Query;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * A built-in meta predicate: the arguments that the compiler's table marks ':' are goals, and are
 * qualified by the package.
 */
final class PRED_$localize_body_3_7 extends Operation
{
	/**
	 * The compiler package that holds builtin_meta_predicates.
	 */
	static final String pl2am = "com.googlecode.valnovik.compiler.pl2am";
	
	public Operation exec(Prolog engine)
	{
		Term a1 = engine.areg1;
		Term a2 = engine.areg2;
		Term a3 = engine.areg3;
		Operation cont = engine.cont;
		
		Term v1 = new VariableTerm(engine);
		if (!v1.unify(new IntegerTerm(engine.B0), engine.trail))
			return engine.fail();
		Term name = new VariableTerm(engine);
		Term arity = new VariableTerm(engine);
		Term modes = new VariableTerm(engine);
		Term args = new VariableTerm(engine);
		Term localized = new VariableTerm(engine);
		Term[] meta = { name, arity, modes };
		
		// The chain is built back to front, so the steps run in this order: functor, table lookup,
		// cut, univ, localize the arguments, univ.
		Operation c;
		
		// Rebuilds the result from the same name and the localized arguments.
		c = new PRED_$univ_2(a3, new ListTerm(name, localized), cont);
		// modes comes from the table entry, and each argument is localized according to its mode
		// in package a2.
		c = new PRED_$localize_args_4(modes, args, a2, localized, c);
		c = new PRED_$univ_2(a1, new ListTerm(name, args), c);
		// Commits only after the table has matched the name and arity.
		c = new PRED_$cut_1(v1, c);
		// Without the compiler's table no goal counts as a meta call.
		c = Query.predicate(pl2am, "builtin_meta_predicates", meta, c);
		if (c == null)
			return engine.fail();
		c = new PRED_functor_3(a1, name, arity, c);
		
		return c;
	}
}
