/*
 * Clause 2 of gen_unify/8 handles a first-argument list whose head is an unbound variable. It
 * splits the first argument into head and tail, checks the head, commits by cutting to the barrier
 * saved in exec, and returns a goal chain built back to front: assign_reg/5, then $unify/2, then
 * gen_unify_var/4, then gen_unify/8 on the tail. Fresh variables thread the third and seventh
 * arguments through that chain.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$unify_2;
import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/*--------------------------------------------------------------------
 *  clause : head of the first list is an unbound variable;
 *	assign_reg, then gen_unify_var, then recurse on the tails.
 *--------------------------------------------------------------------
 */

final class PRED_gen_unify_8_2 extends Operation {

@Override
public Operation exec(Prolog engine) {

    Term  arg1 = engine.areg1;
    Term  arg2 = engine.areg2;
    Term  arg3 = engine.areg3;
    Term  arg4 = engine.areg4;
    Term  arg5 = engine.areg5;
    Term  arg6 = engine.areg6;
    Term  arg7 = engine.areg7;
    Term  arg8 = engine.areg8;
    Operation cont = engine.cont;

    // unify arg1 with [Car|Cdr]
    Term car;
    Term cdr;
    {
	// An existing list yields its head and tail directly; an unbound argument is bound, on the
	// trail, to a new cell of two fresh variables; [] or any other term fails.
	Term term1 = arg1.dereference();
	if (term1.isList()) {
	    ListTerm list = (ListTerm)term1;
	    car = list.car();
	    cdr = list.cdr();
	} else if (term1.isVariable()) {
	    car = new VariableTerm(engine);
	    cdr = new VariableTerm(engine);
	    ((VariableTerm)term1).bind(new ListTerm(car, cdr), engine.trail);
	} else
	    return engine.fail();
    }

    // The barrier is captured as an integer term so that the cut below can read it back.
    Term B0 = new VariableTerm(engine);
    if (!B0.unify(new IntegerTerm(engine.B0), engine.trail)) 
        return engine.fail();

    // A bound head fails here, before the cut, so the clauses for bound heads can still be tried.
    Term Diff2 = car.dereference();
    if (!Diff2.isVariable()) return engine.fail();

    // Diff_int is a fresh alias of the seventh argument; it is later unified with D, which
    // gen_unify_var receives as its third argument.
    Term Diff_int = new VariableTerm(engine);
    if (!Diff_int.unify(arg7, engine.trail)) return engine.fail();

    // cut!
    Term num = B0.dereference();
    // Once this cut runs, a failure in any of the goals below no longer tries another gen_unify/8
    // clause.
    if (!num.isInteger()) throw new IllegalTypeException("integer", num);
    engine.cut(((IntegerTerm)num).intValue());

    VariableTerm A     = new VariableTerm(engine);
    VariableTerm B     = new VariableTerm(engine);
    VariableTerm C     = new VariableTerm(engine);
    VariableTerm D     = new VariableTerm(engine);
    VariableTerm E     = new VariableTerm(engine);

    // Goals are constructed innermost first and run in reverse: assign_reg(Head, A, B, Arg3, C),
    // then D = Arg7, then gen_unify_var(A, B, D, E), then gen_unify(Tail, Arg2, C, Arg4, Arg5,
    // Arg6, E, Arg8). So Arg3 passes through assign_reg into C, and E replaces Arg7 in the
    // recursion.
    Operation g_u = new PRED_gen_unify_8(
        cdr, arg2, C, arg4, arg5, arg6, E, arg8, cont);
    Operation g_var = new PRED_gen_unify_var_4(
        A, B, D, E, g_u);
    Operation unify = new PRED_$unify_2(D, Diff_int, g_var);
    // Returning assign_reg starts the chain; A and B are shared with gen_unify_var, linking the
    // two.
    return new PRED_assign_reg_5(Diff2, A,B, arg3,C,unify);
}

}
