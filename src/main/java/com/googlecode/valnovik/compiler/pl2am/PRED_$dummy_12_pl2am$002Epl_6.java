/*
 * Entry point of a six-argument predicate. exec loads the stored arguments into areg1 to areg6,
 * sets the cut barrier and enters clause _1, with _sub_1 leading to clause _2. Clause _1 succeeds
 * when A2 is var, and clause _2 matches A1 against A4, A5, A6 and A3 through member/2. There is no
 * cut, so on backtracking clause _2 can answer after clause _1 has.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

final class PRED_$dummy_12_pl2am$002Epl_6 extends Predicate.P4
{
  static final SymbolTerm varSymbol = SymbolTerm.intern("var");
  static final SymbolTerm nilSymbol = SymbolTerm.intern("[]");

  static final Operation $dummy_12_pl2am$002Epl_6_sub_1 = new PRED_$dummy_12_pl2am$002Epl_6_sub_1();
  static final Operation $dummy_12_pl2am$002Epl_6_1 = new PRED_$dummy_12_pl2am$002Epl_6_1();
  static final Operation $dummy_12_pl2am$002Epl_6_2 = new PRED_$dummy_12_pl2am$002Epl_6_2();

  /**
   * The four-slot base class has no room for the fifth and sixth arguments, so they are kept here.
   */
  private final Term a5;
  private final Term a6;

  public PRED_$dummy_12_pl2am$002Epl_6(Term a1, Term a2, Term a3, Term a4,
				       Term a5, Term a6,
				       Operation cont)
  {
    arg1 = a1;
    arg2 = a2;
    arg3 = a3;
    arg4 = a4;
    this.a5 = a5;
    this.a6 = a6;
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
    engine.cont = cont;
    engine.setB0();
    return engine.jtry6($dummy_12_pl2am$002Epl_6_1, $dummy_12_pl2am$002Epl_6_sub_1);
  }
}
