/*
 * Does the same as clause 2, but for goals whose functor is s8, printing s9 between the operands
 * instead of s6. It matches the goal against s8(Left, Right), or binds an unbound goal to that
 * shape, and commits with a neck cut. It then prints both operands recursively at an indent of the
 * second argument plus si4.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Arithmetic;
import com.googlecode.valnovik.lang.BuiltinException;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_$write_dynamic_body_2_3 extends Operation {

    public Operation exec(Prolog engine) {
	Term a1 = engine.areg1;
	Term a2 = engine.areg2;
	Operation cont = engine.cont;

	Term t1 = a1.dereference();
	Term left;
	Term right;

	// Only a structure whose functor equals s8 passes, and any other structure fails so that the
	// choice point moves on to clause 4.
	if (t1.isStructure()) {
	    if (!PRED_$write_dynamic_body_2.s8.equals(((StructureTerm) t1).functor()))
		return engine.fail();

	    Term[] args = ((StructureTerm) t1).args();
	    left = args[0];
	    right = args[1];
	} else if (t1.isVariable()) {
	    // An unbound goal takes the shape s8(Left, Right), with the binding trailed so that it is
	    // undone on backtracking.
	    left = new VariableTerm(engine);
	    right = new VariableTerm(engine);
	    Term[] args = {left, right};
	    ((VariableTerm) t1).bind(new StructureTerm(PRED_$write_dynamic_body_2.s8, args),
					engine.trail);
	} else {
	    return engine.fail();
	}

	// The neck cut removes the remaining fallback alternative, so clause 4 never also prints this
	// goal.
	engine.neckCut();

	Term depth = new VariableTerm(engine);
	try {
	    // Arithmetic errors are rethrown with this operation set as the failing goal.
	    if (!depth.unify(Arithmetic.evaluate(a2).add(PRED_$write_dynamic_body_2.si4),
			     engine.trail))
		return engine.fail();
	} catch (BuiltinException e) {
	    e.goal = this;
	    throw e;
	}

	Operation c;

	// The chain is built in reverse, so it runs as tab, s5, nl, left, nl, tab, s9, nl, right, nl,
	// tab, s7.
	c = new PRED_write_1(PRED_$write_dynamic_body_2.s7, cont);
	c = new PRED_tab_1(a2, c);
	c = new PRED_nl_0(c);
	c = new PRED_$write_dynamic_body_2(right, depth, c);
	c = new PRED_nl_0(c);
	c = new PRED_write_1(PRED_$write_dynamic_body_2.s9, c);
	c = new PRED_tab_1(a2, c);
	c = new PRED_nl_0(c);
	c = new PRED_$write_dynamic_body_2(left, depth, c);
	c = new PRED_nl_0(c);
	c = new PRED_write_1(PRED_$write_dynamic_body_2.s5, c);
	c = new PRED_tab_1(a2, c);

	return c;
    }
}
