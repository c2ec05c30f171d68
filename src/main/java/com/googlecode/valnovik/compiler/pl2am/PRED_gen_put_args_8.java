/*
 * Entry for gen_put_args/8, which walks two lists in step and threads three pairs of in/out states
 * (A3 to A4, A5 to A6, A7 to A8) through one gen_put call per element pair. exec loads the eight
 * arguments into engine registers, marks the cut barrier and picks a clause from the kind of the
 * first argument. The clause classes read those registers, so exec must run before them.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Failure;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

final
class PRED_gen_put_args_8 extends Predicate.P4 {
  static final SymbolTerm NIL = SymbolTerm.intern("[]");
  static final Operation fail_0 = Failure.FAIL_0;

  /**
   * Stateless clause entry points shared by all calls; all per-call data travels in the engine
   * registers.
   */
  static final Operation gen_put_args_8_var = new PRED_gen_put_args_8_var();
  static final Operation gen_put_args_8_var_1 = new PRED_gen_put_args_8_var_1();
  static final Operation gen_put_args_8_1 = new PRED_gen_put_args_8_1();
  static final Operation gen_put_args_8_2 = new PRED_gen_put_args_8_2();

  private final Term arg5;
  private final Term arg6;
  private final Term arg7;
  private final Term arg8;

  public
  PRED_gen_put_args_8(Term a1, Term a2, Term a3, Term a4,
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
    engine.areg1 = this.arg1;
    engine.areg2 = this.arg2;
    engine.areg3 = this.arg3;
    engine.areg4 = this.arg4;
    engine.areg5 = this.arg5;
    engine.areg6 = this.arg6;
    engine.areg7 = this.arg7;
    engine.areg8 = this.arg8;
    engine.cont = this.cont;

    // Records the barrier that the neck cut in the [] clause returns to.
    engine.setB0();

    // dispatch on the first argument: variable, [] or list
    return engine.switch_on_term(gen_put_args_8_var, fail_0, fail_0,
				 gen_put_args_8_1, fail_0, gen_put_args_8_2);
  }
}
