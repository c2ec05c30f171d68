/*
 * Entry point of a three-argument predicate. exec loads the three stored arguments into areg1 to
 * areg3, sets the cut barrier and enters clause _1, with _sub_1 leading to clause _2. Neither
 * clause cuts, so the call can succeed once when A2 unifies with var and again on backtracking
 * when A1 and A3 unify.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

final class PRED_$dummy_10_pl2am$002Epl_3 extends Predicate.P3
{
  static final SymbolTerm varSymbol = SymbolTerm.intern("var");

  static final Operation $dummy_10_pl2am$002Epl_3_sub_1 = new PRED_$dummy_10_pl2am$002Epl_3_sub_1();
  static final Operation $dummy_10_pl2am$002Epl_3_1 = new PRED_$dummy_10_pl2am$002Epl_3_1();
  static final Operation $dummy_10_pl2am$002Epl_3_2 = new PRED_$dummy_10_pl2am$002Epl_3_2();


  public PRED_$dummy_10_pl2am$002Epl_3(Term a1, Term a2, Term a3, Operation cont)
  {
    arg1 = a1;
    arg2 = a2;
    arg3 = a3;
    this.cont = cont;
  }

  public Operation exec(Prolog engine)
  {
    engine.areg1 = arg1;
    engine.areg2 = arg2;
    engine.areg3 = arg3;
    engine.cont = cont;
    engine.setB0();
    return engine.jtry3($dummy_10_pl2am$002Epl_3_1, $dummy_10_pl2am$002Epl_3_sub_1);
  }
}
