/*
 * Entry point of a two-argument predicate. exec stores both arguments in areg1 and areg2, sets the
 * cut barrier and enters clause _1, with _sub_1 leading to clause _2. Clause _1 succeeds when A1
 * is the atom var. Clause _2 passes both arguments on to $dummy_14, whose answers can follow on
 * backtracking.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

final class PRED_$dummy_13_pl2am$002Epl_2 extends Predicate.P2
{
  static final SymbolTerm varSymbol = SymbolTerm.intern("var");

  static final Operation $dummy_13_pl2am$002Epl_2_sub_1 = new PRED_$dummy_13_pl2am$002Epl_2_sub_1();
  static final Operation $dummy_13_pl2am$002Epl_2_1 = new PRED_$dummy_13_pl2am$002Epl_2_1();
  static final Operation $dummy_13_pl2am$002Epl_2_2 = new PRED_$dummy_13_pl2am$002Epl_2_2();

  public PRED_$dummy_13_pl2am$002Epl_2(Term a1, Term a2, Operation cont)
  {
    arg1 = a1;
    arg2 = a2;
    this.cont = cont;
  }

  public Operation exec(Prolog engine)
  {
    engine.areg1 = arg1;
    engine.areg2 = arg2;
    engine.cont = cont;
    engine.setB0();
    return engine.jtry2($dummy_13_pl2am$002Epl_2_1, $dummy_13_pl2am$002Epl_2_sub_1);
  }
}
