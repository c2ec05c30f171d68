/*
 * Third clause: accepts a structure atom(Op), or binds an unbound argument to atom(Op) with a
 * fresh Op. It then looks for an operator declaration of Op through current_op, checks its type
 * with post_in_type, and cuts to give at most one answer.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_$parse_tokens_is_post_in_op_1_3 extends Operation
{
	@Override
	public Operation exec(Prolog engine)
	{
		Term a1 = engine.areg1;
		Operation cont = engine.cont;
		/*
		 * atom(Op) :- current_op(_, Type, Op),
		 * post_in_type(Type), !.
		 */
		Term T = a1.dereference();
		Term Op;
		if (T.isStructure()) {
			StructureTerm S = (StructureTerm) T;
			// The functor check compares the name and the arity together, so atom/1 is required
			// and the structure has exactly one argument at index 0.
			if (!PRED_$parse_tokens_is_post_in_op_1.atomStructure.equals(S.functor())) {
				return engine.fail();
			}
			Op = S.args()[0];
		} else if (T.isVariable()) {
			VariableTerm V = (VariableTerm) T;
			// For a variable argument, Op starts unbound, so current_op is free to enumerate
			// operators and bind Op to one whose type passes.
			Op = new VariableTerm(engine);
			Term[] args = new Term[1];
			args[0] = Op;
			V.bind(new StructureTerm(
					PRED_$parse_tokens_is_post_in_op_1.atomStructure, args),
					engine.trail);
		} else {
			return engine.fail();
		}

		Term T2 = new VariableTerm(engine);
		// T2 captures B0 so that the final cut removes the remaining current_op solutions as well
		// as this predicate's choice points.
		if (!T2.unify(new IntegerTerm(engine.B0), engine.trail)) {
			return engine.fail();
		}
		VariableTerm Type = new VariableTerm(engine);
		// Built innermost first, so the run order is current_op, post_in_type, then the cut, then
		// cont. If post_in_type fails, current_op is retried with its next declaration.
		Operation r = new PRED_$cut_1(T2, cont);
		// post_in_type(Type)
		r = new PRED_$parse_tokens_post_in_type_1(Type, r);
		// current_op(_, Type, Op)
		return new PRED_current_op_3(new VariableTerm(engine), Type, Op, r);
	}
}
