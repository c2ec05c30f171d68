/*
 * Single clause for gen_put_cont/8: it links A5 to A6, calls inc_PN on A2, A3 and A4, then makes
 * A7 a list whose head is put_cont(A1, A2) and whose tail is A8. With only one clause, no choice
 * point is made here.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$unify_2;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_gen_put_cont_8 extends Predicate.P4 {
  // basic data
  static final SymbolTerm PUT_CONT = SymbolTerm.intern("put_cont", 2);

  private final Term arg5;
  private final Term arg6;
  private final Term arg7;
  private final Term arg8;

  public
  PRED_gen_put_cont_8(Term a1, Term a2, Term a3, Term a4,
		     Term a5, Term a6, Term a7, Term a8,
		     Operation cont) {
    this.arg1 = a1;
    this.arg2 = a2;
    this.arg3 = a3;
    this.arg4 = a4;
    this.arg5 = a5;
    this.arg6 = a6;
    this.arg7 = a7;
    this.arg8 = a8;
    this.cont = cont;
  }

  public
  Operation exec(Prolog engine) {
    engine.setB0();

    Term t0;
    Term t1;
    Term t2;

    Term A1 = this.arg1;
    Term A2 = this.arg2;
    Term A3 = this.arg3;
    Term A4 = this.arg4;
    Term A5 = this.arg5;
    Term A6 = this.arg6;
    Term A7 = this.arg7;
    Term A8 = this.arg8;

    // This link is made inline before any goal runs, so if it fails, inc_PN is skipped entirely.
    if (!A5.unify(A6, engine.trail)) {
      return engine.fail();
    }

    // A7 = [put_cont(A1, A2) | A8]
    t0 = new VariableTerm(engine);
    Term[] t1args = {A1, A2};
    t1 = new StructureTerm(PUT_CONT, t1args);
    t2 = new ListTerm(t1, A8);

    PRED_$unify_2 unify_2b =
      new PRED_$unify_2(t0, t2, cont);
    PRED_$unify_2 unify_2a =
      new PRED_$unify_2(t0, A7, unify_2b);
    PRED_inc_PN_3 inc_PN_3 =
      new PRED_inc_PN_3(A2,
			A3,
			A4,
			unify_2a);
    return inc_PN_3;
  }
}
