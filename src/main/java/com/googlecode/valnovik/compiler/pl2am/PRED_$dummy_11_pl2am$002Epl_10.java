/*
 * Entry point of a ten-argument predicate. The constructor keeps every argument: the first four go
 * in the inherited slots and the rest in private fields. exec loads them all into engine registers
 * and then dispatches to clause _1, with _sub_1 leading to clause _2. Clause _1 calls $dummy_12
 * and commits with a cut. Clause _2 is the arithmetic fallback.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final class PRED_$dummy_11_pl2am$002Epl_10 extends Predicate.P4
{
  /**
   * Clause _2 adds this to the evaluated fourth argument, so an A4 of 3 gives an A2 of 4.
   */
  final static IntegerTerm one = new IntegerTerm(1);

  static final Operation $dummy_11_pl2am$002Epl_10_sub_1 = new PRED_$dummy_11_pl2am$002Epl_10_sub_1();
  static final Operation $dummy_11_pl2am$002Epl_10_1 = new PRED_$dummy_11_pl2am$002Epl_10_1();
  static final Operation $dummy_11_pl2am$002Epl_10_2 = new PRED_$dummy_11_pl2am$002Epl_10_2();

  /**
   * The base class has slots for only four arguments, so the remaining six are held in these
   * fields.
   */
  private final Term a5;
  private final Term a6;
  private final Term a7;
  private final Term a8;
  private final Term a9;
  private final Term a10;


  public PRED_$dummy_11_pl2am$002Epl_10(Term a1, Term a2, Term a3, Term a4,
					Term a5, Term a6, Term a7, Term a8,
					Term a9, Term a10,
					Operation cont)
  {
    arg1 = a1;
    arg2 = a2;
    arg3 = a3;
    arg4 = a4;
    this.a5 = a5;
    this.a6 = a6;
    this.a7 = a7;
    this.a8 = a8;
    this.a9 = a9;
    this.a10 = a10;
    this.cont = cont;
  }

  public Operation exec(Prolog engine)
  {
    engine.areg1 = arg1;
    engine.areg2 = arg2;
    engine.areg3 = arg3;
    engine.areg4 = arg4;
    engine.areg5 = a5;
    engine.areg6 = a6;
    engine.areg7 = a7;
    engine.areg8 = a8;
    // arguments beyond the eighth go into the overflow register array
    engine.aregs[0] = a9;
    engine.aregs[1] = a10;
    engine.cont = cont;
    // setB0 must run before jtry, because clause _1 reads engine.B0 into its cut variable as this
    // call's barrier.
    engine.setB0();
    return engine.jtry(10,
		       $dummy_11_pl2am$002Epl_10_1,
		       $dummy_11_pl2am$002Epl_10_sub_1);
  }
}
