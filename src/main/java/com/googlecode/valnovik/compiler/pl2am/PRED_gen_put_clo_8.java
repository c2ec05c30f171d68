/*
 * Clause for gen_put_clo/8: it takes Module:Goal, splits Goal into its functor and arguments,
 * cuts, converts the arguments with gen_put_args, and then continues through assign_reg and a
 * chain of unifications. The chain ends with put_clo appended to the instruction list. Every goal
 * is built as a continuation before exec returns, so the last one constructed (univ_2) runs first
 * and cont runs last.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$cut_1;
import com.googlecode.valnovik.builtin.PRED_$unify_2;
import com.googlecode.valnovik.builtin.PRED_$univ_2;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_gen_put_clo_8 extends Predicate.P4 {
  // basic data
  static final SymbolTerm COLON = SymbolTerm.intern(":", 2);
  static final SymbolTerm YES = SymbolTerm.intern("yes");
  static final SymbolTerm PUT_CLO = SymbolTerm.intern("put_clo", 2);

  private final Term arg5;
  private final Term arg6;
  private final Term arg7;
  private final Term arg8;

  public
  PRED_gen_put_clo_8(Term a1, Term a2, Term a3, Term a4,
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

    // A1 = Module : Goal
    t0 = A1.dereference();
    // Any structure other than :/2 fails, and so does any term that is neither a structure nor a
    // variable. An unbound A1 is bound to a fresh Module:Goal.
    if (t0.isStructure()) {
      if (!COLON.equals(((StructureTerm)t0).functor())) { return engine.fail(); }
      Term[] t0args = ((StructureTerm)t0).args();
      t1 = t0args[0];
      t2 = t0args[1];
    } else if (t0.isVariable()) {
      t1 = new VariableTerm(engine);
      t2 = new VariableTerm(engine);
      Term[] t0args = {t1, t2};
      ((VariableTerm)t0).bind(new StructureTerm(COLON, t0args), engine.trail);
    } else { return engine.fail(); }

    // cut barrier of this clause
    Term t3 = new VariableTerm(engine);
    // t3 holds the choice point recorded by setB0, which $cut_1 cuts back to after the goal has
    // been split.
    if (!t3.unify(new IntegerTerm(engine.B0), engine.trail)) {
      return engine.fail();
    }

    VariableTerm t4 = new VariableTerm(engine);
    VariableTerm t5 = new VariableTerm(engine);
    // t6 = [F|Args] is the univ pattern for Goal, and t16 = [F|NewArgs] rebuilds a goal with the
    // same functor from the arguments that gen_put_args returns in t8.
    ListTerm t6 = new ListTerm(t4, t5);
    VariableTerm t7 = new VariableTerm(engine);
    VariableTerm t8 = new VariableTerm(engine);
    VariableTerm t9 = new VariableTerm(engine);
    VariableTerm t10 = new VariableTerm(engine);
    VariableTerm t11 = new VariableTerm(engine);
    VariableTerm t12 = new VariableTerm(engine);
    VariableTerm t13 = new VariableTerm(engine);
    VariableTerm t14 = new VariableTerm(engine);
    VariableTerm t15 = new VariableTerm(engine);
    ListTerm t16 = new ListTerm(t4, t8);
    VariableTerm t17 = new VariableTerm(engine);
    VariableTerm t18 = new VariableTerm(engine);
    VariableTerm t19 = new VariableTerm(engine);
    Term[] t20args = {t18, t11};
    StructureTerm t20 = new StructureTerm(PUT_CLO, t20args);
    // t21 = [put_clo(t18, t11)|A8]; t11 is unified with A2 before this unification is reached.
    ListTerm t21 = new ListTerm(t20, A8);

    PRED_$unify_2 unify_2a =
      new PRED_$unify_2(t19, t21, cont);
    PRED_$unify_2 unify_2b =
      new PRED_$unify_2(t19, t17, unify_2a);
    // Receives the module t1 and the rebuilt goal t15. Its fourth argument, t18, becomes the first
    // argument of put_clo.
    PRED_$dummy_19_pl2am$002Epl_4 dummy_19_pl2am_4 =
      new PRED_$dummy_19_pl2am$002Epl_4(t1,
				 t15,
				 new VariableTerm(engine),
				 t18,
				 unify_2b);
    PRED_$unify_2 unify_2c =
      new PRED_$unify_2(t17, t14, dummy_19_pl2am_4);
    PRED_$univ_2 univ_2a =
      new PRED_$univ_2(t15, t16, unify_2c);
    PRED_$unify_2 unify_2d =
      new PRED_$unify_2(t14, t13, univ_2a);
    PRED_$unify_2 unify_2e =
      new PRED_$unify_2(t11, A2, unify_2d);
    PRED_$unify_2 unify_2f =
      new PRED_$unify_2(t12, YES, unify_2e);
    PRED_$unify_2 unify_2g =
      new PRED_$unify_2(t13, t10, unify_2f);
    PRED_assign_reg_5 assign_reg_5 =
      new PRED_assign_reg_5(new VariableTerm(engine),
			    t11, t12, t9, A4,
			    unify_2g);
    // Register state runs from A3 to t9 here and from t9 to A4 through assign_reg, while A5 and A6
    // pass straight through. The instruction list starts at t7, which is A7, and its tail t10 is
    // passed along t13, t14, t17 and t19 until it is unified with t21.
    PRED_gen_put_args_8 gen_put_args_8 =
      new PRED_gen_put_args_8(t5, t8, A3, t9,
			      A5, A6, t7, t10,
			      assign_reg_5);
    // Cutting here, after univ and the A7 link, removes the choice points made since setB0, so a
    // later failure does not retry the goal split.
    PRED_$cut_1 dollar_cut_1 =
      new PRED_$cut_1(t3,
		      gen_put_args_8);
    PRED_$unify_2 unify_2h =
      new PRED_$unify_2(t7, A7,
			dollar_cut_1);

    PRED_$univ_2 univ_2 =
      new PRED_$univ_2(t2, t6,
		       unify_2h);

    return univ_2;
  }
}
