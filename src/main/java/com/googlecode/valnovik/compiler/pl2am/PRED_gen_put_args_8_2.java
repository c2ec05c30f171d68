/*
 * Recursive clause of gen_put_args/8: takes the heads and tails of both lists, runs gen_put on the
 * two heads, then recurses on the tails with the intermediate states.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_gen_put_args_8_2 extends Operation {
  /*
gen_put_args([X|Xs], [Y|Ys], A3, A4, A5, A6, A7, A8) :-
	gen_put(X, Y, A3, S1, A5, S2, A7, S3),
	gen_put_args(Xs, Ys, S1, A4, S2, A6, S3, A8)
   */
  public
  Operation exec(Prolog engine) {
    Term A1 = engine.areg1;
    Term A2 = engine.areg2;
    Term A3 = engine.areg3;
    Term A4 = engine.areg4;
    Term A5 = engine.areg5;
    Term A6 = engine.areg6;
    Term A7 = engine.areg7;
    Term A8 = engine.areg8;
    Operation cont = engine.cont;

    Term t0;
    Term t1 = null;
    Term t2 = null;

    t0 = A1.dereference();
    // A list yields its head and tail, and an unbound variable is bound to a fresh [H|T] so the
    // call can build the list. Anything else fails.
    if (t0.isList()) {
      t1 = ((ListTerm)t0).car();
      t2 = ((ListTerm)t0).cdr();
    } else if (t0.isVariable()) {
      t1 = new VariableTerm(engine);
      t2 = new VariableTerm(engine);
      ((VariableTerm)t0).bind(new ListTerm(t1, t2), engine.trail);
    } else { return engine.fail(); }

    Term t3 = null;
    Term t4 = null;

    t0 = A2.dereference();
    if (t0.isList()) {
      t3 = ((ListTerm)t0).car();
      t4 = ((ListTerm)t0).cdr();
    } else if (t0.isVariable()) {
      t3 = new VariableTerm(engine);
      t4 = new VariableTerm(engine);
      ((VariableTerm)t0).bind(new ListTerm(t3, t4), engine.trail);
    } else { return engine.fail(); }

    // t5, t6 and t7 carry the three states out of gen_put and into the recursive call.
    Term t5 = new VariableTerm(engine);
    Term t6 = new VariableTerm(engine);
    Term t7 = new VariableTerm(engine);

    // Continuations are built inside out, so the recursive call is made first and then passed as
    // gen_put's continuation. For [a,b], gen_put handles a, this clause then runs on [b], and the
    // [] clause closes each state pair.
    PRED_gen_put_args_8 pred_gen_put_args_8 =
      new PRED_gen_put_args_8(t2, t4, t5, A4, t6, A6, t7, A8, cont);
    PRED_gen_put_8 pred_gen_put_8 =
      new PRED_gen_put_8(t1, t3, A3, t5, A5, t6, A7, t7, pred_gen_put_args_8);
    return pred_gen_put_8;
  }
}
