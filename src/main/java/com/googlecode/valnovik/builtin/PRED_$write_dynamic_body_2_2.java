/*
 * Prints a goal whose functor is s3 as an indented block and commits to this clause; it is the
 * second clause of the two-argument body writer. The first argument is matched against s3(Left,
 * Right), or bound to that shape if it is unbound. Each operand is then printed by a recursive
 * call at a deeper indent, equal to the second argument plus si4. The continuation chain is built
 * back to front, so the operation constructed last runs first.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Arithmetic;
import com.googlecode.valnovik.lang.BuiltinException;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_$write_dynamic_body_2_2 extends Operation {

    public Operation exec(Prolog engine) {
	Term a1 = engine.areg1;
	Term a2 = engine.areg2;
	Operation cont = engine.cont;

	// Dereference so that a variable already bound to a structure is matched as that structure.
	Term t1 = a1.dereference();
	Term left;
	Term right;

	if (t1.isStructure()) {
	    if (!PRED_$write_dynamic_body_2.s3.equals(((StructureTerm) t1).functor()))
		return engine.fail();

	    Term[] args = ((StructureTerm) t1).args();
	    left = args[0];
	    right = args[1];
	} else if (t1.isVariable()) {
	    // An unbound goal is bound to s3 with two fresh operands, and the binding is recorded on
	    // the trail so that backtracking undoes it.
	    left = new VariableTerm(engine);
	    right = new VariableTerm(engine);
	    Term[] args = {left, right};
	    ((VariableTerm) t1).bind(new StructureTerm(PRED_$write_dynamic_body_2.s3, args),
					engine.trail);
	} else {
	    return engine.fail();
	}

	// Commits to this clause, discarding the clause 3 and clause 4 alternatives left by the var or
	// str choice chains.
	engine.neckCut();

	Term depth = new VariableTerm(engine);
	try {
	    // Evaluates the indent arithmetically, and a non-numeric indent raises BuiltinException
	    // tagged with this goal.
	    if (!depth.unify(Arithmetic.evaluate(a2).add(PRED_$write_dynamic_body_2.si4),
			     engine.trail))
		return engine.fail();
	} catch (BuiltinException e) {
	    e.goal = this;
	    throw e;
	}

	Operation c;

	// At run time the order is tab, s5, nl, left operand, nl, tab, s6, nl, right operand, nl, tab,
	// s7, then cont.
	c = new PRED_write_1(PRED_$write_dynamic_body_2.s7, cont);
	c = new PRED_tab_1(a2, c);
	c = new PRED_nl_0(c);
	c = new PRED_$write_dynamic_body_2(right, depth, c);
	c = new PRED_nl_0(c);
	c = new PRED_write_1(PRED_$write_dynamic_body_2.s6, c);
	c = new PRED_tab_1(a2, c);
	c = new PRED_nl_0(c);
	c = new PRED_$write_dynamic_body_2(left, depth, c);
	c = new PRED_nl_0(c);
	c = new PRED_write_1(PRED_$write_dynamic_body_2.s5, c);
	c = new PRED_tab_1(a2, c);

	return c;
    }
}
