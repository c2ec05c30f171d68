/*
 * First clause of $listing_dynamic_clause/2, a failure-driven loop. The goal chain is built
 * backwards, from the last goal to the first, so each goal object holds the goal after it as its
 * continuation.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_$listing_dynamic_clause_2_1 extends Operation
{
	public Operation exec(Prolog engine)
	{
		Term a1 = engine.areg1;
		Term a2 = engine.areg2;
		Operation cont = engine.cont;
		
		VariableTerm v1 = new VariableTerm(engine);
		VariableTerm v2 = new VariableTerm(engine);
		VariableTerm v3 = new VariableTerm(engine);
		Term[] args = { v2, v3 };
		// v4 is v2/v3; unifying it with a2 splits a2 into a name (v2) and an arity (v3) for
		// functor/3.
		StructureTerm v4 = new StructureTerm(PRED_$listing_dynamic_clause_2.slashFunctor, args);
		VariableTerm v5 = new VariableTerm(engine);
		VariableTerm v6 = new VariableTerm(engine);
		
		// The chain ends in fail, so each written clause forces backtracking into the clause
		// lookup and then the key membership. Once those run out, the caller's choice point moves
		// on to the second clause.
		PRED_fail_0 p2 = new PRED_fail_0(cont);
		PRED_$write_dynamic_clause_2 p4 = new PRED_$write_dynamic_clause_2(a1, v6, p2);
		// v5 is the term built by functor/3 from v2 and v3, and v6 is the value that
		// $write_dynamic_clause receives.
		PRED_$clause_internal_5 p5 = new PRED_$clause_internal_5(a1, a2, v5, v6, new VariableTerm(engine), p4);
		PRED_functor_3 p3 = new PRED_functor_3(v5, v2, v3, p5);
		PRED_$unify_2 p6 = new PRED_$unify_2(a2, v4, p3);
		PRED_$builtin_member_2 p7 = new PRED_$builtin_member_2(a2, v1, p6);
		PRED_hash_keys_2 p1 = new PRED_hash_keys_2(a1, v1, p7);
		
		// Run order: $new_internal_database on a1, then hash_keys puts a1's key list in v1, then
		// a2 is drawn from v1 by $builtin_member.
		return new PRED_$new_internal_database_1(a1, p1);
	}
}
