/*
 * Clause 4 of gen_unify/8 handles a first-argument list whose head is a float. It splits the list,
 * tests the head, cuts to the barrier saved by exec, and returns gen_put/8 followed by D =
 * [unify_float(Head, A)|G] and a recursive gen_unify/8 on the tail. The recursion takes gen_put's
 * outputs B and C in place of the third and fifth arguments, and G in place of the seventh.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$unify_2;
import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/*--------------------------------------------------------------------
 *  clause : head of the first list is a float;
 *	gen_put, then emit unify_float, then recurse on the tails.
 *--------------------------------------------------------------------
 */

final class PRED_gen_unify_8_4 extends Operation {

@Override
public Operation exec( Prolog engine ) {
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
	// An existing list is taken apart; an unbound argument is bound on the trail to a fresh cell;
	// any other term fails.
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

    // The choice-point barrier is kept as an integer term for the cut below.
    Term B0 = new VariableTerm(engine);
    if (!B0.unify(new IntegerTerm(engine.B0), engine.trail)) 
        return engine.fail();

    // Only a float head passes; others fail before the cut, so later clauses can still match.
    Term Diff2 = car.dereference();
    if (!Diff2.isDouble()) return engine.fail();

    // Diff_flo stands for the seventh argument and is passed to gen_put as its seventh argument.
    Term Diff_flo = new VariableTerm(engine);
    if (!Diff_flo.unify(arg7, engine.trail)) return engine.fail();

      // cut!
    Term num = B0.dereference();
    // The cut needs an integer barrier; past this point a failure does not try other clauses.
    if (!num.isInteger()) throw new IllegalTypeException("integer", num);
      engine.cut(((IntegerTerm)num).intValue());

    VariableTerm A     = new VariableTerm(engine);
    VariableTerm B     = new VariableTerm(engine);
    VariableTerm C     = new VariableTerm(engine);
    VariableTerm D     = new VariableTerm(engine);

    // A links gen_put to the emitted term: its binding becomes unify_float's second argument.
    Term [] arg = {Diff2, A};
    Term term = new StructureTerm(PRED_gen_unify_8.UNIFY_FLOAT, arg);

    VariableTerm G     = new VariableTerm(engine);
    // G stays unbound as the open tail following the emitted item.
    Term List = new ListTerm( term, G );

    Operation g_u = new PRED_gen_unify_8(
        cdr, arg2, B, arg4, C, arg6, G, arg8, cont);
    // D, gen_put's last argument, is bound to the cell holding the new instruction only after
    // gen_put has run.
    Operation unify = new PRED_$unify_2(D, List, g_u);

    // For a first argument [2.5|T], the chain is gen_put(2.5, A, Arg3, B, Arg5, C, Arg7, D), then
    // D = [unify_float(2.5, A)|G], then gen_unify(T, Arg2, B, Arg4, C, Arg6, G, Arg8).
    return new PRED_gen_put_8(Diff2, A, arg3, B, arg5, C, Diff_flo, D, unify);
}
}
